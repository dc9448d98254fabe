/*
 * Static helpers that return a fixed version name, open the classify page through
 * AppRouter.openTheme with type 103, and open a coupon link through AliBcUtils.
 */
package com.cyvera.store.utils;

import android.app.Activity;

import com.zenraria.comtool.utils.theme.ThemeBean;
import com.cyvera.store.utils.alibc.AliBcUtils;

import app.screen.CommConfig;

public class AppNavigator {
    public static String getVersionName() {
        return "v4.0.4";
    }

    private static void openThemePage(Activity activity, int type) {
        ThemeBean theme = new ThemeBean();
        theme.type = type;
        AppRouter.openTheme(activity, theme);
    }

    public static void openClassifyPage(Activity activity) {
        openThemePage(activity, 103);
    }

    public static void openTaobaoPage(Activity activity, String couponClick) {
        // Without a stored expire time, the login route opens and no link is followed.
        if (!CommConfig.hasExpireTime()) {
            AppRouter.openLoginPage();
            return;
        }
        AliBcUtils aliBcUtils = new AliBcUtils();
        aliBcUtils.openCouponUrl(null, null, null, couponClick);
    }
}
