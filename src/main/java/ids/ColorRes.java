package ids;

import com.talnetor.notese.R;

/**
 * Colour resource ids under the names their callers read.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int status_bar = R.color.status_bar;
}
