/*
 * Wraps another RecyclerView adapter and delegates item count, ids, view types, view-holder
 * creation, binding and lifecycle callbacks to it, then plays the animators returned by the
 * subclass's getAnimators on each bound item view. Which binds animate is tracked in lastPosition:
 * with animateFirstOnly set, only items at an adapter position higher than any animated before
 * play the animation, and the rest go to ItemAnimations.resetAnimation. Data observers are
 * registered on both this adapter and the wrapped one, so change notifications raised by the
 * wrapped adapter reach the attached RecyclerView.
 */
package animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for all animations.
 *
 */
public abstract class BaseAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter that owns the data and the views; every overriding method below forwards to it.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * Highest adapter position animated so far; starting at -1 lets position 0 animate on its
     * first bind.
     */
    private int lastPosition = -1;
    private boolean animateFirstOnly = true;
    private int animationDuration = 250;
    private Interpolator interpolator = new LinearInterpolator();

    public BaseAnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        // Mirror of registerAdapterDataObserver: the observer was added to both adapters, so it
        // must be removed from both.
        wrappedAdapter.unregisterAdapterDataObserver(observer);
    }

    /**
     * Get the animators to apply to the item view.
     *
     * @param view the view to animate
     * @return return animators to use on the item view.
     */
    protected abstract Animator[] getAnimators(View view);

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The wrapped adapter binds first, so the view already holds the item's content when the
        // animators start.
        wrappedAdapter.onBindViewHolder(holder, position);

        int adapterPosition = holder.getAdapterPosition();
        // With lastPosition 4, binding position 5 animates and moves lastPosition to 5, while
        // rebinding position 3 after scrolling back takes the reset branch. A holder reporting
        // RecyclerView.NO_POSITION (-1) never passes the comparison while animateFirstOnly is
        // true.
        if (!animateFirstOnly || (adapterPosition > lastPosition)) {
            Animator[] animators = getAnimators(holder.itemView);
            for(Animator animator : animators){
                animator.setDuration(animationDuration).start();
                animator.setInterpolator(interpolator);
            }
            lastPosition = adapterPosition;
        } else {
            ItemAnimations.resetAnimation(holder.itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // RecyclerView registers its observer on this adapter when attached, so adding the same
        // observer to the wrapped adapter lets its own notify calls reach the list.
        wrappedAdapter.registerAdapterDataObserver(observer);
    }
}
