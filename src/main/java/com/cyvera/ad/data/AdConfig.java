package com.cyvera.ad.data;

/**
 * Ids of one ad platform: the app id, the splash placement and the native and video placements,
 * of which a request picks one at random.
 */
public class AdConfig {
    public final String APP_ID;
    public final String SPLASH_PLC_ID;
    public final String[] NATIVE_PLC_ID;
    public final String[] VIDEO_PLC_ID;

    public AdConfig(String appId, String splashPlcId, String[] nativePlcId, String[] videoPlcId) {
        this.APP_ID = appId;
        this.SPLASH_PLC_ID = splashPlcId;
        this.NATIVE_PLC_ID = nativePlcId;
        this.VIDEO_PLC_ID = videoPlcId;
    }
}
