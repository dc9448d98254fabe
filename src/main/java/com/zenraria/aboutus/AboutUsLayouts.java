package com.zenraria.aboutus;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class AboutUsLayouts {
    private AboutUsLayouts() {
    }

    public static final int activityHelp = R.layout.activity_help;
    public static final int activityHelpDetail = R.layout.activity_help_detail;
    public static final int itemHelp = R.layout.item_help;
}
