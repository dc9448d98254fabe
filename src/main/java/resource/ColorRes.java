/*
 * Colour resource id constants for the background, icon tint, status bar, title, and the normal
 * and selected states of classify items.
 */
package resource;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int BACKGROUND = R.color.BACKGROUND;
    public static final int ICON_TINT = R.color.ICON_TINT;
    /**
     * STATUS_BAR and status_bar below are two distinct resource names, each with its own id.
     */
    public static final int STATUS_BAR = R.color.STATUS_BAR;
    public static final int TITLE = R.color.TITLE;
    /**
     * Each classify pair gives the background and text colour of an item in its normal or selected
     * state.
     */
    public static final int classify_normal_background = R.color.classify_normal_background;
    public static final int classify_normal_text = R.color.classify_normal_text;
    public static final int classify_selected_background = R.color.classify_selected_background;
    public static final int classify_selected_text = R.color.classify_selected_text;
    public static final int status_bar = R.color.status_bar;
}
