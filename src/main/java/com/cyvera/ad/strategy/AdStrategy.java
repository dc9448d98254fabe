package com.cyvera.ad.strategy;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvera.ad.callback.NativeAdListener;
import com.cyvera.ad.callback.SplashAdListener;
import com.cyvera.ad.callback.VideoAdListener;

/**
 * One ad platform. codeId is that platform's placement id; width and height are in dp.
 */
public interface AdStrategy {
    void loadNative(Activity activity, ViewGroup container, String codeId, int width, int height, int count, NativeAdListener listener);

    void loadSplash(Activity activity, ViewGroup container, String codeId, int width, int height, SplashAdListener listener);

    void loadVideo(Activity activity, String codeId, VideoAdListener listener);

    void onDestroy();
}
