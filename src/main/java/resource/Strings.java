package resource;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class Strings {
    private Strings() {
    }

    public static final int cancel = R.string.cancel;
    public static final int copy = R.string.copy;
    public static final int login_success = R.string.login_success;
    public static final int login_title = R.string.login_title;
    public static final int ranking_title = R.string.ranking_title;
}
