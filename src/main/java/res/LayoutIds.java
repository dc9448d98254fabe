/*
 * Constants holding layout resource ids for the base, web, video, income detail and withdraw
 * screens, read by these names instead of R.layout. The private constructor keeps the class from
 * being instantiated.
 */
package res;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activityBase = R.layout.activity_base;
    public static final int activityGenWeb = R.layout.activity_gen_web;
    public static final int activityVideo = R.layout.activity_video;
    public static final int incomeDetailActivity = R.layout.income_detail_activity;
    public static final int incomeDetailItem = R.layout.income_detail_item;
    public static final int withdrawActivity = R.layout.withdraw_activity;
    public static final int withdrawConfirmDialog = R.layout.withdraw_confirm_dialog;
}
