/*
 * Exposes two drawable resource ids as constants, assigned once when the class initializes.
 */
package com.app.miniprogram;

public final class MiniProgramDrawableIds {
    public static final int closeIconId;
    public static final int shareIconId;

    static {
        shareIconId = R.drawable.share_mini_program_btn;
        closeIconId = R.drawable.share_mini_program_close;
    }
}
