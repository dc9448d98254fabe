package app.res;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int shareFailed = R.string.shareFailed;
    public static final int wechatNotInstalled = R.string.wechatNotInstalled;
}
