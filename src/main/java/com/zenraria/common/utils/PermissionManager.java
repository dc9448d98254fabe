/*
 * Wraps runtime permission handling around the app-wide Config.mContext. check reports whether a
 * permission is held, and request asks the user through an activity. showAlert offers a dialog
 * whose confirm button calls skipSetting, which opens this app's system details page where a
 * refused permission can be turned on by hand.
 */
package com.zenraria.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.zenraria.common.base.Config;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;

public class PermissionManager {
    public static boolean check(String permission) {
        // Config.mContext must be set before this is called, and any state other than
        // PERMISSION_GRANTED, including denied, counts as false.
        return ActivityCompat.checkSelfPermission(Config.mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void request(Activity activity, int requestCode,String... permission) {
        // The answer arrives later in the activity's onRequestPermissionsResult, tagged with the
        // same requestCode.
        ActivityCompat.requestPermissions(activity, permission,requestCode);
    }

    public static void skipSetting(Context context) {
        Intent localIntent = new Intent();
        // The flag lets the activity start even when context is not an Activity, such as an
        // application context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI picks this app's own details page rather than the general settings list.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    public static void showAlert(final Context context, String tip) {
        new DialogBuilder(context)
                .setMessage(tip)
                .setLeftButton(new DialogButton("取消", new DialogBuilder.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                    }
                }))
                .setRightButton(new DialogButton("去开启", new DialogBuilder.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        skipSetting(context);
                        dialog.dismiss();
                    }
                }))
                .build()
                .show();
    }
}
