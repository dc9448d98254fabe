/*
 * RecyclerView view holder base whose subclasses fill their item view from one model through
 * bindViewHolder.
 */
package com.zenraria.common.base.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecycleView ViewHolder基类
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {


    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindViewHolder(T model);

}
