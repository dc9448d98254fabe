package l4;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int ACTIVITY_EDIT = R.layout.activity_edit;
}
