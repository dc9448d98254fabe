package taskcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvera.ad.callback.NativeAdListener;
import com.cyvera.ad.callback.VideoAdListener;
import com.cyvera.ad.utils.AdUtils;
import com.cyvera.task.TaskAdManager;

import ad.RewardVideoListener;

/**
 * Ads of the task page ("打卡" punch cards and reward videos), loaded through TaskAdManager.
 */
public class PunchAdManager {
    /**
     * Splash punches opened in this run of the app; shared by every task page.
     */
    public static int splashCount = 0;

    private static final int SPLASH_LIMIT = 3;

    private final TaskAdManager taskAdManager = new TaskAdManager();

    /**
     * How many splash punches one run of the app may open.
     */
    public int getSplashLimit() {
        return SPLASH_LIMIT;
    }

    /**
     * Fills the container with one native ad as wide as the screen, its height left to the ad.
     */
    public void loadNativeAd(Activity activity, ViewGroup container, ad.NativeAdListener listener) {
        int width = AdUtils.px2dp(AdUtils.getAppScreenWidth(activity));
        taskAdManager.loadNative(activity, container, width, 0, 1, new NativeAdListener() {
            @Override
            public void onSuccess() {
                listener.onShow();
            }

            @Override
            public void onFail(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onAdClick() {
                listener.onClick();
            }

            @Override
            public void onAdClose() {
                listener.onClose();
            }
        });
    }

    public void loadRewardVideo(Activity activity, RewardVideoListener listener) {
        taskAdManager.loadVideo(activity, new VideoAdListener() {
            @Override
            public void onSuccess() {
                listener.onShow();
            }

            @Override
            public void onFail(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onAdClick() {
                listener.onClick();
            }

            @Override
            public void onAdClose() {
                listener.onClose();
            }

            @Override
            public void onReward() {
                listener.onReward();
            }
        });
    }

    public void destroy() {
        taskAdManager.onDestroy();
    }
}
