package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter and adds a fade-in animation when views are bound.
 *
 *
 */
public class FadeInAnimationAdapter extends BaseAnimationAdapter {

    /**
     * The alpha to start from.
     */
    private final float initialAlpha;

    /**
     * Constructs a new FadeInAnimationAdapter that wraps the given adapter. Use this if you need to wrap
     * another animation's adapter.
     *
     * @param wrappedAdapter the adapter to wrap
     */
    public FadeInAnimationAdapter(RecyclerView.Adapter wrappedAdapter) {
        // By default the view fades from fully transparent (0) to opaque.
        this(wrappedAdapter, 0);
    }

    /**
     * Constructs a new FadeInAnimationAdapter that wraps the given adapter. Use this if you need to wrap
     * another animation's adapter.
     *
     * @param wrappedAdapter the adapter to wrap
     * @param initialAlpha   the alpha to start from
     */
    public FadeInAnimationAdapter(RecyclerView.Adapter wrappedAdapter, float initialAlpha) {
        super(wrappedAdapter);
        this.initialAlpha = initialAlpha;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // A single animator moves alpha to 1; for example, an initialAlpha of 0.5 starts the view
        // half visible.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", initialAlpha, 1)};
    }

}
