package com.app.miniprogram;

public final class MiniProgramLayoutIds {
    public static final int miniProgramItemLayoutId;
    public static final int miniProgramLayoutId;

    static {
        miniProgramLayoutId = R.layout.false_share_mini_program;
        miniProgramItemLayoutId = R.layout.view_plan_item;
    }

    // --- resource ids the callers read (generated from their use) ---
    public static final int MINI_PROGRAM_ITEM = R.layout.mini_program_item;
    // --- end ---
}
