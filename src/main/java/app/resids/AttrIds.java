package app.resids;

import com.talnetor.notese.R;

/**
 * Attribute resource ids under the names their callers read.
 */
public final class AttrIds {
    private AttrIds() {
    }

    public static final int theme = R.attr.theme;
    public static final int themeOverlay = R.attr.themeOverlay;
}
