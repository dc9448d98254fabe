package animation;

import android.view.View;

/**
 * Helpers for the item animations of the animation adapters.
 */
public final class ItemAnimations {

    private ItemAnimations() {
    }

    /**
     * Puts a recycled item view back to its resting state, so an animation left half-way (alpha,
     * scale, translation, rotation) does not show on the item bound next.
     */
    public static void resetAnimation(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.animate().setInterpolator(null).setStartDelay(0);
    }
}
