/*
 * Queries PackageManager through AppConfig.app to tell whether packages are installed, to load
 * their names and icons, and to open a store details page for a package. A static block fills
 * appStores once, when the class is first used, so AppConfig.app must already be set by then.
 */
package app.screen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * Index 0 is always an empty entry, followed by whichever packages from a fixed list of store
     * packages are installed, in list order. Passing the empty entry to openMarket as marketName
     * sends the intent without a target package.
     */
    public static List<String> appStores;

    static {
        appStores = new ArrayList<>();
        appStores.add("");
        if (AppUtils.isAppInstalled("com.qihoo.appstore"))
            appStores.add("com.qihoo.appstore");
        if (AppUtils.isAppInstalled("com.wandoujia.phoenix2"))
            appStores.add("com.wandoujia.phoenix2");
        if (AppUtils.isAppInstalled("com.baidu.appsearch"))
            appStores.add("com.baidu.appsearch");
        if (AppUtils.isAppInstalled("com.dragon.android.pandaspace"))
            appStores.add("com.dragon.android.pandaspace");
        if (AppUtils.isAppInstalled("com.tencent.android.qqdownloader"))
            appStores.add("com.tencent.android.qqdownloader");
        if (AppUtils.isAppInstalled("com.UCMobile"))
            appStores.add("com.UCMobile");
        if (AppUtils.isAppInstalled("com.pp.assistant"))
            appStores.add("com.pp.assistant");
        if (AppUtils.isAppInstalled("com.xiaomi.o2o"))
            appStores.add("com.xiaomi.o2o");
    }

    /**
     * Returns true only when getPackageInfo finds the package; NameNotFoundException is printed
     * and gives false.
     */
    public static boolean isAppInstalled(String uri) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppConfig.app.getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Returns the label shown for the installed package, or null when the package is not found.
     */
    public static String getAppName(String packageName) {
        try {
            PackageManager pm = AppConfig.app.getPackageManager();
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Drawable getAppIcon(String packageName) {
        try {
            PackageManager pm = AppConfig.app.getPackageManager();
            return pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing when packageName is empty; a non-empty marketName pins the intent to that store
     * app. NEW_TASK lets a non-Activity context start the activity, and any failure, such as no
     * matching activity, is printed and ignored.
     */
    public static void openMarket(Context ctx, String packageName, String marketName) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(marketName)) {
                    intent.setPackage(marketName);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
