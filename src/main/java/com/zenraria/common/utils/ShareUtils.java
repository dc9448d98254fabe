/*
 * Sends images to another app with an explicit ACTION_SEND intent. The three public methods differ
 * only in the flag they pass to share, and that flag picks the target component. Files that exist
 * become file URIs before Android N and FileProvider content URIs from N on. Only the first URI is
 * attached, with des added as an extra.
 */
package com.zenraria.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.zenraria.common.R;
import com.zenraria.common.constants.Res;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ShareUtils
 */

public class ShareUtils {

    public static void shareWeiXin(Context mContext, List<File> fileName,String des) {
        share(mContext, 0,fileName,des);
    }

    public static void shareWeiXinFavorite(Context mContext, List<File> fileName,String des) {
        share(mContext, 1,fileName,des);
    }

    public static void shareQQ(Context mContext, List<File> fileName,String des) {
        share(mContext, 2,fileName,des);
    }

    private static void share(Context mContext, int flag,List<File> fileName,String des) {
        // This check runs before any intent is built, and when the package is absent the user gets
        // a toast and nothing is sent.
        boolean isAppInstall = MarketUtils.isAppInstalled("com.tencent.mm");
        if (!isAppInstall) {
            ToastUtils.show(Res.getStr(R.string.meiyouanzhuangweixin));
            return;
        }
        try {
            Intent intent = new Intent();
            // Flags 0, 1 and 2 each set a different fixed component, and any other flag leaves the
            // intent without one.
            if (flag == 0) {
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(comp);
            }
            if (flag == 1) {
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                intent.setComponent(comp);
            }
            if (flag == 2) {
                ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                intent.setComponent(comp);
            }

            intent.setAction("android.intent.action.SEND");
            List<Uri> imageUris = new ArrayList<>();
            if (fileName != null) {
                for (File file : fileName) {
                    File f = new File(file.getAbsolutePath());
                    if (f.exists()) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            imageUris.add(Uri.fromFile(f));
                        } else {
                            // The authority must match a FileProvider declared as the package name
                            // plus .fileprovider, or getUriForFile throws and the catch shows the
                            // failure toast.
                            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                            imageUris.add(uri);
                        }
                    }
                }
            }
            intent.setType("image/*");
            // When no listed file exists, imageUris is empty, get(0) throws, and the catch below
            // shows the failure toast.
            intent.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
            intent.putExtra("Kdescription", des);
            mContext.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(Res.getStr(R.string.fenxiangshibai));
        }
    }
}
