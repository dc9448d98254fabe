package app.res;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int dialogBackground = R.color.dialogBackground;
    public static final int divider = R.color.divider;
}
