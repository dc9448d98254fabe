/*
 * Shows a pager of remotely loaded splash images with one indicator dot per page, and opens
 * MainActivity when the last image is tapped. The image views, the dots and mImages share the same
 * order and count, so index i in one matches index i in the others. initView also stores the
 * current version code under "note_a" each time it runs.
 */
package com.talnetor.note.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.sharepreferences.SPUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.VersionUtils;
import com.talnetor.note.R;
import com.talnetor.note.ui.main.MainActivity;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	ViewPager mViewPager;
	LinearLayout mIndications;

	private int mIndex = 0;

	private final String mImages[]=new String[]{
			"https://static.example/2/splash/w11.png",
			"https://static.example/2/splash/w12.png",
			"https://static.example/2/splash/w13.png"
	};

	/**
	 * Sized from mImages, so adding an image adds a page and a dot without other changes.
	 */
	private final ImageView mViews[]=new ImageView[mImages.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewMargin();
	}

	@Override
	protected void initView() {

		mToolbar.setVisibility(View.GONE);
		setContentViewMargin();
		showContentView();

		mViewPager = findViewById(R.id.welcome_viewpager);
		mIndications = findViewById(R.id.welcome_indicators);

		for(int i = 0, len = mImages.length; i < len; i++){
			mViews[i] = new ImageView(this);
			mViews[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageLoader.getInstance().loadImage(mViews[i],mImages[i]);
			initIndications(i);
		}
		// 点击最后一页进入主页
		mViews[mViews.length-1].setOnClickListener(v -> {
			startActivity(new Intent(this, MainActivity.class));
			// Finishing removes the welcome screen, so going back from MainActivity does not
			// return here.
			finish();
		});

		mViewPager.setAdapter(new WelcomeAdapter(mViews));

		writeReadFlag();
	}

	@Override
	protected void initListener() {
		mViewPager.addOnPageChangeListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initStatusBar() {
		BarUtils.transparentStatusBar(this);
	}

	@Override
	protected int onCreateContentViewId() {
		return R.layout.activity_welcome;
	}

	/**
	 * Builds one 10dp round dot with 5dp side margins; only the first starts filled, matching the
	 * pager's initial page 0.
	 */
	private void initIndications(int index) {

		View view = new View(this);
		if(index == 0){
			view.setBackgroundResource(R.drawable.shap_circle_mainred);
		}else{
			view.setBackgroundResource(R.drawable.shap_circle_mainredtran);
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(10),ScreenUtils.dp2px(10));
		params.setMargins(ScreenUtils.dp2px(5),0,ScreenUtils.dp2px(5),0);

		view.setLayoutParams(params);

		mIndications.addView(view);
	}

	private void writeReadFlag() {
		SPUtils.setInt("note_a", VersionUtils.getVersionCode());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// mIndex holds the previously selected page, so only two dots change: moving from page 0
		// to page 2 unfills dot 0, fills dot 2, then sets mIndex to 2.
		mIndications.getChildAt(mIndex).setBackgroundResource(R.drawable.shap_circle_mainredtran);
		mIndications.getChildAt(position).setBackgroundResource(R.drawable.shap_circle_mainred);

		mIndex = position;

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
