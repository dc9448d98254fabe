/*
 * Interface whose only method supplies an Interpolator instance.
 */
package fragment;

import android.view.animation.Interpolator;

public interface AnimatorProvider {
    Interpolator getInterpolator();
}
