/*
 * Binds TNote records to list rows. Each row shows its amount in an income or expense column, a
 * day header with that day's net total above the first row of each day, and a month header above
 * the first row of each month. Tapping a row's classify icon or body toggles it as the selected
 * row, kept in curr_position. The selected row slides in delete and edit buttons, and the
 * previously selected row (last_position) slides them back out and hides them through a 200 ms
 * handler message. Delete asks for confirmation, removes the note through SqliteExecute and asks
 * the hosting MainActivity to refresh; edit opens EditActivity with the note. Headers are placed
 * by comparing each row with the one before it, so mData must keep notes of the same day and month
 * next to each other.
 */
package com.talnetor.note.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.common.constants.Res;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseListAdapter;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.constants.InClass;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.note.EditActivity;
import com.talnetor.note.utils.AmiUtils;
import com.talnetor.note.utils.NoteUtils;

import java.io.Serializable;
import java.util.List;

public class HomeAdapter extends BaseListAdapter<TNote> {

    /**
     * Row whose buttons animate closed on its next bind; -1 means none. getView resets it to -1
     * after starting that animation once, so later binds of the row just hide the buttons.
     */
    private int last_position = -1;
    /**
     * Index of the expanded row, -1 for none. delete() and the edit button read the note from this
     * index, so it must still point into mData when they run.
     */
    private int curr_position = -1;

    public HomeAdapter(List<TNote> data, Context context) {
        super(data, context);
    }

    /**
     * HomeFragment's scroll listener sets this, then clears curr_position, so a scroll closes the
     * open row with the same animation a tap would use.
     */
    public void setLast_position(int last_position) {
        this.last_position = last_position;
    }

    public int getCurr_position() {
        return curr_position;
    }

    public void setCurr_position(int curr_position) {
        this.curr_position = curr_position;
    }

