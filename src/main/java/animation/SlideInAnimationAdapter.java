package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class for adding a slide-in animation when views are bound.
 *
 */
public class SlideInAnimationAdapter extends BaseAnimationAdapter {

    /**
     * Constructs a new SlideInAnimationAdapter that wraps the given adapter. Use this if you need to wrap
     * another animation's adapter.
     *
     * @param wrappedAdapter the adapter to wrap
     */
    public SlideInAnimationAdapter(RecyclerView.Adapter wrappedAdapter) {
        super(wrappedAdapter);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // The view starts one measured height below its place and slides up to 0; an unmeasured
        // view has height 0 and does not move.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
    }

}
