package userres;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int DELETE_USER_TITLE = R.string.DELETE_USER_TITLE;
    public static final int NAME_EMPTY = R.string.NAME_EMPTY;
    public static final int PASSWORD_TOO_SHORT = R.string.PASSWORD_TOO_SHORT;
    public static final int USER_INFO_TITLE = R.string.USER_INFO_TITLE;
}
