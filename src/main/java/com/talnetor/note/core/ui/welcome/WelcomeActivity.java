/*
 * Shows a swipeable splash pager of three remote images with a row of dot indicators, then opens
 * the main screen. initView builds one ImageView and one dot per URL, loads each image with Glide
 * and stores the app version code. setupListeners hooks onPageSelected, which moves the
 * highlighted dot. Only a tap on the last image routes to "/myapp/main" and finishes this screen.
 */
package com.talnetor.note.core.ui.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.storage.Prefs;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import app.screen.AppInfoUtils;
import app.screen.DensityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.BaseActivity;
import imageloader.GlideImageLoader;
import pager.ViewPagerAdapter;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    ViewPager viewPager;

    LinearLayout dotsLayout;

    /**
     * Index of the dot currently drawn as selected; it starts at 0 to match the dot that addDot
     * highlights first.
     */
    private int currentPage = 0;
    private final String[] imageUrls = {
            "https://oss.app.example/2/splash/w11.png",
            "https://oss.app.example/2/splash/w12.png",
            "https://oss.app.example/2/splash/w13.png"
    };
    /**
     * Sized from imageUrls, so each URL has exactly one view and, through addDot, one dot at the
     * same index.
     */
    private final ImageView[] imageViews = new ImageView[imageUrls.length];

    @Override
    protected void initView() {
        toolbar.setVisibility(View.GONE);
        clearTopMargin();
        showLoadingView();
        viewPager = findViewById(ViewIds.welcomeViewPager);
        dotsLayout = findViewById(ViewIds.welcomeDotsLayout);

        for (int i = 0; i < imageUrls.length; i++) {
            imageViews[i] = new ImageView(this);
            imageViews[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideImageLoader.getInstance().display(imageViews[i], imageUrls[i]);

            addDot(i);
        }
        // Only the last page is tappable; earlier pages can only be swiped past.
        imageViews[imageViews.length - 1].setOnClickListener(this::onEnterClick);
        viewPager.setAdapter(new ViewPagerAdapter(imageViews));
        trackLaunch();
    }

    private void addDot(int index) {
        View dot = new View(this);
        // Each dot is 10dp wide with 5dp margins on each side, so dot centres sit 20dp apart.
        dot.setBackgroundResource(index == 0 ? DrawableRes.dotSelected : DrawableRes.dotUnselected);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtils.dpToPx(10), DensityUtils.dpToPx(10));
        params.setMargins(DensityUtils.dpToPx(5), 0, DensityUtils.dpToPx(5), 0);
        dot.setLayoutParams(params);
        dotsLayout.addView(dot);
    }

    private void onEnterClick(View view) {
        ARouter.getInstance()
                .build("/myapp/main")
                .navigation();
        finish();
    }
    private void trackLaunch() {
        // Saves the current version code under "note_a" each time the pager is built.
        Prefs.putInt("note_a", AppInfoUtils.getVersionCode());
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.activityWelcome;
    }

    @Override
    protected void setupStatusBar() {
        BarUtils.transparentStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearTopMargin();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupListeners() {
        // Without this registration onPageSelected never runs and the first dot stays highlighted.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void onPageSelected(int position) {
        // Dot child indexes equal page indexes because the dots were added in URL order; for
        // example, swiping from 0 to 1 clears dot 0, then highlights dot 1.
        dotsLayout.getChildAt(currentPage).setBackgroundResource(DrawableRes.dotUnselected);
        dotsLayout.getChildAt(position).setBackgroundResource(DrawableRes.dotSelected);
        currentPage = position;
    }
}
