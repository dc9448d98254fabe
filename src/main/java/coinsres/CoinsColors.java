package coinsres;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class CoinsColors {
    private CoinsColors() {
    }

    public static final int colorPrimary = R.color.colorPrimary;
}
