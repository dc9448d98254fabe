/*
 * Supplies one ImageView per entry of the list it is given, loading each entry's banner image with
 * the set corner radius and reporting clicks with the page position. The list is the object Banner
 * pads and edits in place, so getCount follows those edits.
 */
package com.zenraria.common.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zenraria.common.R;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.imagecache.ImageOptions;

import java.util.List;

public class BannerAdapter<T extends BannerBean> extends PagerAdapter {
    private final List<T> mData;
    private final Context mContext;
    private int mRadius = 0;
    private OnPositionClickListener onPositionClickListener;

    public interface OnPositionClickListener {
        void onPositionClick(View view, int position);
    }

    public BannerAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageOptions options = new ImageOptions.Builder()
                .url(mData.get(position).getBannerImage())
                .imageView(imageView)
                .loadPic(R.drawable.delault)
                .radus(mRadius)
                .build();
        ImageLoader.getInstance().loadImage(options);
        // The position is stored on the view and read back on click; it is a padded-list position,
        // so 0 is the copy of the last item, and Banner.getItem with the same number returns the
        // matching bean.
        imageView.setTag(R.id.tag, position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.id.tag);
                if (onPositionClickListener != null) {
                    onPositionClickListener.onPositionClick(view, position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes the pager drop and recreate all pages on
        // notifyDataSetChanged, so images are reloaded for the new data.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View child = (View) object;
        container.removeView(child);
    }

    public void setRadius(int radius) {
        this.mRadius = radius;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }
}
