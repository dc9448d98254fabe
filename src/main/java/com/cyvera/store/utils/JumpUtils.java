package com.cyvera.store.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.screen.CommConfig;

/**
 * Opens the screens the task page leads to. The coins and invite screens need a login, so a
 * logged-out user is sent to the login screen instead.
 */
public class JumpUtils {

    public static void toLogin(Activity activity) {
        ARouter.getInstance().build("/user/login").navigation(activity);
    }

    public static void toCoins(Activity activity) {
        if (!CommConfig.hasExpireTime()) {
            toLogin(activity);
            return;
        }
        ARouter.getInstance().build("/coins/gold").navigation(activity);
    }

    public static void toInvite(Activity activity) {
        if (!CommConfig.hasExpireTime()) {
            toLogin(activity);
            return;
        }
        ARouter.getInstance().build("/coins/friends").navigation(activity);
    }

    /**
     * The store's home (selected goods, classify, ranking, mine).
     */
    public static void toStore(Activity activity) {
        ARouter.getInstance().build("/store/main/activity").navigation(activity);
    }
}
