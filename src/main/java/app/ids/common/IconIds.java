/*
 * Maps drawable ids to constants whose camelCase names follow the snake_case drawable names, for
 * example helpIcon holds R.drawable.help_icon; there is no state and no way to instantiate it.
 */
package app.ids.common;

import com.talnetor.notese.R;

/**
 * Drawable resource ids under the names their callers read.
 */
public final class IconIds {
    private IconIds() {
    }

    public static final int helpIcon = R.drawable.help_icon;
    public static final int momentsIcon = R.drawable.moments_icon;
    public static final int qqIcon = R.drawable.qq_icon;
    public static final int shareLinkIcon = R.drawable.share_link_icon;
    public static final int wechatIcon = R.drawable.wechat_icon;
}
