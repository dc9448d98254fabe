/*
 * Holds process-wide static settings: the Application context, the server base and API URLs, and a
 * rebate flag. init stores the context and copies the display size into DensityUtils, and
 * initUMConfig reads that stored context, so init must run first.
 */
package com.zenraria.common.base;

import android.app.Application;
import android.util.DisplayMetrics;

import app.screen.DensityUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * 存放配置信息的中心类
 */
public class Config {

    public static Application mContext;

    /**
     * 请求的域名 (the Java system property notese.api.url, when set, points it at a stand-in server)
     */
    public static String BASE_URL = System.getProperty("notese.api.url", "https://www.api.example");
    /**
     * Built once when the class loads; later changes to BASE_URL leave it unchanged unless
     * setBaseUrl is used.
     */
    public static String API_URL = BASE_URL + "/v4.0";  //v4.0接口


    public static void init(Application context){
        Config.mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DensityUtils.screenHeight = dm.heightPixels;
        DensityUtils.screenWidth = dm.widthPixels;
    }

    public static void initUMConfig() {
        UMConfigure.init(mContext, 1, null);
    }

    /**
     * The api part is appended as is, so base X with api "/v4.0" gives API_URL "X/v4.0".
     */
    public static void setBaseUrl(String baseUrl,String api) {
        BASE_URL = baseUrl;
        API_URL = baseUrl+api;
    }

    private static boolean mIsRebate;

    public static void setRebate(boolean isRebate) {
        mIsRebate = isRebate;
    }

    public static boolean isRebate() {
        return mIsRebate;
    }

}
