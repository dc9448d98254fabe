/*
 * Builds a carousel on an existing ViewPager: the factory methods find the pager, the constructor
 * installs a private adapter that makes one ImageView per item, and attach and detach events start
 * and stop a self-reposting timer on the main thread. The ratio and padding setters resize the
 * pager at once, setData refills the one item list that both the adapter and the timer read, and
 * the click listener is read at click time, so it may be set before or after the data.
 */
package banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenraria.common.banner.BannerBean;

import java.util.ArrayList;
import java.util.List;

import com.talnetor.notese.R;
import app.screen.DensityUtils;
import imageloader.GlideImageLoader;

/**
 * Image carousel over a ViewPager with the id banner_pager: one page per item showing its
 * bannerImage, a click listener per position, a height set from the width and a ratio, and an
 * automatic move to the next page every 5 seconds while it is shown.
 */
public class BannerPager<T extends BannerBean> {
    /**
     * Milliseconds between automatic page moves, also the first delay after the pager is attached.
     */
    private static final long AUTO_PLAY_DELAY = 5000;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ViewPager pager;
    private final List<T> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImagePagerAdapter adapter = new ImagePagerAdapter();
    private OnItemClickListener onItemClickListener;
    private int paddingStartDp;
    private int paddingEndDp;
    /**
     * Default height ratio: 1080 px of width gives a height of 472 px.
     */
    private double ratio = 0.4375;
    /**
     * Posts itself again on every run, so it keeps ticking until removed; with one item or while
     * hidden it only reschedules.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1 && pager.isShown()) {
                // Wraps to the first page after the last: with 3 items, page 2 moves to (2 + 1) %
                // 3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
            }
            handler.postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    /**
     * The activity's content must hold the banner_pager ViewPager.
     */
    public static <T extends BannerBean> BannerPager<T> with(Activity activity) {
        return bind(activity.getWindow().getDecorView());
    }

    /**
     * The view (or one of its children) must be the banner_pager ViewPager.
     */
    public static <T extends BannerBean> BannerPager<T> bind(View view) {
        return new BannerPager<>((ViewPager) view.findViewById(R.id.banner_pager));
    }

    private BannerPager(ViewPager pager) {
        this.pager = pager;
        pager.setAdapter(adapter);
        pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first keeps a repeated attach from starting a second loop.
                handler.removeCallbacks(autoPlay);
                handler.postDelayed(autoPlay, AUTO_PLAY_DELAY);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Without this the runnable would keep rescheduling after the pager leaves the
                // window.
                handler.removeCallbacks(autoPlay);
            }
        });
    }

    /**
     * Height = (screen width - start and end padding) * ratio, e.g. 1.0 for a square.
     */
    public BannerPager<T> setAspectRatio(double ratio) {
        this.ratio = ratio;
        updateSize();
        return this;
    }

    public BannerPager<T> setScaleRatio(double ratio) {
        return setAspectRatio(ratio);
    }

    /**
     * Start padding in dp; with the end padding the neighbour pages peek in at the sides.
     */
    public BannerPager<T> setPaddingStart(int dp) {
        this.paddingStartDp = dp;
        updateSize();
        return this;
    }

    public BannerPager<T> setPaddingEnd(int dp) {
        this.paddingEndDp = dp;
        updateSize();
        return this;
    }

    private void updateSize() {
        // Clipping is turned off so the neighbouring pages drawn into the padding stay visible.
        pager.setClipToPadding(false);
        pager.setPadding(DensityUtils.dp2px(paddingStartDp), 0, DensityUtils.dp2px(paddingEndDp), 0);
        // Uses the display width when DensityUtils.screenWidth is not positive.
        int width = DensityUtils.screenWidth;
        if (width <= 0) {
            width = pager.getResources().getDisplayMetrics().widthPixels;
        }
        width -= DensityUtils.dp2px(paddingStartDp + paddingEndDp);
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // The fraction is truncated: 1000 px left after padding with ratio 0.4375 gives 437 px.
        params.height = (int) (width * ratio);
        pager.setLayoutParams(params);
    }

    /**
     * Replaces the items; null clears them.
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        adapter.notifyDataSetChanged();
        if (!data.isEmpty()) {
            // Jumps back to the first page without animation after a refill; an empty list leaves
            // the current item as it is.
            pager.setCurrentItem(0, false);
        }
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public int getCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A null image address leaves the page without an image.
            String url = data.get(position).getBannerImage();
            if (url != null) {
                GlideImageLoader.getInstance().display(imageView, url);
            }
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // Reports the position this page was created for.
                    onItemClickListener.onItemClick(v, position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged in setData rebuild every page instead of
            // keeping views of the old items.
            return POSITION_NONE;
        }
    }
}
