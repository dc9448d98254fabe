package taskcore;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class TaskLayouts {
    private TaskLayouts() {
    }

    public static final int taskFragment = R.layout.task_fragment;
}
