/*
 * Shows a custom toast view built from LayoutIds.toast with the app context, either throttled to
 * one per 5000 ms or immediately.
 */
package app.screen;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppConfig;

import app.res.LayoutIds;
import app.res.ViewIds;

public class ToastUtils2 {

    /**
     * Starts at 0, so the first showToast call always displays a toast.
     */
    private static long lastToastTime;

    public static void showToast(String text) {
        // Calls within 5000 ms of the last shown toast are dropped, not queued; the time is
        // stamped only after a toast is shown.
        if (System.currentTimeMillis() - lastToastTime < 5000) return;
        showToastView(text);
        lastToastTime = System.currentTimeMillis();
    }

    /**
     * Shows the toast at once, without the 5000 ms gap of showToast.
     */
    public static void show(String text) {
        showToastView(text);
    }

    private static void showToastView(String text) {
        View toast = LayoutInflater.from(AppConfig.app).inflate(LayoutIds.toast, null);

        TextView toastText = toast.findViewById(ViewIds.toastText);
        toastText.setText(text);

        Toast toastView = new Toast(AppConfig.app);
        toastView.setDuration(Toast.LENGTH_SHORT);
        toastView.setGravity(Gravity.BOTTOM, 0, DensityUtils.dpToPx(60));
        toastView.setView(toast);
        toastView.show();
    }
}
