package app.ids.common;

import com.talnetor.notese.R;

public final class ColorIds {
    /**
     * Color resource ids held as fixed integers, not looked up by name.
     */
    public static final int colorPrimary = 2131099779;
    public static final int colorAccent = 2131099803;
    public static final int colorText = 2131099804;
    public static final int colorDivider = 2131100138;

    // --- resource ids the callers read (generated from their use) ---
    public static final int dividerColor = R.color.dividerColor;
    // --- end ---
}