    /**
     * Rows are recycled through the ViewHolder tag, so every branch below sets both the visible
     * and the hidden state and overwrites texts; otherwise a reused view would keep the previous
     * row's content.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemViewFromLayout(R.layout.item_frag_main_note);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TNote note = mData.get(position);

        // A type of zero or more counts as income and a negative type as expense; the other column
        // is cleared because the view may be recycled. Example: type -1 with classify "X" and
        // amount 12.50 puts "X 12.5" in the expense column.
        if (note.getType() >= 0) {
            //收入
            holder.itemFragMainNoteTvOut.setText("");
            holder.itemFragMainNoteTvIn.setText(note.getClassify() + " " + DoubleUtils.cutDecimal(note.getAmount(), "0.##"));
        }
        if (note.getType() < 0) {
            //支出
            holder.itemFragMainNoteTvIn.setText("");
            holder.itemFragMainNoteTvOut.setText(note.getClassify() + " " + DoubleUtils.cutDecimal(note.getAmount(), "0.##"));
        }

        // The day header appears on the first row and wherever the day text differs from the
        // previous row's. The sign of the computed total picks the layout: zero or more uses the
        // income oval, with the day in the right text and the total in the left; a negative total
        // swaps the two sides.
        if (position == 0 || !note.getTime_text_day().equals(mData.get(position - 1).getTime_text_day())) {

            holder.itemFragMainNoteLlTime.setVisibility(View.VISIBLE);
            double total = NoteUtils.calculateCurrDateInOut(mData, position);
            if (total >= 0) {
                holder.itemFragMainNoteVTotal.setBackgroundResource(R.drawable.shap_bac_oval_font_in);
                holder.itemFragMainNoteTvDayRight.setTextColor(Res.getColor(R.color.font_gray));
                NoteUtils.setDayText(holder.itemFragMainNoteTvDayRight, note.getTime_long());
                NoteUtils.setInOutText(holder.itemFragMainNoteTvDayLeft, total);
            } else {
                holder.itemFragMainNoteVTotal.setBackgroundResource(R.drawable.shap_bac_oval_font_out);
                holder.itemFragMainNoteTvDayLeft.setTextColor(Res.getColor(R.color.font_gray));
                NoteUtils.setDayText(holder.itemFragMainNoteTvDayLeft, note.getTime_long());
                NoteUtils.setInOutText(holder.itemFragMainNoteTvDayRight, total);
            }
        } else {
            holder.itemFragMainNoteLlTime.setVisibility(View.GONE);
        }

        // The month header follows the same first-row-or-changed rule, using the month text.
        if (position == 0 || !note.getTime_text_month().equals(mData.get(position - 1).getTime_text_month())) {

            holder.itemFragMainNoteLlMonth.setVisibility(View.VISIBLE);
            holder.itemFragMainNoteTvMonth.setText(note.getTime_text_month());
        } else {
            holder.itemFragMainNoteLlMonth.setVisibility(View.GONE);
        }

        // Each clickable view is tagged with its position on every bind, because recycled views
        // otherwise keep a stale index that mListener would read back.
        holder.itemFragMainNoteIvClassify.setBackground(InClass.getDrawable(note.getClassify()));
        holder.itemFragMainNoteIvClassify.setTag(position);
        holder.itemFragMainNoteIvClassify.setOnClickListener(mListener);
        holder.itemFragMainNoteLlNote.setTag(position);
        holder.itemFragMainNoteLlNote.setOnClickListener(mListener);

        // On the expanded row, any pending hide messages for these two buttons are removed before
        // they are shown. A close queued less than 200 ms earlier would otherwise hide them again
        // after they reappear.
        if (position == curr_position) {
            holder.itemFragMainNoteIvDelete.setTag(position);
            holder.itemFragMainNoteIvChange.setTag(position);
            holder.itemFragMainNoteIvDelete.setOnClickListener(mListener);
            holder.itemFragMainNoteIvChange.setOnClickListener(mListener);

            mHandler.removeMessages(0, holder.itemFragMainNoteIvDelete);
            mHandler.removeMessages(0, holder.itemFragMainNoteIvChange);
            holder.itemFragMainNoteIvDelete.setVisibility(View.VISIBLE);
            holder.itemFragMainNoteIvChange.setVisibility(View.VISIBLE);

            AmiUtils.translate(holder.itemFragMainNoteIvDelete, (long) 200, ScreenUtils.dp2px(115), 0, 0, 0);
            // The close branch below passes the same ±115 dp values in the opposite order, which
            // reverses this slide.
            AmiUtils.translate(holder.itemFragMainNoteIvChange, (long) 200, -ScreenUtils.dp2px(115), 0, 0, 0);

            // The amount text is blanked while the buttons are shown. The next bind that does not
            // expand this row sets it again.
            if (note.getType() < 0) {
                //支出
                holder.itemFragMainNoteTvOut.setText("");
            } else {
                holder.itemFragMainNoteTvIn.setText("");
            }
        } else {
            // The closing row slides its buttons back and then hides them after 200 ms, matching
            // the animation length. Each message carries the view to hide in obj. Resetting
            // last_position makes this happen only once.
            if (position == last_position) {
                AmiUtils.translate(holder.itemFragMainNoteIvDelete, (long) 200, 0, ScreenUtils.dp2px(115), 0, 0);
                AmiUtils.translate(holder.itemFragMainNoteIvChange, (long) 200, 0, -ScreenUtils.dp2px(115), 0, 0);
                Message delay = Message.obtain();
                delay.obj = holder.itemFragMainNoteIvDelete;
                mHandler.sendMessageDelayed(delay, 200);

                delay = Message.obtain();
                delay.obj = holder.itemFragMainNoteIvChange;
                mHandler.sendMessageDelayed(delay, 200);

                last_position = -1;
            } else {
                holder.itemFragMainNoteIvDelete.setVisibility(View.GONE);
                holder.itemFragMainNoteIvChange.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Reads the row index from the view tag. Example: row 3 is open and row 5 is tapped, giving
     * last=3 and curr=5; tapping row 5 again gives last=5 and curr=-1. notifyDataSetChanged
     * rebinds the rows so getView can run the open and close animations.
     */
    private View.OnClickListener mListener = view -> {
        int position = (Integer) view.getTag();
        switch (view.getId()) {
            case R.id.item_frag_main_note_iv_classify:
            case R.id.item_frag_main_note_ll_note:
                last_position = curr_position;
                if (position == last_position)
                    curr_position = -1;
                else
                    curr_position = position;
                notifyDataSetChanged();
                break;
            // Delete and change act on curr_position rather than on the tag.
            case R.id.item_frag_main_note_iv_delete:
                showDialog();
                break;
            case R.id.item_frag_main_note_iv_change:
                Intent intent = new Intent(mContext, EditActivity.class);
                // The note is put into the Intent as Serializable, so TNote must be serializable
                // at runtime or this cast fails.
                intent.putExtra("data", (Serializable) mData.get(curr_position));
                mContext.startActivity(intent);
                break;
            default:
        }
    };

