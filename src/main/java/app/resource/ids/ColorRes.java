/*
 * Exposes eight R.color ids under their own resource names, among them three purple shades, black
 * and white.
 */
package app.resource.ids;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int black = R.color.black;
    public static final int colorBackground = R.color.colorBackground;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    /**
     * Reads the same R.color.pageBackground id as app.res.ColorRes.pageBackground.
     */
    public static final int pageBackground = R.color.pageBackground;
    public static final int purple_200 = R.color.purple_200;
    public static final int purple_500 = R.color.purple_500;
    public static final int purple_700 = R.color.purple_700;
    public static final int white = R.color.white;
}
