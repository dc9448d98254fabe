package com.cyvera.ad.callback;

/**
 * Events of one native ad request, as an AdStrategy reports them.
 */
public interface NativeAdListener {
    void onSuccess();

    void onFail(Exception e);

    void onAdClick();

    void onAdClose();
}