    private void showDialog() {

        // The left button only dismisses. The right button deletes first and then dismisses.
        new DialogBuilder(mContext)
                .setMessage(Res.getStr(R.string.shifoushanchugaijilu))
                .setLeftButton(new DialogButton(Res.getStr(R.string.quxiao), (dialog, which) -> dialog.dismiss()))
                .setRightButton(new DialogButton(Res.getStr(R.string.queding), (dialog, which) -> {

                    delete();
                    dialog.dismiss();
                }))
                .build();
    }

    private void delete() {

        // mData is not changed here. The list only updates through refreshMainNote, which requires
        // mContext to be a MainActivity or the cast throws.
        SqliteExecute.deleteNote(mData.get(curr_position));
        curr_position = -1;
        ((MainActivity) mContext).refreshMainNote();
    }

    /**
     * After the normal dispatch, hides whatever View is in msg.obj, so every message posted here
     * must carry a View. Message.obtain leaves what at 0, which is what removeMessages(0, view)
     * matches.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            View view = (View) msg.obj;
            view.setVisibility(View.GONE);
        }
    };

    /**
     * Looks up a row's child views once when the row is inflated and keeps them for reuse.
     */
    static class ViewHolder {

        TextView itemFragMainNoteTvDayLeft;
        View itemFragMainNoteVTotal;
        TextView itemFragMainNoteTvDayRight;
        TextView itemFragMainNoteTvIn;
        TextView itemFragMainNoteIvClassify;
        TextView itemFragMainNoteTvOut;
        LinearLayout itemFragMainNoteLlTime;
        LinearLayout itemFragMainNoteLlNote;
        ImageView itemFragMainNoteIvDelete;
        ImageView itemFragMainNoteIvChange;
        TextView itemFragMainNoteTvMonth;
        LinearLayout itemFragMainNoteLlMonth;

        ViewHolder(View view) {
            itemFragMainNoteTvDayLeft = view.findViewById(R.id.item_frag_main_note_tv_day_left);
            itemFragMainNoteVTotal = view.findViewById(R.id.item_frag_main_note_v_total);
            itemFragMainNoteTvDayRight = view.findViewById(R.id.item_frag_main_note_tv_day_right);
            itemFragMainNoteTvIn = view.findViewById(R.id.item_frag_main_note_tv_in);
            itemFragMainNoteIvClassify = view.findViewById(R.id.item_frag_main_note_iv_classify);
            itemFragMainNoteTvOut = view.findViewById(R.id.item_frag_main_note_tv_out);
            itemFragMainNoteLlTime = view.findViewById(R.id.item_frag_main_note_ll_time);
            itemFragMainNoteLlNote = view.findViewById(R.id.item_frag_main_note_ll_note);
            itemFragMainNoteIvDelete = view.findViewById(R.id.item_frag_main_note_iv_delete);
            itemFragMainNoteIvChange = view.findViewById(R.id.item_frag_main_note_iv_change);
            itemFragMainNoteTvMonth = view.findViewById(R.id.item_frag_main_note_tv_month);
            itemFragMainNoteLlMonth = view.findViewById(R.id.item_frag_main_note_ll_month);
        }
    }

}
