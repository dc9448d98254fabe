/*
 * Spreads native, splash and reward video requests across several ad platforms, each wrapped as an
 * AdStrategy. For each request, getAdStrategy picks the next platform in a per-format rotation
 * persisted with SPUtils. randomPlacementId then picks that platform's placement id from the
 * AdSdkUtils configs, and the call is forwarded with a wrapping listener. On the first onFail the
 * error is logged and the request goes once more to the next platform in the rotation, this time
 * with the caller's own listener, so a second failure reaches the caller. onDestroy fans out to
 * every strategy.
 */
package com.cyvera.task;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import app.screen.LogUtils;
import com.cyvera.ad.AdSdkUtils;
import com.cyvera.ad.callback.NativeAdListener;
import com.cyvera.ad.callback.SplashAdListener;
import com.cyvera.ad.callback.VideoAdListener;
import com.cyvera.ad.data.AdConfig;
import com.cyvera.ad.data.AdConfigs;
import com.cyvera.ad.strategy.AdStrategy;
import com.cyvera.ad.strategy.BdAdStrategy;
import com.cyvera.ad.strategy.GdtAdStrategy;
import com.cyvera.ad.strategy.TtAdStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskAdManager {
    /**
     * Each key names both the stored rotation counter for its format and the branch chosen in
     * randomPlacementId.
     */
    private final String POS_NATIVE = "POS_NATIVE_4096";
    private final String POS_SPLASH = "POS_SPLASH_4603";
    private final String POS_VIDEO = "POS_VIDEO_4149";
    private final List<AdStrategy> strategies = new ArrayList<>();

    /**
     * Default rotation order is Gdt, Tt, Bd, so index 0 maps to GdtAdStrategy.
     */
    public TaskAdManager() {
        strategies.add(new GdtAdStrategy());
        strategies.add(new TtAdStrategy());
        strategies.add(new BdAdStrategy());
    }

    /**
     * Strategies are used in the given order. At least one is needed, because getAdStrategy takes
     * the stored value modulo the list size.
     */
    public TaskAdManager(AdStrategy... adStrategies) {
        Collections.addAll(strategies, adStrategies);
    }

    public void loadNative(Activity activity, ViewGroup container, int width, int height, int count, NativeAdListener listener) {
        AdStrategy strategy = getAdStrategy(POS_NATIVE);
        String posId = randomPlacementId(strategy, POS_NATIVE);
        strategy.loadNative(activity, container, posId, width, height, count, new NativeAdListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFail(Exception e) {
                LogUtils.logException(e);
                //换一个广告平台重试一次，使用该平台自己的广告位id
                AdStrategy retryStrategy = getAdStrategy(POS_NATIVE);
                // The rotation has already advanced, so with two or more strategies the retry
                // normally goes to a different platform. Passing the raw listener means there is
                // no further retry.
                retryStrategy.loadNative(activity, container, randomPlacementId(retryStrategy, POS_NATIVE), width, height, count, listener);
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }
        });
    }

    public void loadSplash(Activity activity, ViewGroup container, int width, int height, SplashAdListener splashAdListener) {
        AdStrategy strategy = getAdStrategy(POS_SPLASH);
        String posId = randomPlacementId(strategy, POS_SPLASH);
        strategy.loadSplash(activity, container, posId, width, height, new SplashAdListener() {
            @Override
            public void onSuccess() {
                splashAdListener.onSuccess();
            }

            @Override
            public void onFail(Exception e) {
                LogUtils.logException(e);
                //换一个广告平台重试一次，使用该平台自己的广告位id
                AdStrategy retryStrategy = getAdStrategy(POS_SPLASH);
                retryStrategy.loadSplash(activity, container, randomPlacementId(retryStrategy, POS_SPLASH), width, height, splashAdListener);
            }

            @Override
            public void onAdClick() {
                splashAdListener.onAdClick();
            }

            @Override
            public void onAdClose() {
                splashAdListener.onAdClose();
            }
        });
    }

    public void loadVideo(Activity activity, VideoAdListener videoAdListener) {
        AdStrategy adStrategy = getAdStrategy(POS_VIDEO);
        String posId = randomPlacementId(adStrategy, POS_VIDEO);
        adStrategy.loadVideo(activity, posId, new VideoAdListener() {
            @Override
            public void onSuccess() {
                videoAdListener.onSuccess();
            }

            @Override
            public void onFail(Exception e) {
                LogUtils.logException(e);
                //换一个广告平台重试一次，使用该平台自己的广告位id
                AdStrategy retryStrategy = getAdStrategy(POS_VIDEO);
                retryStrategy.loadVideo(activity, randomPlacementId(retryStrategy, POS_VIDEO), videoAdListener);
            }

            @Override
            public void onAdClose() {
                videoAdListener.onAdClose();
            }

            @Override
            public void onAdClick() {
                videoAdListener.onAdClick();
            }

            @Override
            public void onReward() {
                videoAdListener.onReward();
            }
        });
    }

    private AdStrategy getAdStrategy(String key) {
        SPUtils spUtils = SPUtils.getInstance();
        //第一次随机一个值，之后递增
        int index = spUtils.getInt(key, (int) (Math.random() * strategies.size())) % strategies.size();
        // Stores index + 1 without wrapping; the next read wraps it. With three strategies, a
        // stored 2 picks index 2 and stores 3, and the next call reads 3 % 3 = 0.
        spUtils.put(key, index + 1);
        return strategies.get(index);
    }

    private String randomPlacementId(AdStrategy strategy, String key) {
        AdConfigs adConfigs = AdSdkUtils.getConfigs();
        // Without loaded configs, every format gets an empty placement id.
        if (adConfigs == null) {
            return "";
        }
        AdConfig adConfig;
        if (strategy instanceof GdtAdStrategy) {
            adConfig = adConfigs.gdt;
        } else if (strategy instanceof TtAdStrategy) {
            adConfig = adConfigs.tt;
        } else if (strategy instanceof BdAdStrategy) {
            adConfig = adConfigs.bd;
        } else {
            // Any other strategy type falls back to the Bd config.
            adConfig = adConfigs.bd;
        }
        if (POS_SPLASH.equals(key)) {
            return adConfig.SPLASH_PLC_ID;
        } else if (POS_NATIVE.equals(key)) {
            // Native and video pick a uniformly random entry from their id array, while splash has
            // a single id.
            return adConfig.NATIVE_PLC_ID[(int) (Math.random() * adConfig.NATIVE_PLC_ID.length)];
        } else if (POS_VIDEO.equals(key)) {
            return adConfig.VIDEO_PLC_ID[(int) (Math.random() * adConfig.VIDEO_PLC_ID.length)];
        }
        return "";
    }

    public void onDestroy() {
        // Releases per-strategy resources, such as the native ad that TtAdStrategy holds.
        strategies.forEach(AdStrategy::onDestroy);
    }
}
