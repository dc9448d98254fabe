/*
 * Holds two cached app settings, the forced-authorisation flag and the splash image, stored in
 * CacheManager under the key "common_a".
 */
package com.zenraria.comtool.utils;

import android.text.TextUtils;

import cache.CacheManager;
import constants.CommonConstants;

public class ValueBean {
    // 是否需要强制点击授权
    private String is_force_auth;
    // 闪屏文案图
    private String splash_image;

    public static ValueBean create() {
        ValueBean ValueBean = CacheManager.getInstance().get("common_a", ValueBean.class);
        // An empty or null splash image falls back to the default. The fallback is applied only to
        // the returned object and is not written back to the cache.
        if (TextUtils.isEmpty(ValueBean.splash_image)) {
            ValueBean.splash_image = CommonConstants.DEFAULT_SPLASH_IMAGE;
        }
        return ValueBean;
    }


    public static void update(ValueBean bean) {
        // Replaces the whole cached object under the same key that create reads.
        CacheManager.getInstance().put("common_a", bean);
    }

    public String getIs_force_auth() {
        return is_force_auth;
    }

    public String getSplash_image() {
        return splash_image;
    }

    public void setIs_force_auth(String is_force_auth) {
        this.is_force_auth = is_force_auth;
    }

    public void setSplash_image(String splash_image) {
        this.splash_image = splash_image;
    }
}
