package resource;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int activity_store_login = R.layout.activity_store_login;
}
