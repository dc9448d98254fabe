/*
 * Binds each PieEntry in the adapter's item list to a row showing a text avatar, the label, its
 * value, its share of the total and a progress bar scaled against maxValue. Rows are reused
 * through a ViewHolder kept in the view's tag. Callers set total and maxValue before the list is
 * drawn, because getView reads both on every bind, and the sign of total picks the bar drawable.
 */
package app.ui.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;

import app.base.BaseListAdapter;

import app.note.TextAvatarHelper;

import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ViewIds;

import app.screen.NumberUtils;

import com.github.mikephil.charting.data.PieEntry;

// 金额列表的适配器
public class NoteAmountAdapter extends BaseListAdapter<PieEntry> {

    public NoteAmountAdapter(Context context) {
        super(context);
    }

    /**
     * Sum that percentages are measured against; its absolute value is the divisor, and its sign
     * chooses the positive or negative bar drawable.
     */
    private float total = 0;

    /**
     * Value that maps to a full bar: an entry equal to abs(maxValue) gives progress 100.
     */
    private float maxValue = 0;

    public void setMaxValue(float value) {
        maxValue = value;
    }

    public void setTotal(float value) {
        total = value;
    }

    static class ViewHolder {
        TextView icon;

        TextView name;

        TextView percent;

        TextView amount;

        ProgressBar progressBar;

        ViewHolder(View view) {
            icon = view.findViewById(ViewIds.itemIcon);
            name = view.findViewById(ViewIds.itemName);
            percent = view.findViewById(ViewIds.itemPercent);
            amount = view.findViewById(ViewIds.itemAmount);
            progressBar = view.findViewById(ViewIds.itemProgress);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // cached in the tag; otherwise the cached holder is reused with no new view lookups.
        if (convertView == null) {
            convertView = inflateItemView(LayoutIds.itemNoteAmount);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PieEntry item = items.get(position);
        Drawable avatarBackground = TextAvatarHelper.createAvatar(item.getLabel());
        holder.icon.setBackground(avatarBackground);
        holder.name.setText(item.getLabel());
        holder.amount.setText(NumberUtils.formatNumber(item.getValue(), "0.##"));
        // Share of the absolute total, e.g. value 25 with total -200 shows 12.5%.
        holder.percent.setText(
                NumberUtils.formatNumber(
                                item.getValue() * 100 / Math.abs(total),
                                "0.##")
                        + "%");

        float progress = item.getValue() * 100 / Math.abs(maxValue);
        holder.progressBar.setProgressDrawable(
                ResourceUtils.getDrawable(total >= 0 ? DrawableRes.progressPositive : DrawableRes.progressNegative));
        // Adding 0.5 before the int cast rounds non-negative progress to the nearest whole number,
        // e.g. 42.6 becomes 43.
        holder.progressBar.setProgress((int) (progress + 0.5));
        // Bars under 1.5 are hidden rather than drawn as a sliver; e.g. value 1 with maxValue 100
        // gives progress 1.0, so the bar is gone.
        if (progress >= 1.5) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        return convertView;
    }
}
