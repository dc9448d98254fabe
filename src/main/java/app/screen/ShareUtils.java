/*
 * Shares image files to a chosen messaging activity. Three public entry points pass a share type
 * to shareFiles, which picks the target component, turns existing files into FileProvider URIs and
 * sends an ACTION_SEND intent. Failures show a toast instead of throwing.
 */
package app.screen;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.res.StringIds;
import res.ColorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    public static void shareToQq(Context context, List<File> imageUris, String shareTitle) {
        shareFiles(context, 2, imageUris, shareTitle);
    }


    public static void shareToWeChat(Context context, List<File> imageUris, String shareTitle) {
        shareFiles(context, 0, imageUris, shareTitle);
    }

    public static void shareToTimeline(Context context, List<File> imageUris, String shareTitle) {
        shareFiles(context, 1, imageUris, shareTitle);
    }

    private static void shareFiles(Context context, int shareType, List<File> imageUris, String shareTitle) {
        // This check runs for every share type and stops with a not-installed toast when the
        // package is absent.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils2.showToast(ColorUtils.getString(StringIds.wechatNotInstalled));
            return;
        }

        try {
            Intent shareIntent = new Intent();

            // Types 0 and 1 target two activities of one package, and type 2 targets another app's
            // activity. Any other value leaves no component set, so the system chooses a handler.
            if (shareType == 0) {
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                shareIntent.setComponent(comp);
            }

            if (shareType == 1) {
                ComponentName comp = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                shareIntent.setComponent(comp);
            }

            if (shareType == 2) {
                ComponentName comp = new ComponentName("com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity");
                shareIntent.setComponent(comp);
            }

            shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为

            ArrayList<Uri> uriList = new ArrayList<>();
            if (imageUris != null) {
                for (File imageFile : imageUris) {
                    File imageFileFile = new File(imageFile.getAbsolutePath());
                    if (imageFileFile.exists()) {
                        // The authority is the app package plus ".fileprovider" and must match a
                        // provider declared by the app. Files that do not exist are skipped.
                        Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
                        uriList.add(imageUri);
                    }
                }
            }

            shareIntent.setType("image/*");
            // Only the first URI is attached. When no file exists the list is empty, get(0)
            // throws, and the catch shows the share-failed toast.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriList.get(0));//添加分享内容
            shareIntent.putExtra("Kdescription", shareTitle);
            context.startActivity(shareIntent);
        } catch (Exception e) {
            ToastUtils2.showToast(ColorUtils.getString(StringIds.shareFailed));
        }
    }
}
