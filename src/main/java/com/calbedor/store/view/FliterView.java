/*
 * Sort bar with four tabs and a layout toggle. The first tab opens a FliterPopupWindow whose
 * choices give order indexes 0 to 2; the second and third tabs give 3 and 4; the fourth flips
 * between 5 and 6. Each index change updates which tab is selected and passes mOrders.get(index)
 * to the listener, so the list given to setOrders is read by index. The toggle icon switches the
 * span between 1 and 2, posts it on the event bus as SPAN_CHANGE and redraws the icon.
 */
package com.calbedor.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.common.constants.Res;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.store.R;

import java.util.List;

public class FliterView extends FrameLayout implements View.OnClickListener{
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private FliterPopupWindow mPopupWindow;
    private LinearLayout mLl1;
    private OnOrderChangedListener mOnOrderChangedListener;
    /**
     * Current order index, 0 to 6; it picks both the selected tab and the entry read from mOrders.
     */
    private int mOrderIndex = 0;
    private List<Integer> mOrders;
    private ImageView mIvSpan;
    /**
     * Layout span, 1 or 2; refreshSpan draws a list icon for 1 and a grid icon for 2.
     */
    private int mSpan = 2;

    public FliterView(Context context) {
        this(context, null);
    }

    public FliterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FliterView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FliterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument FrameLayout constructor exists only from API level 21; every shorter
        // constructor funnels here.
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The popup must exist before initListenter attaches its listener, and the layout must be
        // inflated before views are looked up.
        initFirst();
        initView();
        initListenter();
    }

    private void initFirst() {
        mPopupWindow = new FliterPopupWindow(getContext());
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_fliter, this);
        mTv1 = (TextView) findViewById(R.id.view_fliter_tv_1);
        mTv2 = (TextView) findViewById(R.id.view_fliter_tv_2);
        mTv3 = (TextView) findViewById(R.id.view_fliter_tv_3);
        mTv4 = (TextView) findViewById(R.id.view_fliter_tv_4);
        mLl1 = (LinearLayout) findViewById(R.id.view_fliter_ll_1);
        mIvSpan = (ImageView) findViewById(R.id.view_fliter_iv_span);

        // Starts with the up arrow, the same text that case 5 restores.
        mTv4.setText(Res.getStr(R.string.quanhou) + "↑");
    }

    private void initListenter() {
        addOnclickListener(R.id.view_fliter_ll_1, this);
        addOnclickListener(R.id.view_fliter_ll_2, this);
        addOnclickListener(R.id.view_fliter_ll_3, this);
        addOnclickListener(R.id.view_fliter_ll_4, this);
        addOnclickListener(R.id.view_fliter_iv_span, this);
        mPopupWindow.setmOnCheckedChangeListener(new FliterPopupWindow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int orderIndex) {
                mOrderIndex = orderIndex;
                onOrderChanged();
            }
        });
    }

    private void addOnclickListener(int viewId, OnClickListener onclickListener) {
        View viewById =  findViewById(viewId);
        // Missing ids are skipped, so a layout without one of these views still inflates and
        // works.
        if(viewById != null) {
            viewById.setOnClickListener(onclickListener);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.view_fliter_ll_1) {
            mPopupWindow.showAsDropDown(mLl1);
        } else if(id == R.id.view_fliter_ll_2) {
            mOrderIndex = 3;
            onOrderChanged();
        } else if(id == R.id.view_fliter_ll_3) {
            mOrderIndex = 4;
            onOrderChanged();
        } else if(id == R.id.view_fliter_ll_4) {
            // Toggle between ascending (5) and descending (6)
            if(mOrderIndex == 5) {
                mOrderIndex = 6;
            } else if(mOrderIndex == 6) {
                mOrderIndex = 5;
            } else
                mOrderIndex = 5;
            onOrderChanged();
        } else if(id == R.id.view_fliter_iv_span) {
            EventMessage eventMessage = new EventMessage();
            eventMessage.type = "SPAN_CHANGE";
            // Flip: 2 becomes 1 and 1 becomes 2; any other value becomes 1.
            mSpan = mSpan == 1 ? 2 : 1;
            eventMessage.data = mSpan;
            EventBusUtils.post(eventMessage);
            refreshSpan();
        }
    }

    private void onOrderChanged() {
        switch (mOrderIndex) {
            case 0:
            case 1:
            case 2:
                mTv1.setSelected(true);
                mTv2.setSelected(false);
                mTv3.setSelected(false);
                mTv4.setSelected(false);
                break;
            case 3:
                // Leaving the popup's orders also clears its radio check, without a report back to
                // this view.
                mPopupWindow.clearCheck();
                mTv1.setSelected(false);
                mTv2.setSelected(true);
                mTv3.setSelected(false);
                mTv4.setSelected(false);
                break;
            case 4:
                mPopupWindow.clearCheck();
                mTv1.setSelected(false);
                mTv2.setSelected(false);
                mTv3.setSelected(true);
                mTv4.setSelected(false);
                break;
            case 5:
                mPopupWindow.clearCheck();
                mTv1.setSelected(false);
                mTv2.setSelected(false);
                mTv3.setSelected(false);
                mTv4.setSelected(true);
                mTv4.setText(Res.getStr(R.string.quanhou) + "↑");
                break;
            case 6:
                // Index 6 is reached only from 5, so the tab states set there still hold and only
                // the arrow flips.
                mTv4.setText(Res.getStr(R.string.quanhou) + "↓");
                break;
        }
        if(mOnOrderChangedListener != null) {
            // mOrders must be set and hold at least seven entries before a listener sees a change,
            // or this get throws.
            mOnOrderChangedListener.onOrderChanged(mOrders.get(mOrderIndex));
        }
    }

    public void setOrders(List<Integer> orders) {
        mOrders = orders;
    }

    public interface OnOrderChangedListener {
        void onOrderChanged(int order);
    }

    public void setOnOrderChangedListener(OnOrderChangedListener onOrderChangedListener) {
        mOnOrderChangedListener = onOrderChangedListener;
    }

    /**
     * Shows or hides the third tab, so index 4 can only be picked while it is visible.
     */
    public void setLaraeCouponEnable(boolean enable) {
        ((LinearLayout) findViewById(R.id.view_fliter_ll_3)).setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setSpanEnable(boolean enable) {
        mIvSpan.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setSpan(int type) {
        // Unlike the icon tap, setting the span here posts no event.
        mSpan = type;
        refreshSpan();
    }
    public void  refreshSpan(){
        // Values other than 1 or 2 leave the current icon unchanged.
        if(mSpan == 1) {
            mIvSpan.setImageDrawable(Res.getDrawable(R.drawable.icon_span_list));
        }
        if(mSpan == 2) {
            mIvSpan.setImageDrawable(Res.getDrawable(R.drawable.icon_span_glid));
        }
    }
}
