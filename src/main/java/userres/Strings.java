package userres;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class Strings {
    private Strings() {
    }

    public static final int clearCache = R.string.clearCache;
    public static final int loginSuccess = R.string.loginSuccess;
    public static final int loginTitle = R.string.loginTitle;
    public static final int msgTitle = R.string.msgTitle;
    public static final int settingsTitle = R.string.settingsTitle;
}
