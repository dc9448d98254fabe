package com.talnetor.note.core.ui.picture;

import com.talnetor.note.core.ui.oss.OssConfig;

/**
 * One entry of the theme list (string resource pictures_simple): a group heading (isGroup, name
 * only) or a picture with its path on the static host (url); VIP pictures need a reward or VIP
 * before they are applied.
 */
public class PictureBean {
    private String name;
    private String url;
    private boolean isGroup;
    private boolean isVip;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return OssConfig.staticHost("https://static.example") + url;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isVip() {
        return isVip;
    }
}
