/*
 * Drives a looping, auto-scrolling image ViewPager. With two or more items the list is padded with
 * a copy of the last item in front and a copy of the first at the end, and a page landing on a
 * copy is swapped without animation to the real page it mirrors. A background Timer posts ticks
 * through BannerHandler, which calls onTimmer and onPageChangeAfter. The list object is shared
 * with BannerAdapter, and the indicator row has one dot per list entry, so dot and page indices
 * match.
 */
package com.zenraria.common.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zenraria.common.R;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 图片轮播控件
 * 主要用来封装和viewpager结合时的逻辑
 *
 * 动态设置高度
 */
public class Banner<T extends BannerBean> implements ViewPager.OnPageChangeListener, IBanner.IHandler2Banner {

    //定时切换图片
    final int TIME = 8 * 1000;
    //最小间隔时间，每次翻页后页面停留最少5秒，然后才自动滚动到下一页
    final long MIN_TIME = 5 * 1000;

    /**
     * The window's decor view must contain banner_rl_root, banner_ll_indication and banner_vp,
     * because the constructor looks them up by id.
     */
    public static <T extends BannerBean> Banner<T> create(Activity activity) {
        return create(activity.getWindow().getDecorView());
    }

    public static <T extends BannerBean> Banner<T> create(View view) {
        //静态工厂方法
        //方法名比构造方法要清晰
        return new Banner<T>(view);
    }

    private Context mContent;
    private List<T> mData;
    private RelativeLayout mViewRoot;//最外层布局
    private LinearLayout mIndications;//指示器
    private ViewPager mVp;

    private int mRadius = 0;//圆角
    private double mScaleXY = 0.4375;
    private int mSpaceX = 0;

    private Timer mTimer;//计时器
    private int mCurrPosition;
    private int mLastPosition;
    private long mLastTime;
    private final BannerHandler mHandler;
    private BannerAdapter.OnPositionClickListener onPositionClickListener;
    private BannerAdapter<T> mAdapter;

    private Banner() {
        mHandler = new BannerHandler(this);
    }

