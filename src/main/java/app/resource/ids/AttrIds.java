package app.resource.ids;

import com.talnetor.notese.R;

/**
 * Compile-time constants: callers inline these values, so changes need callers recompiled.
 */
public final class AttrIds {
    public static final int attrFirst = 2130771981;
    public static final int attrSecond = 2130771999;
    public static final int attrThird = 2130772009;

    // --- resource ids the callers read (generated from their use) ---
    public static final int ENTER_ANIM = R.attr.ENTER_ANIM;
    public static final int EXIT_ANIM = R.attr.EXIT_ANIM;
    public static final int search_anim = R.attr.search_anim;
    // --- end ---
}
