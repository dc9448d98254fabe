// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
// It loads no ad: every request is answered, on the main thread, through the error callback the caller handles.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

/**
 * Never handed out by this stand-in, since no splash ad loads.
 */
public interface CSJSplashAd {
    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
