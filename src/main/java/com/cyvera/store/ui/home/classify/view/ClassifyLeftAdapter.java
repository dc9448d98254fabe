/*
 * Binds top-level categories into the left list and highlights the row at selectedPosition with
 * the selected text and background colors; every other row gets the normal colors. The caller sets
 * the selection and must notify the adapter so that rows are redrawn. A vertical
 * LinearLayoutManager is installed whenever the adapter is attached to a list.
 */
package com.cyvera.store.ui.home.classify.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvera.store.bean.ClassifyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import resource.ColorRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import res.ColorUtils;

import java.util.List;

public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition;

    public ClassifyLeftAdapter(List<ClassifyBean> data) {
        super(LayoutRes.item_classify_left, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyBean item) {
        holder.setText(ViewIds.classify_left_name, item.getName());
        // Compares the item's index in the data with the selection, because convert receives the
        // item rather than its position.
        if (selectedPosition == getItemPosition(item)) {
            holder.setTextColor(ViewIds.classify_left_name, ColorUtils.getColor(ColorRes.classify_selected_text));
            holder.setBackgroundColor(ViewIds.classify_left_name, ColorUtils.getColor(ColorRes.classify_selected_background));
        } else {
            holder.setTextColor(ViewIds.classify_left_name, ColorUtils.getColor(ColorRes.classify_normal_text));
            holder.setBackgroundColor(ViewIds.classify_left_name, ColorUtils.getColor(ColorRes.classify_normal_background));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new manager replaces any existing one on each attach.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
