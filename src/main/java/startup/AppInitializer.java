package startup;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.zenraria.common.base.Config;
import com.zenraria.common.network.HttpConfig;

import app.config.AppConfig;
import app.http.ApiInterceptor;
import app.http.HttpInterceptorHolder;

/**
 * Process start set-up, in two steps: preInit at every start (nothing in it sends data), init
 * once the user has accepted the privacy terms (MyApplication, or LoadActivity after the dialog).
 */
public class AppInitializer {

    public static void preInit(Application application) {
        // blankj utils first: SPUtils backs the settings, including the privacy answer read next.
        Utils.init(application);
        AppConfig.init(application);
        Config.init(application);
        // Both request stacks (RequestBuilder and HttpOptions) sign their requests and split
        // the {code, msg, data} replies the same way.
        ApiInterceptor interceptor = new ApiInterceptor();
        HttpInterceptorHolder.setInterceptor(interceptor);
        HttpConfig.setIntercept(interceptor);
    }

    public static void init(Application application) {
        // The route table comes from ARouter's annotation processor (kapt in the build).
        ARouter.init(application);
        // Umeng analytics, which the activities report their pauses and resumes to.
        Config.initUMConfig();
        // The store runs in rebate mode (order entry and rebate lines shown), as the older
        // StoreSdk.init(..., true) set it.
        Config.setRebate(true);
        AppConfig.setInitialized(true);
    }
}
