package taskres;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_splash_ad = R.layout.activity_splash_ad;
    public static final int dialog_good = R.layout.dialog_good;
    public static final int item_coins_detail = R.layout.item_coins_detail;
    public static final int item_task = R.layout.item_task;
}
