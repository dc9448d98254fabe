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
     * Item count, ids, view types and view holders all come from the wrapped adapter unchanged.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * This is the highest position animated so far; -1 means none, so position 0 animates on its
     * first bind.
     */
    private int lastPosition = -1;
    /**
     * When true, a position animates only when it is beyond every earlier animated one, so binding
     * earlier positions again does not replay the animation.
     */
    private boolean animateFirstOnly = true;
    private int animationDuration = 250;
    private Interpolator interpolator = new LinearInterpolator();

    public BaseAnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    @Override
    public void B(RecyclerView.AdapterDataObserver observer) {
        super.B(observer);
        wrappedAdapter.B(observer);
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
    public void q(RecyclerView recyclerView) {
        super.q(recyclerView);
        wrappedAdapter.q(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);

        // The position is read from the holder after the wrapped bind, not taken from the
        // parameter.
        int adapterPosition = holder.getAdapterPosition();
        // When animateFirstOnly is false, every bind animates.
        if (!animateFirstOnly || (adapterPosition > lastPosition)) {
            Animator[] animators = getAnimators(holder.itemView);
            for(Animator animator : animators){
                animator.setDuration(animationDuration).start();
                animator.setInterpolator(interpolator);
            }
            lastPosition = adapterPosition;
        } else {
            // Holders that do not animate go through resetAnimation instead.
            ItemAnimations.resetAnimation(holder.itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void u(RecyclerView recyclerView) {
        super.u(recyclerView);
        wrappedAdapter.u(recyclerView);
    }

    @Override
    public void w(RecyclerView.ViewHolder holder) {
        super.w(holder);
        wrappedAdapter.w(holder);
    }

    @Override
    public void x(RecyclerView.ViewHolder holder) {
        super.x(holder);
        wrappedAdapter.x(holder);
    }

    @Override
    public void y(RecyclerView.ViewHolder holder) {
        // Unlike the other forwarded calls, this one calls the wrapped adapter before super.
        wrappedAdapter.y(holder);
        super.y(holder);
    }

    @Override
    public void z(RecyclerView.AdapterDataObserver observer) {
        super.z(observer);
        wrappedAdapter.z(observer);
    }
}
