/*
 * Plays a one-shot TranslateAnimation on a view with the given start and end offsets and duration.
 */
package com.talnetor.note.core.utils;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具类
 */
public class AnimationUtils {

    /**
     * 执行View平移动画
     */
    public static void translateView(View view, long duration, float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }
}
