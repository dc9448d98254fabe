/*
 * Renders notes as rows grouped under day and month headers, each with a category avatar and a
 * formatted amount, and lets one row at a time be selected to reveal two action buttons. A click
 * on a row's avatar or content flips selectedPosition and redraws the list. getView then slides
 * the buttons in on the selected row and out on the row held in lastPosition, and hideHandler
 * hides those buttons once the animation time has passed. On a selected row, one button opens a
 * confirmation dialog whose delete action removes the note from NoteDao and from items, and the
 * other opens a preview of the note.
 */
package com.talnetor.note.core.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.base.BaseListAdapter;
import app.db.NoteDao;
import app.note.TextAvatarHelper;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.screen.DensityUtils;
import app.screen.NumberUtils;
import res.ColorUtils;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.AnimationUtils;
import com.talnetor.note.core.utils.AppNavigator;

import dialog2.DialogBuilder;
import dialog2.DialogButton;

import java.util.List;

public class NoteListAdapter extends BaseListAdapter<TNote> {
    /**
     * Row that held the selection before the latest click. getView plays the hide animation on it
     * once and then resets it. -1 means no row.
     */
    private int lastPosition = -1;
    /**
     * Row whose action buttons are shown, or -1 for none. deleteSelectedNote and the preview
     * action both index items with it.
     */
    private int selectedPosition = -1;

    /**
     * One listener is shared by every clickable view in every row. It tells views apart by id and
     * reads the row index from the tag that getView sets before attaching it.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener itemClickListener;

    /**
     * 延时隐藏按钮
     */
    @SuppressLint("HandlerLeak")
    private final Handler hideHandler;

    public NoteListAdapter(List<TNote> data, Context context) {
        super(data, context);
        this.itemClickListener = NoteListAdapter.this::onItemClick;
        //延时隐藏
        hideHandler = new Handler(Looper.getMainLooper()) {
            // Each message carries the button to hide in obj and keeps what at 0, the default from
            // Message.obtain, so getView can cancel a pending hide with removeMessages(0, button).
            @Override
            public void dispatchMessage(@NonNull Message msg) {
                super.dispatchMessage(msg);
                View v = (View) msg.obj; // 需要操作的本地按钮
                // 结束动画后就将其隐藏
                v.setVisibility(View.GONE);
            }
        };
    }

    //删除
    private void deleteSelectedNote() {
        // Reads the note at selectedPosition, so this may only run while a row is selected. The
        // index is cleared before the redraw so no row shows buttons afterwards.
        TNote deletedNote = items.get(selectedPosition);
        NoteDao.deleteNote(deletedNote);
        selectedPosition = -1;
        // Removes by object rather than by index, so List.remove drops the first element equal to
        // the note.
        items.remove(deletedNote);
        notifyDataSetChanged();
    }

    private void onItemClick(@NonNull View v) {
        // The tag is the row index that getView stored on this view.
        int position = (int) v.getTag();
        if (v.getId() == ViewIds.noteContentLayout || v.getId() == ViewIds.noteCategory) {
            lastPosition = selectedPosition;
            // Clicking the selected row again deselects it. For example, with row 3 selected,
            // clicking row 3 gives lastPosition 3 and selectedPosition -1, while clicking row 5
            // gives lastPosition 3 and selectedPosition 5.
            selectedPosition = position == selectedPosition ? -1 : position;
            notifyDataSetChanged();
        }
        // The view with id noteEditButton opens the delete confirmation dialog.
        if (v.getId() == ViewIds.noteEditButton) {
            showDeleteDialog();
        }
        //预览
        if (v.getId() == ViewIds.noteDeleteButton) {
            // Opens the note at selectedPosition, not the row in the view's tag, and passes -99.
            AppNavigator.openNotePreview(this.items.get(selectedPosition),-99);
        }
    }

    private static void dismissDialog(final Dialog dialog, final int id) {
        dialog.dismiss();
    }

    /**
     * Deletes the selected note before closing the dialog, so the list is already updated when the
     * dialog goes away.
     */
    private void confirmDelete(final Dialog dialog, final int id) {
        deleteSelectedNote();
        dialog.dismiss();
    }

    /**
     * The positive button carries the cancel label and only dismisses. The neutral button carries
     * the delete label and runs confirmDelete.
     */
    private void showDeleteDialog() {
        new DialogBuilder(context).setMessage(ColorUtils.getString(StringRes.deleteConfirmMessage)).
                setPositiveButton(new DialogButton(ColorUtils.getString(StringRes.cancel), NoteListAdapter::dismissDialog)).
                setNeutralButton(new DialogButton(ColorUtils.getString(StringRes.delete), this::confirmDelete)).build();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoteListAdapter.ViewHolder holder;
        // When the list recycles a row, its cached ViewHolder is reused. Every field below must
        // therefore be written on each branch, or values from another note stay visible.
        if (null == convertView) {
            convertView = inflateItemView(LayoutIds.noteListItem);
            holder = new NoteListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NoteListAdapter.ViewHolder) convertView.getTag();
        }
        final TNote note = items.get(position);

        // Non-negative types put the amount in expenseTextView and clear remarkTextView. Negative
        // types flip the sign and use remarkTextView. With the pattern "0.##", an amount of 12.50
        // shows as 12.5 and 3.0 shows as 3.
        if (note.getType() >= 0) {
            holder.remarkTextView.setText("");
            holder.expenseTextView.setText(note.getClassify() + " " + NumberUtils.formatNumber(note.getAmount(), "0.##"));
        }
        if (note.getType() < 0) {
            holder.expenseTextView.setText("");
            holder.remarkTextView.setText(note.getClassify() + " " + NumberUtils.formatNumber(-note.getAmount(), "0.##"));
        }