    private Banner(View view) {
        this();
        mData = new ArrayList<>();
        mContent = view.getContext();
        mViewRoot = view.findViewById(R.id.banner_rl_root);
        mIndications = view.findViewById(R.id.banner_ll_indication);
        mVp = view.findViewById(R.id.banner_vp);
        // The timer stops while the pager is off screen and restarts on reattach, but only once an
        // adapter exists, that is after the first non-empty data.
        mVp.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mAdapter != null) {
                    start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
        });
    }


    /**
     * Only this setter recomputes the height, so spaceX must be set before scaleXy for its margin
     * to count.
     */
    public Banner<T> scaleXy(double scaleXY) {
        this.mScaleXY = scaleXY;
        setHeight(mViewRoot);
        return this;
    }

    public Banner<T> spaceX(int spaceX) {
        this.mSpaceX = spaceX;
        return this;
    }

    /**
     * The radius reaches the adapter only when it is first created, so set it before the first
     * non-empty data.
     */
    public Banner<T> radius(int radius) {
        this.mRadius = radius;
        return this;
    }

    public void setNewData(List<T> data) {
        mData.clear();
        addData(data);
    }

    public void addData(List<T> data) {
        // A list longer than one item is already padded, e.g. [C,A,B,C,A], and is cut back to
        // [A,B,C] before new items are appended; a single item is never padded.
        if (mData.size() > 1) {
            // Drop the two end copies so the list is wrapped only once
            mData.remove(mData.size() - 1);
            mData.remove(0);
        }
        if (data != null) {
            this.mData.addAll(data);
        }

        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public boolean isEmpty(){
        return mData.isEmpty();
    }

    /**
     * With ScreenUtils.WIDTH 1080, spaceX 0 and the default ratio 0.4375, the height is (int)
     * 472.5 = 472 px.
     */
    private void setHeight(View view) {//动态给控件设置高度
        //拿到布局参数
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) { //没有布局参数时自己创建
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(300));
        }
        //开始给布局参数设置值
        //获取宽度
        int width = ScreenUtils.WIDTH - ScreenUtils.dp2px(mSpaceX);
        //根据宽度和宽高比获取高度
        int height = (int) (width * mScaleXY);
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public void notifyDataSetChanged() {
        if (mData == null || mData.size() == 0) {
            LogUtils.w("data empty");
            return;
        }

        // For [A,B,C], the first add gives [A,B,C,A], then the entry at size-2 (C) goes in front,
        // giving [C,A,B,C,A]; real pages sit at 1 to size-2.
        if (mData.size() > 1) {
            //最后一位添加进第一个条目的数据
            mData.add(mData.get(0));
            //开始位置添加最后一个
            mData.add(0, mData.get(mData.size() - 2));
        }

        // Later updates reuse the adapter, which already holds this same list, and only rebuild
        // the dots; the pager listener and timer are already in place.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            addPoint();
            return;
        }

        mAdapter = new BannerAdapter<>(mContent, mData);
        mAdapter.setRadius(mRadius);

        mVp.setAdapter(mAdapter);
        mVp.addOnPageChangeListener(this);

        if (mData.size() > 1) {
            mVp.setCurrentItem(1);
        }

        mAdapter.setOnPositionClickListener(onPositionClickListener);

        addPoint();
        start();
    }

    /**
     * Dots at index 0 and size-1 stand for the padding copies and are hidden; with one unpadded
     * item, that single dot is hidden too.
     */
    private void addPoint() {
        mIndications.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            View point = new View(mContent);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
            layoutParams.setMargins(ScreenUtils.dp2px(2), 0, ScreenUtils.dp2px(2), 0);
            point.setLayoutParams(layoutParams);
            if (i == mCurrPosition) {
                point.setBackgroundResource(R.drawable.shap_circle_white);
            } else {
                point.setBackgroundResource(R.drawable.shap_circle_tranwhite);
            }
            mIndications.addView(point, i);
            if (i == 0 || i == mData.size() - 1) {
                point.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The null check keeps reattaching from scheduling a second timer; the first tick comes after
     * TIME, then one every TIME (8 s).
     */
    private void start() {
        if (mTimer != null) {
            return;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //计时器运行在子线程,通过handler切换到主线程处理
                mHandler.sendEmptyMessage(BannerHandler.TIMER);
            }
        }, TIME, TIME);
    }

    @Override
    public void onTimmer() {
        // A tick is skipped if a page was selected less than MIN_TIME (5 s) ago, so a manual swipe
        // just before a tick delays auto-scroll to the next one.
        if (Math.abs(System.currentTimeMillis() - mLastTime) < MIN_TIME) {
            return;
        }
        if (mAdapter == null || mData == null || mData.size() == 0) {
            return;
        }
        // The modulo keeps the index inside the padded list; moving onto the trailing copy is
        // allowed, and onPageChangeAfter then jumps to position 1.
        mVp.setCurrentItem((mCurrPosition + 1) % mData.size());
    }

    @Override
    public void onPageChangeAfter() {
        // Runs 100 ms later so the smooth scroll can settle; with [C,A,B,C,A], landing on 0 jumps
        // to 3 and landing on 4 jumps to 1.
        mVp.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCurrPosition == 0) {
                    mVp.setCurrentItem(mData.size() - 2, false);
                }
                if (mCurrPosition == mData.size() - 1) {
                    mVp.setCurrentItem(1, false);
                }
            }
        }, 100);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The previous position is kept only so selectPoint can dim its dot; the timestamp feeds
        // the MIN_TIME check in onTimmer.
        mLastPosition = mCurrPosition;
        mCurrPosition = position;
        selectPoint();
        mLastTime = System.currentTimeMillis();
        mHandler.sendEmptyMessage(BannerHandler.PAGECHANGE);
    }

    private void selectPoint() {
        //获取当前被选中的圆点
        View currView = mIndications.getChildAt(mCurrPosition);
        //获取上次被选中
        View lastView = mIndications.getChildAt(mLastPosition);

        if (currView != null) {
            currView.setBackgroundResource(R.drawable.shap_circle_white);
        }

        if (lastView != null) {
            lastView.setBackgroundResource(R.drawable.shap_circle_tranwhite);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public void setOnPositionClickListener(BannerAdapter.OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
        if (mAdapter != null) {
            mAdapter.setOnPositionClickListener(onPositionClickListener);
        }
    }
}
