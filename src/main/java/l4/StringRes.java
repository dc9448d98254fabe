package l4;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int CANCEL = R.string.CANCEL;
    public static final int CONFIRM = R.string.CONFIRM;
    public static final int EXIT_MESSAGE = R.string.EXIT_MESSAGE;
    public static final int SAVE_SUCCESS = R.string.SAVE_SUCCESS;
    public static final int SPECIAL_TYPE_1 = R.string.SPECIAL_TYPE_1;
    public static final int SPECIAL_TYPE_2 = R.string.SPECIAL_TYPE_2;
    public static final int TITLE = R.string.TITLE;
}
