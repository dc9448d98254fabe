/*
 * Reads the running app's label, version name and version code from PackageManager through
 * AppConfig.app, which must be set before any call. Each method catches every Exception and
 * returns a fallback instead of throwing.
 */
package app.screen;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.config.AppConfig;

public class AppInfoUtils {

    /**
     * Resolves the app's label resource id to text. If lookup or resolution throws, for example
     * when labelRes is 0 because the label is plain text, the package name is returned instead.
     * The method is synchronized on the AppInfoUtils class.
     */
    public static synchronized String getAppLabel() {
        String name;

        try {
            PackageManager packageManager = AppConfig.app.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(AppConfig.app.getPackageName(), 0);
            int labelRes = packInfo.applicationInfo.labelRes;
            name = AppConfig.app.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            name = AppConfig.app.getPackageName();
        }

        return name;
    }

    public static String getVersionName() {
        String name = "null";

        try {
            PackageManager packageManager = AppConfig.app.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(AppConfig.app.getPackageName(), 0);
            name = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }

    public static int getVersionCode() {
        int code = 0;

        try {
            PackageManager packageManager = AppConfig.app.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(AppConfig.app.getPackageName(), 0);
            code = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }
}
