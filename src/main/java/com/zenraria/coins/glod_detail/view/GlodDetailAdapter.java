/*
 * Binds coin records to list rows through a view binding kept on each holder.
 * onCreateDefViewHolder inflates the row binding, and convert fills its four text views from a
 * GlodDetailBean, choosing the sign and colour of the amount. Implementing LoadMoreModule gives
 * the adapter the library's load-more support for paged lists.
 */
package com.zenraria.coins.glod_detail.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.coins.R;
import com.zenraria.coins.databinding.ItemGlodDetailBinding;
import com.zenraria.coins.glod_detail.model.GlodDetailBean;

import res.ColorUtils;

/**
 * One row per coin record: what it was for, when, the coins it added (red) or took (green), and the
 * balance after it.
 */
public class GlodDetailAdapter extends BaseQuickAdapter<GlodDetailBean, GlodDetailAdapter.ViewHolder> implements LoadMoreModule {

    public GlodDetailAdapter() {
        super(R.layout.item_glod_detail);
    }

    /**
     * Overridden so each holder is built from ItemGlodDetailBinding rather than from the layout id
     * given to super, which lets convert reach the views through fields.
     */
    @NonNull
    @Override
    protected ViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemGlodDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, GlodDetailBean bean) {
        ItemGlodDetailBinding binding = holder.binding;
        binding.itemIncomeTvDesc.setText(bean.getName());
        binding.itemIncomeTvTime.setText(bean.getTime());
        // Zero counts as income: 0 shows "+0" and 50 shows "+50", while -30 keeps the minus that
        // String.valueOf gives and takes the expense colour.
        if (bean.getCoins() >= 0) {
            binding.itemIncomeTvAmount.setText("+" + bean.getCoins());
            binding.itemIncomeTvAmount.setTextColor(ColorUtils.getColor(R.color.glodIncome));
        } else {
            binding.itemIncomeTvAmount.setText(String.valueOf(bean.getCoins()));
            binding.itemIncomeTvAmount.setTextColor(ColorUtils.getColor(R.color.glodExpense));
        }
        binding.itemIncomeTvTotal.setText(ColorUtils.getString(R.string.glodDetailBalance, bean.getTotal()));
    }

    public static class ViewHolder extends BaseViewHolder {
        final ItemGlodDetailBinding binding;

        public ViewHolder(ItemGlodDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
