/*
 * Draws one row per TNote: an icon chosen by InClass from the classify, the classify with its
 * count in brackets, the amount colored by the sign of the note's type, and the date with its
 * weekday. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.talnetor.note.ui.note;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.TimeUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseListAdapter;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.constants.InClass;

import java.util.List;

public class NoteDetailAdapter extends BaseListAdapter<TNote> {


    public NoteDetailAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            convertView = getItemViewFromLayout(R.layout.item_note_detail);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TNote data = mData.get(position);
        Drawable drawable = InClass.getDrawable(data.getClassify());
        holder.img.setBackground(drawable);
        // For a classify X with count 3 the text reads "X【3】".
        holder.tv_class.setText(data.getClassify() + "【" + data.getCount() + "】");
        holder.tvMoney.setText("" + data.getAmount());
        // A negative type gets the outgoing color; zero or positive gets the incoming color, so -1
        // is drawn as spending and 1 as income.
        if (data.getType() < 0) {
            holder.tvMoney.setTextColor(Res.getColor(R.color.font_out));
        } else {
            holder.tvMoney.setTextColor(Res.getColor(R.color.font_in));
        }
        holder.tvTime.setText(TimeUtils.format(data.getTime_long(), "yyyy年MM月dd日"));
        // The same time value is formatted twice: as a full date, and with pattern "E", the
        // day-of-week letter in Java date patterns.
        holder.tvSub.setText(TimeUtils.format(data.getTime_long(), "E"));
        return convertView;
    }

    static class ViewHolder {
        /**
         * A TextView whose background holds the class icon, not an ImageView.
         */
        TextView img;
        TextView tv_class;
        TextView tvTime;
        TextView tvSub;
        TextView tvMoney;


        ViewHolder(View view) {
            img = (TextView) view.findViewById(R.id.item_note_detial_img);
            tv_class = (TextView) view.findViewById(R.id.item_note_detial_class);
            tvTime = (TextView) view.findViewById(R.id.item_note_detial_time);
            tvMoney = (TextView) view.findViewById(R.id.item_note_detial_amount);
            tvSub = (TextView) view.findViewById(R.id.item_note_detial_sub);
        }
    }
}
