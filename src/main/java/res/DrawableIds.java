package res;

import com.talnetor.notese.R;

/**
 * Drawable resource ids under the names their callers read.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int backIcon = R.drawable.back_icon;
}
