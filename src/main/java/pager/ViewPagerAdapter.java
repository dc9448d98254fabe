/*
 * Pages over a fixed array of prebuilt views. Each page's key object is the view itself, added to
 * the container when the pager needs it and removed when the page is destroyed.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerAdapter extends PagerAdapter {
    //视图集合
    private View[] views;

    public ViewPagerAdapter(View[] list){
        this.views=list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
    @Override
    public int getCount() {
        return views.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same instance is reused, so it must have been removed by destroyItem before it is
        // added again.
        View view = views[position];
        container.addView(view);
        return view;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view== (View)object;
    }
}
