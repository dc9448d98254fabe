package com.talnetor.note.utils;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class AmiUtils {

    /**
     *
     * 移动相对原始位置：如果原来是 0 0 ，x=100 到达 100 0
     * @param xFromDelta 如果是左右 相对原位置的偏移量2个 变化值等于这两个差 如 x = 100 起始 0， 到达100
     * @param xToDelta  xToDelta-xFromDelta 从这个值到这个值
     */
    public static void translate(View view, long duration,
                           float xFromDelta, float xToDelta,
                           float yFromDelta,float yToDelta)
    {
        // Deltas are pixel offsets from the view's laid-out position; 0 to 100 slides it 100px
        // right. The layout position itself never changes.
        TranslateAnimation mShowAction = new TranslateAnimation(
                xFromDelta, xToDelta,
                yFromDelta,yToDelta
        );

        mShowAction.setDuration(duration);
        view.startAnimation(mShowAction);
    }
}
