package app.resource.ids;

import com.talnetor.notese.R;

/**
 * Drawable resource ids under the names their callers read.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int avatarDefault = R.drawable.avatar_default;
    public static final int back = R.drawable.back;
    public static final int message = R.drawable.message;
    public static final int settings = R.drawable.settings;
}
