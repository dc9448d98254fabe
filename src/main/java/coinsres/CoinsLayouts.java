package coinsres;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class CoinsLayouts {
    private CoinsLayouts() {
    }

    public static final int activityCode = R.layout.activity_code;
    public static final int activityEditAliPay = R.layout.activity_edit_ali_pay;
}
