/*
 * Receives TIMER and PAGECHANGE messages on the handler's looper thread, away from the timer
 * thread, and forwards them to the banner; any other message code is ignored.
 */
package com.zenraria.common.banner;

import android.os.Handler;
import android.os.Message;

/**
 * 处理轮播的定时和翻页消息
 */
public class BannerHandler extends Handler {
    public static final int TIMER = 1;
    public static final int PAGECHANGE = 2;

    private IBanner.IHandler2Banner mListenter;

    public BannerHandler(IBanner.IHandler2Banner listenter) {
        mListenter = listenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case PAGECHANGE: //页面发生变化,检查是否需要跳转到首尾的真实页面
                break;
            case TIMER:
                mListenter.onTimmer();
                break;
            default:
                return;
        }
        // Both known codes reach this call, so every timer tick also triggers the end-of-list
        // check.
        mListenter.onPageChangeAfter();
    }
}
