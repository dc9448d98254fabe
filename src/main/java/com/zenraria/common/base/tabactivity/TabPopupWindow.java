/*
 * Full-width drop-down that lays tab titles out in a four-column staggered grid and reports taps
 * to one listener. The constructor inflates the content and installs the item handler, so
 * setNewData, setOnItemClickListener and setCurrentItem can be called any time after it. Tapping
 * an item highlights it and then passes its index to the listener. Tapping the spacer view closes
 * the window.
 */
package com.zenraria.common.base.tabactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenraria.common.R;

import java.util.List;

public class TabPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private StaggeredTextAdapter mStaggeredTextAdapter;

    public TabPopupWindow(Context context) {
        super(context);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(null);
        this.mContext = context;

        PopupWindow mPopWindow = new PopupWindow();
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_tab_home, null);
        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.popup_recycleview);
        recycleView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        // The grid starts with no data; titles arrive later through setNewData.
        mStaggeredTextAdapter = new StaggeredTextAdapter(null);
        recycleView.setAdapter(mStaggeredTextAdapter);
        this.setContentView(view);
        //设置外部可点击
        this.setOutsideTouchable(true);
        this.setFocusable(false);

        view.findViewById(R.id.popup_view_space).setOnClickListener(this);

        mStaggeredTextAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The highlight is set and the grid redrawn before the listener runs. This way the new
            // selection shows even if the listener dismisses the window right away.
            mStaggeredTextAdapter.setPosition(position);
            mStaggeredTextAdapter.notifyDataSetChanged();
            //回调点击事件
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position);
        });
    }

    public void setNewData(List<TabTitle> mTabs) {
        mStaggeredTextAdapter.setNewData(mTabs);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    public void setCurrentItem(int currentItem) {
        // A full refresh is used because two cells change color. For example, moving from 0 to 3
        // turns cell 0 gray and cell 3 red.
        mStaggeredTextAdapter.setPosition(currentItem);
        mStaggeredTextAdapter.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
