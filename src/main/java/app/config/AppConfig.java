package app.config;

import android.app.Application;
import android.util.DisplayMetrics;

import app.screen.DensityUtils;

public class AppConfig {

    // ===== 基础地址 =====
    public static String baseUrl = "https://www.api-host.example";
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
    }

    public static boolean isInitialized() {
        return initialized;
    }

}