        // The day header appears only on the first row of a run of adjacent notes with the same
        // day text, and always on position 0.
        if (position != 0 && note.getTimeTextDay().equals(items.get(position - 1).getTimeTextDay())) {
            holder.timeLayout.setVisibility(View.GONE);
        } else {
            holder.timeLayout.setVisibility(View.VISIBLE);
            // The sign of the day's total picks the bar drawable and decides which text view gets
            // the date label and which gets the amount.
            double dayAmount = AppNavigator.sumSameDayAmount(items, position);
            if (dayAmount >= 0) {
                holder.colorBar.setBackgroundResource(DrawableRes.barIncome);
                holder.incomeTextView.setTextColor(ColorUtils.getColor(ColorRes.textSecondary));
                AppNavigator.setDateLabel(holder.incomeTextView, note.getTimeLong());
                AppNavigator.setAmountText(holder.amountTextView, dayAmount);
            } else {
                holder.colorBar.setBackgroundResource(DrawableRes.barExpense);
                holder.amountTextView.setTextColor(ColorUtils.getColor(ColorRes.textSecondary));
                AppNavigator.setDateLabel(holder.amountTextView, note.getTimeLong());
                AppNavigator.setAmountText(holder.incomeTextView, dayAmount);
            }
        }

        // The month header follows the same rule, using the month text.
        if (position != 0 && note.getTimeTextMonth().equals(items.get(position - 1).getTimeTextMonth())) {
            holder.dateLayout.setVisibility(View.GONE);
        } else {
            holder.dateLayout.setVisibility(View.VISIBLE);
            holder.dateTextView.setText(note.getTimeTextMonth());
        }

        Drawable circleDrawable = TextAvatarHelper.createAvatar(note.getClassify());
        holder.categoryTextView.setBackground(circleDrawable);
        // Tags are reset on every bind, because a recycled view would otherwise keep an old row's
        // index.
        holder.categoryTextView.setTag(position);
        holder.categoryTextView.setOnClickListener(itemClickListener);

        holder.contentLayout.setTag(position);
        holder.contentLayout.setOnClickListener(itemClickListener);
        if (position == selectedPosition) {
            holder.editButton.setTag(position);
            holder.deleteButton.setTag(position);
            holder.editButton.setOnClickListener(itemClickListener);
            holder.deleteButton.setOnClickListener(itemClickListener);

            // Cancels hides still pending on these recycled buttons from an earlier deselect,
            // which would otherwise make them vanish just after being shown.
            hideHandler.removeMessages(0, holder.editButton);
            hideHandler.removeMessages(0, holder.deleteButton);
            holder.editButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);

            // Both buttons animate over 200 with 115dp offsets of opposite sign. The deselect
            // branch passes the offsets in the other argument.
            AnimationUtils.translateView(holder.editButton, 200, DensityUtils.dp2px(115), 0, 0, 0);
            AnimationUtils.translateView(holder.deleteButton, 200, -1 * DensityUtils.dp2px(115), 0, 0, 0);
            final TextView view = note.getType() < 0 ? holder.remarkTextView : holder.expenseTextView;
            view.setText("");
        } else if (position == lastPosition) {
            // Plays the reverse animation once for the row that just lost the selection and queues
            // the hides after the same 200. Resetting lastPosition stops later redraws from
            // replaying it.
            AnimationUtils.translateView(holder.editButton, 200, 0, DensityUtils.dp2px(115), 0, 0);
            AnimationUtils.translateView(holder.deleteButton, 200, 0, -1 * DensityUtils.dp2px(115), 0, 0);
            Message m = Message.obtain();
            m.obj = holder.editButton;
            hideHandler.sendMessageDelayed(m, 200);

            Message m2 = Message.obtain();
            m2.obj = holder.deleteButton;
            hideHandler.sendMessageDelayed(m2, 200);
            lastPosition = -1;
        } else {
            // All other rows hide the buttons outright, which also clears buttons left visible on
            // a recycled view.
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not redraw by itself. The value must be -1 or a valid index into items for delete and
     * preview to work.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Does not redraw. A value other than -1 makes that row's next getView play the hide
     * animation.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Holds the row's child views, found once for each inflated row.
     */
    static class ViewHolder {
        final TextView amountTextView;
        final View colorBar;
        final TextView incomeTextView;
        final TextView expenseTextView;
        final TextView categoryTextView;
        final TextView remarkTextView;
        final LinearLayout timeLayout;
        final LinearLayout contentLayout;
        final AppCompatImageView editButton;
        final AppCompatImageView deleteButton;
        final TextView dateTextView;
        final LinearLayout dateLayout;

        ViewHolder(@NonNull View view) {
            amountTextView = view.findViewById(ViewIds.noteAmount);
            colorBar = view.findViewById(ViewIds.noteColorBar);
            incomeTextView = view.findViewById(ViewIds.noteIncome);
            expenseTextView = view.findViewById(ViewIds.noteExpense);
            categoryTextView = view.findViewById(ViewIds.noteCategory);
            remarkTextView = view.findViewById(ViewIds.noteRemark);
            timeLayout = view.findViewById(ViewIds.noteTimeLayout);
            contentLayout = view.findViewById(ViewIds.noteContentLayout);
            editButton = view.findViewById(ViewIds.noteEditButton);
            deleteButton = view.findViewById(ViewIds.noteDeleteButton);
            dateTextView = view.findViewById(ViewIds.noteDate);
            dateLayout = view.findViewById(ViewIds.noteDateLayout);
        }
    }
}
