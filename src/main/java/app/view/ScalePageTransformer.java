/*
 * Scales ViewPager pages by distance from center: pages more than one page away stay at minScale
 * 0.8, and pages within range shrink linearly from 1 at center to 0.8 at one page away.
 */
package app.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private float minScale = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        } else if (position <= 1) {
            // Example: position -0.5 gives 1-0.5*0.2=0.9, and position ±1 gives 0.8, which matches
            // the out-of-range scale, so there is no jump at the boundary.
            float scale = 1 - Math.abs(position) * 0.2f;
            if (position < 0) {
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
