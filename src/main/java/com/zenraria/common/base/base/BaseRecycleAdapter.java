/*
 * Thin generic base over BaseQuickAdapter, passing the item layout id and data list straight
 * through.
 */
package com.zenraria.common.base.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseRecycleAdapter<T, K extends com.chad.library.adapter.base.viewholder.BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseRecycleAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
