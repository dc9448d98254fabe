/*
 * Opens a screen where the user can manage auto-start for this app, choosing the route by device.
 * Devices whose manufacturer fails the check go straight to general system settings. Matching
 * devices try, in order, a build-tag check that shows a toast and opens this app's details page,
 * then a reflected version check that opens a vendor startup manager with a fallback intent, and
 * finally a vendor app list. Any exception on that path ends in a toast plus the app details page.
 * The details page falls back to system settings, and that in turn falls back to a toast.
 */
package app.permission;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import java.util.Locale;

public class SettingsLauncher {


    /**
     * Lowercases the manufacturer with Locale.ROOT so the match does not depend on the device
     * language. Matching is by substring, so any manufacturer string that contains either word
     * counts.
     */
    public static boolean isHuaweiDevice() {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("huawei") ||
                Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("honor");
    }

    /**
     * 跳转到自启动设置
     * @param context 应用上下文
     */
    public static void openAutoStartSettings(Context context) {
        // 非华为设备直接跳转系统设置
        if (!isHuaweiDevice()) {
            // Every vendor-specific step is skipped here, and only the general settings screen is
            // tried.
            openSystemSettings(context);
            return;
        }

        // The checks run in a fixed order, build tag first, then reflected version, then app list.
        // Any exception thrown inside, including the ActivityNotFoundException from
        // openHuaweiStartupManager, is routed to handleLaunchFailure.
        try {
            // 鸿蒙NEXT设备特殊处理
            if (isHarmonyOsNext()) {
                showAutoStartHint(context);
                return;
            }

            // 鸿蒙4.x/5.x设备
            if (isEmuiLegacy()) {
                // Throws when neither intent resolves, and the catch below turns that into the
                // toast plus app-details fallback.
                openHuaweiStartupManager(context);
                return;
            }

            // 其他华为设备
            openHuaweiAppList(context);

        } catch (Exception e) {
            handleLaunchFailure(context, e);
        }
    }

    /* 鸿蒙NEXT专用处理 */
    private static void showAutoStartHint(Context context) {
        // The hint is a fixed escaped string shown as a long toast, and then the app details page
        // is opened. If that page fails, openAppDetails drops to system settings.
        String hint = "\u8bf7\u624b\u52a8\u8fdb\u5165\uff1a\u8bbe\u7f6e > \u9690\u79c1\u4e0e\u5b89\u5168 > \u5e94\u7528\u81ea\u542f\u52a8";
        showToast(context, hint);
        openAppDetails(context); // 跳转应用详情页
    }

    /* 鸿蒙4.x/5.x跳转 */
    private static void openHuaweiStartupManager(Context context) {
        // Both intents are built up front, but the fallback is used only when the first one does
        // not resolve or throws while starting.
        Intent intent = new Intent()
                .setComponent(ComponentName.unflattenFromString(
                        "com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        
        // 备用方案：针对某些ROM版本的替代Intent
        Intent fallbackIntent = new Intent("huawei.intent.action.HSM_BOOT_APP_MANAGER")
                .setPackage("com.huawei.systemmanager");

        // tryStartActivity returns false both for an unresolved intent and for an exception during
        // start, so either case moves on to the fallback. Only when both fail does this method
        // throw.
        if (!tryStartActivity(context, intent)) {
            if (!tryStartActivity(context, fallbackIntent)) {
                throw new ActivityNotFoundException("No valid intent found");
            }
        }
    }

    /* 其他华为设备处理 */
    private static void openHuaweiAppList(Context context) {
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
        Intent intent = new Intent()
                .setComponent(ComponentName.unflattenFromString(
                        "com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        tryStartActivity(context, intent);
    }

    /* 兜底方案 */
    private static void handleLaunchFailure(Context context, Exception e) {
        // Shows a fixed long toast first, then opens this app's details page, which has its own
        // fallback to system settings.
        showToast(context, "\u81ea\u52a8\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u624b\u52a8\u8bbe\u7f6e");
        openAppDetails(context);
    }

    // 系统判断方法
    private static boolean isHarmonyOsNext() {
        // 通过版本号检测鸿蒙NEXT
        return Build.VERSION.INCREMENTAL.contains("HarmonyOS_NEXT");
    }

    /**
     * Reads the version through reflection, so no compile-time dependency on that class is needed.
     * A missing class or method, a failed call or a null version all throw inside the try and
     * yield false. For example, 4.2.0 and 5.0 match, while 3.1 and 6.0 do not.
     */
    private static boolean isEmuiLegacy() {
        // 检测鸿蒙系统版本是否为4.x或5.x
        try {
            Class<?> clazz = Class.forName("ohos.system.version.SystemVersion");
            String version = (String) clazz.getMethod("getVersion").invoke(null);
            return version.startsWith("4.") || version.startsWith("5.");
        } catch (Exception e) {
            return false;
        }
    }

    // 工具方法
    private static void openAppDetails(Context context) {
        // Targets this app's own details page through a package: URI built from the context's
        // package name. Any failure drops to the general settings screen.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            openSystemSettings(context);
        }
    }

    /**
     * Last level of the fallback chain: if this start throws, only a toast with a fixed message is
     * shown.
     */
    private static void openSystemSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            showToast(context, "\u65e0\u6cd5\u6253\u5f00\u7cfb\u7edf\u8bbe\u7f6e");
        }
    }

    private static boolean tryStartActivity(Context context, Intent intent) {
        try {
            // resolveActivity with flags 0 checks for a matching activity before starting, so an
            // unmatched intent returns false without throwing. An exception from either call is
            // swallowed and also yields false.
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private static void showToast(Context context, String message) {
        // Every message from this class uses LENGTH_LONG.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
