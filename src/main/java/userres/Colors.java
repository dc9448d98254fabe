package userres;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class Colors {
    private Colors() {
    }

    public static final int STATUS_BAR = R.color.STATUS_BAR;
    public static final int barColor = R.color.barColor;
}
