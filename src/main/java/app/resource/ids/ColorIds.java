package app.resource.ids;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int iconTint = R.color.iconTint;
    public static final int toolbarBackground = R.color.toolbarBackground;
}
