/*
 * Re-exports view ids of the user pages from the app's R class under their upper-case names, as
 * constants.
 */
package userres;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class IdRes {
    /**
     * Private, so the class holds only constants and is not instantiated from outside.
     */
    private IdRes() {
    }

    /**
     * Each field copies the R.id value of the same name, so an id renamed in a layout must be
     * renamed here too.
     */
    public static final int DELETE_CONFIRM = R.id.DELETE_CONFIRM;
    public static final int DELETE_USER = R.id.DELETE_USER;
    public static final int EDIT_NAME = R.id.EDIT_NAME;
    public static final int EDIT_PASSWORD = R.id.EDIT_PASSWORD;
    public static final int LOGOUT = R.id.LOGOUT;
    public static final int NAME_INPUT = R.id.NAME_INPUT;
    public static final int NAME_LAYOUT = R.id.NAME_LAYOUT;
    public static final int NAME_TEXT = R.id.NAME_TEXT;
    public static final int PASSWORD_INPUT = R.id.PASSWORD_INPUT;
    public static final int PASSWORD_LAYOUT = R.id.PASSWORD_LAYOUT;
    public static final int SUBMIT = R.id.SUBMIT;
}
