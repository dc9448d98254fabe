package com.cyvera.ad.callback;

/**
 * Events of one reward video request; onReward comes only for a valid reward.
 */
public interface VideoAdListener {
    void onSuccess();

    void onFail(Exception e);

    void onAdClick();

    void onAdClose();

    void onReward();
}
