/*
 * Reports whether the device has an active, connected network, using the application context held
 * in AppConfig.app.
 */
package app.screen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.config.AppConfig;

/**
 * Connectivity of the device, from ConnectivityManager.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppConfig.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the device is reported offline.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which also counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }
}
