/*
 * Grid adapter for FilterPopup that shows each option's label and colors the one at
 * selectedPosition differently from the rest.
 */
package app.tabs2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ids.tabs.ColorIds;
import app.ids.tabs.LayoutIds;
import app.ids.tabs.ViewIds;

import java.util.List;

import res.ColorUtils;

public class OptionAdapter extends BaseQuickAdapter<OptionItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first option is highlighted until a position is set. Setting it does not
     * redraw by itself; callers must notify the adapter.
     */
    private int selectedPosition = 0;

    public OptionAdapter(List<OptionItem> data) {
        super(LayoutIds.optionItem, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OptionItem optionItem) {
        viewHolder.setText(ViewIds.itemText, optionItem.getLabel());
        viewHolder.setTextColor(ViewIds.itemText, ColorUtils.getColor(selectedPosition == getItemPosition(optionItem) ? ColorIds.selectedText : ColorIds.normalText));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
