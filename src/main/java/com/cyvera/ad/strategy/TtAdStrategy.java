/*
 * Serves native template, splash and reward video ads through the TTAdSdk library, implementing
 * AdStrategy. Each load method builds an AdSlot for the placement id, asks a newly created
 * TTAdNative for the ad, and maps the SDK callbacks onto the listener's onSuccess, onFail,
 * onAdClick, onAdClose and, for video, onReward. Native and splash views go into the caller's
 * container after it is cleared. Only the latest native ad is kept, in a field, so onDestroy can
 * release it; init must run before any load.
 */
package com.cyvera.ad.strategy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyvera.ad.callback.NativeAdListener;
import com.cyvera.ad.callback.SplashAdListener;
import com.cyvera.ad.callback.VideoAdListener;
import com.cyvera.ad.utils.AdUtils;

import java.util.List;

public class TtAdStrategy implements AdStrategy {
    /**
     * Latest native ad from loadNative. A new load destroys the previous one, and onDestroy
     * destroys and clears it, so at most one is alive per instance.
     */
    private TTNativeExpressAd ttNativeExpressAd;

    /**
     * must call before all api use
     */
    public static void init(Application application, String ttAppId) {
        //初始化穿山甲SDK
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(ttAppId)
                .build());
        //启动sdk
        TTAdSdk.start(new TTAdSdk.Callback() {
            // The start result is not passed on, so callers get no signal whether the SDK started.
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    /**
     * Asks for count template ads of width x height dp for codeId. The listener gets onSuccess
     * after rendering, or onFail on a load or render error.
     */
    @Override
    public void loadNative(Activity activity, ViewGroup container, String codeId, int width, int height, int count, NativeAdListener listener) {
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(count) //请求广告数量
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load and render errors both reach onFail as "code:<code>, message:<text>", and
                // TaskAdManager treats either one as a reason to retry on another platform.
                listener.onFail(new Exception("code:" + code + ", message:" + message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                //广告资源释放
                if (TtAdStrategy.this.ttNativeExpressAd != null) {
                    // The old ad is destroyed before the field is overwritten, because the field
                    // is its only reference here and onDestroy could no longer reach it.
                    TtAdStrategy.this.ttNativeExpressAd.destroy();
                }
                // Only the first ad of the batch is used, even when count asks for more.
                TtAdStrategy.this.ttNativeExpressAd = ads.get(0);
                // Listeners are attached before the render() call below, so the render outcome is
                // routed through onRenderSuccess or onRenderFail.
                TtAdStrategy.this.ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        listener.onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        listener.onFail(new Exception("code:" + code + ", message:" + msg));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        if (container.getChildCount() > 0) {
                            container.removeAllViews();
                        }
                        container.addView(view);
                        listener.onSuccess();
                    }
                });
                //设置 dislike弹窗回调
                TtAdStrategy.this.ttNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Any dislike choice reports onAdClose. Removing the ad view from the
                        // container is left to the listener.
                        listener.onAdClose();
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // Rendering produces the onRenderSuccess or onRenderFail callback. Without it, no
                // view and no result reaches the listener.
                TtAdStrategy.this.ttNativeExpressAd.render();

            }
        });
    }

    /**
     * The accepted size is the app screen size in pixels, converted to dp. For example, 1080x2340
     * px at density 3.0 becomes 360x780 dp.
     */
    @Override
    public void loadSplash(Activity activity, ViewGroup container, String codeId, int width, int height, SplashAdListener listener) {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setExpressViewAcceptedSize(AdUtils.px2dp(AdUtils.getAppScreenWidth(activity)), AdUtils.px2dp(AdUtils.getAppScreenHeight(activity))) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .build();
        //请求广告，超时时间3500毫秒
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Loading alone shows nothing; display starts only once the splash has rendered.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                listener.onFail(new Exception("code:" + error.getCode() + ", message:" + error.getMsg()));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                csjSplashAd.showSplashView(container);
                //设置广告互动监听回调
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        // Success is reported when the splash is actually displayed, not when it
                        // loads or renders.
                        listener.onSuccess();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        listener.onAdClick();
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // The splash view is removed here, so the caller's onAdClose sees an empty
                        // container.
                        container.removeAllViews();
                        listener.onAdClose();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                listener.onFail(new Exception("code:" + error.getCode() + ", message:" + error.getMsg()));
            }
        }, 3500);
    }

    /**
     * Loads a reward video in real-time mode and shows it on the activity once it is cached. No ad
     * object is kept, so onDestroy does not touch it.
     */
    @Override
    public void loadVideo(Activity activity, String codeId, VideoAdListener listener) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次的广告请求用途为实时加载
                .build();

        // Built before the load but attached only in onRewardVideoCached, so it receives the
        // events of the ad that is actually shown.
        TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                listener.onFail(new Exception("onVideoError"));
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // onReward fires only for a valid reward. onRewardVerify does nothing, so
                // onRewardArrived is the only source of rewards.
                if (isRewardValid)
                    listener.onReward();
            }
        };
        //请求广告，缓存完成后展示
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                listener.onFail(new Exception("code:" + code + ", message:" + message));
            }

            // Neither this callback nor the argument-less cache callback shows anything; showing
            // waits for the cached ad object below.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                ttRewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
                ttRewardVideoAd.showRewardVideoAd(activity);
                // onSuccess is sent right after the show request, since onAdShow is not forwarded.
                listener.onSuccess();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (ttNativeExpressAd != null) {
            ttNativeExpressAd.destroy();
            // Nulling after destroy keeps a second onDestroy, or a later native load, from
            // destroying the same ad again.
            ttNativeExpressAd = null;
        }
    }

}
