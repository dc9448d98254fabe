package taskres;

import com.talnetor.notese.R;

/**
 * Dimension resource ids under the names their callers read.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int divider = R.dimen.divider;
}
