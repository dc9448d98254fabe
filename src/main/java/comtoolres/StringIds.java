package comtoolres;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int CANCEL = R.string.CANCEL;
    public static final int UPDATE_NOW = R.string.UPDATE_NOW;
    public static final int UPDATE_TITLE = R.string.UPDATE_TITLE;
}
