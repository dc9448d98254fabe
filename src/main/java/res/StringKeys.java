package res;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringKeys {
    private StringKeys() {
    }

    public static final int app_lock_video_empty = R.string.app_lock_video_empty;
    public static final int classifyBudgetTitle = R.string.classifyBudgetTitle;
    public static final int emptyAmountTip = R.string.emptyAmountTip;
    public static final int emptyClassifyTip = R.string.emptyClassifyTip;
}
