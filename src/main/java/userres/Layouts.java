package userres;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int activityLogin = R.layout.activity_login;
    public static final int activityMsg = R.layout.activity_msg;
    public static final int activitySet = R.layout.activity_set;
    public static final int itemMsg = R.layout.item_msg;
}
