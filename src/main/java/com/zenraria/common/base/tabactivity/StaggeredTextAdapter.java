/*
 * Binds each tab title to a text cell and colors it red when its adapter position equals the
 * stored index, gray otherwise. Callers change the index with setPosition and must then refresh
 * the adapter, because setPosition alone redraws nothing.
 */
package com.zenraria.common.base.tabactivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.R;
import com.zenraria.common.constants.Res;

import java.util.List;

public class StaggeredTextAdapter extends BaseQuickAdapter<TabTitle, BaseViewHolder> {

    /**
     * Selected index; it starts at 0, so the first title is red until a caller sets another.
     */
    private int position = 0;

    public StaggeredTextAdapter(List<TabTitle> data) {
        super(R.layout.item_staggered_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabTitle title) {
        helper.setText(R.id.item_staggered_tv, title.getName());
        if (position == getItemPosition(title)) {
            helper.setTextColor(R.id.item_staggered_tv, Res.getColor(R.color.main_red));
        } else {
            helper.setTextColor(R.id.item_staggered_tv, Res.getColor(R.color.font_gray));
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
