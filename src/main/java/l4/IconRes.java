package l4;

import com.talnetor.notese.R;

/**
 * Drawable resource ids under the names their callers read.
 */
public final class IconRes {
    private IconRes() {
    }

    public static final int BACK = R.drawable.back;
}
