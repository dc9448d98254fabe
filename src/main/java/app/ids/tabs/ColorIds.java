package app.ids.tabs;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int normalText = R.color.normalText;
    public static final int selectedText = R.color.selectedText;
}
