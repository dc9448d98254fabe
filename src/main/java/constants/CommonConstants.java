package constants;

import app.config.AppConfig;

import com.zenraria.comtool.constants.ComtoolHttpConstants;

/**
 * Common-tool constants of the new program. Paths follow the older
 * com.zenraria.comtool.constants.ComtoolHttpConstants, under AppConfig.apiUrl as it is when this
 * class first loads.
 */
public class CommonConstants {
    /** 发送事件 */
    public static final String EVENT_URL = AppConfig.apiUrl + "/manage/sendEvent";
    /** 闪屏文案图 when the cached config names none */
    public static final String DEFAULT_SPLASH_IMAGE = ComtoolHttpConstants.S0_RES;
}
