package com.cyvera.ad.strategy;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvera.ad.callback.NativeAdListener;
import com.cyvera.ad.callback.SplashAdListener;
import com.cyvera.ad.callback.VideoAdListener;

/**
 * A platform whose SDK is not part of this build: every request reports that no ad was loaded,
 * so the caller moves on to its next platform.
 */
public abstract class UnservedAdStrategy implements AdStrategy {
    private final String platform;

    protected UnservedAdStrategy(String platform) {
        this.platform = platform;
    }

    private Exception noAd(String codeId) {
        return new Exception(platform + ": no ad, codeId:" + codeId);
    }

    @Override
    public void loadNative(Activity activity, ViewGroup container, String codeId, int width, int height, int count, NativeAdListener listener) {
        listener.onFail(noAd(codeId));
    }

    @Override
    public void loadSplash(Activity activity, ViewGroup container, String codeId, int width, int height, SplashAdListener listener) {
        listener.onFail(noAd(codeId));
    }

    @Override
    public void loadVideo(Activity activity, String codeId, VideoAdListener listener) {
        listener.onFail(noAd(codeId));
    }

    @Override
    public void onDestroy() {
    }
}
