/*
 * Title bar built from one inflated layout: a left icon button, a center title, a right text
 * label, two right icon buttons with badge texts, and a slot for one custom view. The title, label
 * and icon setters make their part visible and set content and listener in one call. Only a null
 * badge hides a part again. setTextColor and setIconColor recolor the text or all three icon
 * buttons from one color resource.
 */
package com.zenraria.common.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenraria.common.R;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.ScreenUtils;

public class TitleView extends FrameLayout {
    private ImageButton mIbLeft;
    private TextView mTvTitle;
    private TextView mTvRight;
    private RelativeLayout mRlCustom;
    private ImageButton mIbRight1;
    private RelativeLayout mRlRight1;
    private ImageButton mIbRight2;
    private RelativeLayout mRlRight2;

    private LinearLayout mLlRoot;
    private TextView mTvPoint1;
    private TextView mTvPoint2;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_title, this);
        mIbLeft = (ImageButton) findViewById(R.id.title_view_ib_left);
        mTvTitle = (TextView) findViewById(R.id.title_view_tv_title);
        mRlCustom = (RelativeLayout) findViewById(R.id.title_view_rl_custom);
        mIbRight1 = (ImageButton) findViewById(R.id.title_view_ib_right1);
        mTvPoint1 = (TextView) findViewById(R.id.title_view_tv_point1);
        mRlRight1 = (RelativeLayout) findViewById(R.id.title_view_rl_right1);
        mIbRight2 = (ImageButton) findViewById(R.id.title_view_ib_right2);
        mTvPoint2 = (TextView) findViewById(R.id.title_view_tv_point2);
        mRlRight2 = (RelativeLayout) findViewById(R.id.title_view_rl_right2);
        mTvRight = (TextView) findViewById(R.id.title_view_tv_right);

        // mLlRoot receives the background from setTitleBackground, not this FrameLayout itself.
        mLlRoot = (LinearLayout) findViewById(R.id.title_view_ll);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setVisibility(VISIBLE);
        mTvTitle.setText(title);
    }

    /**
     * The label stays visible once set; a later call only replaces its text and listener.
     */
    public void setTvRight(CharSequence title, OnClickListener listener) {
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(title);
        mTvRight.setOnClickListener(listener);
    }

    public void setTvPoint1(CharSequence point) {
        setTvPoint(mTvPoint1, point);
    }

    public void setTvPoint2(CharSequence point) {
        setTvPoint(mTvPoint2, point);
    }

    /**
     * 设置角标
     *
     * @param tv
     * @param point 为null时隐藏，为空时只显示小红点，否则显示文字
     */
    private void setTvPoint(TextView tv, CharSequence point) {
        // Null hides the badge and leaves its size and text as they were.
        if (point == null) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(VISIBLE);
        // Empty text shrinks the badge to a 7 dp square, a plain dot. Any text restores
        // wrap-content so the badge grows with it, for example to fit "99". The casts require the
        // badge's parent to be a RelativeLayout.
        if (TextUtils.isEmpty(point)) {
            //只显示小红点
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            params.width = ScreenUtils.dp2px(7);
            params.height = ScreenUtils.dp2px(7);
            tv.setLayoutParams(params);
            tv.setText(point);
        } else {
            tv.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);
            tv.setText(point);
        }
    }

    public void setIbLeft(int resImg, OnClickListener listener) {
        mIbLeft.setVisibility(VISIBLE);
        mIbLeft.setImageDrawable(Res.getDrawable(resImg));
        mIbLeft.setOnClickListener(listener);
    }

    public void setIbRight1(int resImg, OnClickListener listener) {
        setIbRight(mRlRight1, mIbRight1, resImg, listener);
    }

    public void setIbRight2(int resImg, OnClickListener listener) {
        setIbRight(mRlRight2, mIbRight2, resImg, listener);
    }

    /**
     * This shows the container rlRight rather than the button alone. The button's own visibility
     * is left as the layout sets it.
     */
    private void setIbRight(RelativeLayout rlRight, ImageButton ibRight, int resImg, OnClickListener listener) {
        rlRight.setVisibility(VISIBLE);
        ibRight.setImageDrawable(Res.getDrawable(resImg));
        ibRight.setOnClickListener(listener);
    }

    public void setCustomView(View customView) {
        // Only the first custom view is added, sized to match the slot in both directions. A
        // second setCustomView is ignored and leaves the first view in place.
        if (mRlCustom.getChildCount() == 0) {
            mRlCustom.addView(customView,
                    new RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setTitleBackground(Drawable background) {
        mLlRoot.setBackground(background);
    }

    public void setTextColor(int textColorId) {
        // The value is resolved through Res, so textColorId is a color resource, not a color
        // value. For example, R.color.main_red colors both the title and the right label.
        mTvTitle.setTextColor(Res.getColor(textColorId));
        mTvRight.setTextColor(Res.getColor(textColorId));
    }

    public void setIconColor(int colorId) {
        //tint是附加作用在图标上的颜色
        mIbLeft.setImageTintList(ColorStateList.valueOf(Res.getColor(colorId)));
        mIbRight1.setImageTintList(ColorStateList.valueOf(Res.getColor(colorId)));
        mIbRight2.setImageTintList(ColorStateList.valueOf(Res.getColor(colorId)));
    }
}
