package res;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int barBackground = R.color.barBackground;
    public static final int toolbarBackground = R.color.toolbarBackground;
    public static final int toolbarIcon = R.color.toolbarIcon;
    public static final int toolbarTitle = R.color.toolbarTitle;
}
