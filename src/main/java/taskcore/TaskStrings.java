package taskcore;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class TaskStrings {
    private TaskStrings() {
    }

    public static final int loadFailed = R.string.loadFailed;
}
