package taskcore;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class TaskColors {
    private TaskColors() {
    }

    public static final int titleBarColor = R.color.titleBarColor;
}
