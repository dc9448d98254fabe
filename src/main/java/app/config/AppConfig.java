package app.config;

import android.app.Application;
import android.util.DisplayMetrics;

import app.screen.DensityUtils;

public class AppConfig {

    // ===== 基础地址 =====
    /**
     * The server base comes from the Java system property notese.api.url when it is set (a
     * stand-in server on this machine, e.g. http://127.0.0.1:8080), else the code's own host.
     */
    public static String baseUrl = System.getProperty("notese.api.url", "https://www.api-host.example");
    /**
     * This is built once, when the class initializes. Reassigning baseUrl later leaves apiUrl
     * unchanged.
     */
    public static String apiUrl = baseUrl + "/v4.0";


    public static Application app;
    private static boolean initialized;



    /**
     * 初始化
     */
    public static void init(Application application) {
        // 获取屏幕宽高
        app = application;
        // Pixel size at call time. This class never refreshes the stored values afterwards.
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        DensityUtils.screenHeight = metrics.heightPixels;
        DensityUtils.screenWidth = metrics.widthPixels;
        DensityUtils.density = metrics.density;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Set once the store part is set up (rebate mode: order entry and rebate lines shown).
     */
    public static void setInitialized(boolean value) {
        initialized = value;
    }

    /**
     * Base of the web pages (hash routes such as "#/pages/good-detail?...").
     */
    public static String getBaseUrl() {
        return baseUrl + "/";
    }

}
