package com.cyvera.ad.callback;

/**
 * Events of one splash ad request, as an AdStrategy reports them.
 */
public interface SplashAdListener {
    void onSuccess();

    void onFail(Exception e);

    void onAdClick();

    void onAdClose();
}
