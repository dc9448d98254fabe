/*
 * Adapter for the left category list that marks one row as selected: the row whose index equals
 * position gets main_red text on white, and every other row gets font_gray on main_gray.
 * setPosition triggers no redraw, so the owner calls notifyDataSetChanged after changing it.
 */
package com.calbedor.store.ui.home.classify.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.base.base.BaseRecycleAdapter;
import com.zenraria.common.constants.Res;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyBean;

import java.util.List;

public class ClassifyLeftAdapter extends BaseRecycleAdapter<ClassifyBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before anything is tapped.
     */
    private int position;

    public ClassifyLeftAdapter(List<ClassifyBean> data) {
        super(R.layout.item_text_large, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.item_large_tv, item.getName());
        // Compares the bean's index in the data list with the stored position.
        if (position == getItemPosition(item)) {
            helper.setTextColor(R.id.item_large_tv, Res.getColor(R.color.main_red));
            int white = Res.getColor(R.color.white);
            helper.setBackgroundColor(R.id.item_large_tv, white);
        } else {
            helper.setTextColor(R.id.item_large_tv, Res.getColor(R.color.font_gray));
            int mainBg = Res.getColor(R.color.main_gray);
            helper.setBackgroundColor(R.id.item_large_tv, mainBg);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Sets its own vertical LinearLayoutManager on attach, so the host RecyclerView needs none
        // from its layout or the fragment.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
