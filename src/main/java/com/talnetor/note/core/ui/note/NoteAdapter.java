/*
 * Lists notes as rows grouped by calendar day; each row shows its category avatar, signed amount,
 * weekday and date, and opens a preview of its note when tapped. Day boundaries come from
 * comparing each note's formatted day string with its neighbours', so a day is a run of adjacent
 * items. The first and last rows of a run get distinct background shapes, and only the first row
 * shows the date panel and the day's total. showDate lets the owner hide the date panel on those
 * first rows.
 */
package com.talnetor.note.core.ui.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.binding2.DetailBinding;
import app.note.TextAvatarHelper;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.screen.DateUtils;
import app.screen.NumberUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.AppNavigator;

import java.util.List;

public class NoteAdapter extends BaseListAdapter<TNote> {
    private boolean showDate = true;

    public NoteAdapter(List<TNote> data, Context context) {
        super(data, context);
    }

    /**
     * 检查当前项是否为同一天数据的最后一个
     * @param position 当前位置
     * @return true 表示是同一天的最后一个项
     */
    private boolean isLastOfDay(int position) {
        // 如果是最后一个项，直接返回true
        if (position == items.size() - 1) {
            return true;
        }
        // 比较当前项和下一项的日期是否相同
        return !DateUtils.formatTime(items.get(position).getTimeLong(), "yyyy年MM月dd日")
                .equals(DateUtils.formatTime(items.get(position + 1).getTimeLong(), "yyyy年MM月dd日"));
    }

    /**
     * Uses the same day-string comparison as isLastOfDay, but against the previous item, so a day
     * with one note is both first and last. Comparing formatted dates rather than timestamps puts
     * 23:59 and 00:01 of the next date on different days.
     */
    private boolean isFirstOfDay(int position) {
        // 如果是第一个项，直接返回true
        if (position == 0) {
            return true;
        }
        // 比较当前项和上一项的日期是否相同
        return !DateUtils.formatTime(items.get(position).getTimeLong(), "yyyy年MM月dd日")
                .equals(DateUtils.formatTime(items.get(position - 1).getTimeLong(), "yyyy年MM月dd日"));
    }

    /**
     * Takes effect on the next getView call and does not redraw by itself.
     */
    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflateItemView(LayoutIds.noteDetailItem);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TNote note = items.get(position);
        // The holder's click listener is attached only once, when the row is created. The note
        // must be rebound on every call, or a recycled row would open the note it showed last.
        holder.bind(note);
        Drawable d = TextAvatarHelper.createAvatar(note.getClassify());

        holder.binding.iconStart.setImageDrawable(d);
        holder.binding.titleText.setText(note.getClassify());
        // Type times amount gives the signed value; for example, type -1 and amount 20 give -20.
        AppNavigator.setAmountText(holder.binding.subtitleText, note.getType() * note.getAmount());
        holder.binding.valueText.setText(note.getCount());
        // Pattern E gives the short weekday name for the default locale.
        holder.binding.countText.setText(DateUtils.formatTime(note.getTimeLong(), "E"));
        holder.binding.dateText.setText(DateUtils.formatTime(note.getTimeLong(), "yyyy年MM月dd日"));

        // A lone note uses detail_shape, the first of several uses detail_shape3, the last uses
        // detail_shape2, and middle rows get a plain background colour.
        if (isFirstOfDay(position) && isLastOfDay(position)) {
            holder.binding.leftPanel.setVisibility(showDate ? View.VISIBLE : View.GONE);
            holder.binding.rightPanel.setBackgroundResource(DrawableRes.detail_shape);
        } else if (isFirstOfDay(position)) {
            holder.binding.leftPanel.setVisibility(showDate ? View.VISIBLE : View.GONE);
            holder.binding.rightPanel.setBackgroundResource(DrawableRes.detail_shape3);
        } else if (isLastOfDay(position)) {
            holder.binding.leftPanel.setVisibility(View.GONE);
            holder.binding.rightPanel.setBackgroundResource(DrawableRes.detail_shape2);
        } else {
            holder.binding.leftPanel.setVisibility(View.GONE);
            holder.binding.rightPanel.setBackgroundColor(ColorUtils.getColor(ColorRes.itemBackground)); // 设置默认背景色
        }
        if (isFirstOfDay(position)) {
            // The day total is shown on the first row only, computed by sumSameDayAmount from this
            // index.
            holder.binding.statusText.setText(NumberUtils.formatDecimal(AppNavigator.sumSameDayAmount(items, position)));
        } else {
            holder.binding.statusText.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        DetailBinding binding;
        private TNote note;

        /**
         * The press-scale effect and the tap listener are set once for each inflated row.
         */
        ViewHolder(@NonNull View view) {
            binding = DetailBinding.bind(view);
            com.blankj.utilcode.util.ClickUtils.applyPressedViewScale(binding.rightPanel);
            binding.rightPanel.setOnClickListener(this::onDeleteClick);
        }

        private void onDeleteClick(View view) {
            // Opens the note last passed to bind, with 1000 as the second argument.
            AppNavigator.openNotePreview(note, 1000);
        }

        public void bind(TNote data) {
            this.note = data;
        }
    }
}
