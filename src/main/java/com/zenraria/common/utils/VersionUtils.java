/*
 * Reads this app's version name, version code and display label from the PackageManager entry for
 * Config.mContext's package. Each method falls back to a fixed value when the lookup fails.
 */
package com.zenraria.common.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenraria.common.base.Config;

/**
 * VersionUtils
 */

public class VersionUtils {


    public static String getName() {
        // On failure the caller gets the four-letter string "null", not a null reference.
        String version = "null";
        try {
            PackageManager manager = Config.mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(Config.mContext.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static int getVersionCode() {
        // 0 is returned when the lookup fails.
        int versionCode = 0;
        try {
            PackageManager manager = Config.mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(Config.mContext.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    public static synchronized String getAppName() {
        try {
            PackageManager packageManager = Config.mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(Config.mContext.getPackageName(), 0);
            // labelRes is 0 when the label was given as plain text rather than a resource.
            // getString then throws, and the package name is returned instead.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return Config.mContext.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return Config.mContext.getPackageName();
        }
    }
}
