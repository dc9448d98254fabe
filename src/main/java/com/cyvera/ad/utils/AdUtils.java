/*
 * Static screen helpers that read the default display size in pixels and convert pixels to dp.
 */
package com.cyvera.ad.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

public class AdUtils {
    public static int getAppScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // -1 means no WindowManager was available. px2dp(-1) at density 3.0 rounds to 0.
            return -1;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.x;
    }

    public static int getAppScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    public static int px2dp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds half up by adding 0.5 before truncating: 1081 px at density 3.0 gives 360.83, so
        // 360 dp. Uses the system density, not a context's.
        return (int) (pxValue / scale + 0.5f);
    }
}
