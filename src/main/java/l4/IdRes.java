package l4;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int ACTION_BUTTON = R.id.ACTION_BUTTON;
    public static final int CONTENT_CONTAINER = R.id.CONTENT_CONTAINER;
}
