package userres;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int DELETE_USER = R.layout.delete_user;
    public static final int EDIT_INFO = R.layout.edit_info;
    public static final int USER_INFO = R.layout.user_info;
}
