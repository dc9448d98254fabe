package com.cyvera.ad;

import android.app.Application;

import com.cyvera.ad.data.AdConfigs;
import com.cyvera.ad.strategy.TtAdStrategy;

/**
 * Keeps the ad ids given at start-up and starts the platform SDKs that are part of the build.
 */
public class AdSdkUtils {
    private static AdConfigs configs;

    public static void init(Application application, AdConfigs adConfigs) {
        configs = adConfigs;
        if (adConfigs != null && adConfigs.tt != null) {
            TtAdStrategy.init(application, adConfigs.tt.APP_ID);
        }
    }

    /**
     * Null until init has run.
     */
    public static AdConfigs getConfigs() {
        return configs;
    }
}
