/*
 * Binds notes to card rows of a list: getView reuses a recycled row when one is given, finds its
 * child views through a ViewHolder kept in the row's tag, fills them from the note at that
 * position and sets the tap handler. The holder looks up the six child views once per inflated
 * row, so later binds of that row skip the view lookups.
 */
package com.talnetor.note.core.ui.note;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.note.TextAvatarHelper;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.screen.DateUtils;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.AppNavigator;

import java.util.List;

/**
 * The home list's card style: one card per note with category, signed amount, account, date and
 * remark. A tap opens the note's preview.
 */
public class NoteGridAdapter extends BaseListAdapter<TNote> {

    public NoteGridAdapter(List<TNote> data, Context context) {
        super(data, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder stored as the tag; otherwise the tag set here earlier gives the holder back.
        if (null == convertView) {
            convertView = inflateItemView(LayoutIds.noteGridItem);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TNote note = items.get(position);
        holder.iconView.setImageDrawable(TextAvatarHelper.createAvatar(note.getClassify()));
        holder.classifyText.setText(note.getClassify());
        // The type multiplies the amount to give its sign, e.g. a type of -1 with an amount of 25
        // passes -25.
        AppNavigator.setAmountText(holder.amountText, note.getType() * note.getAmount());
        holder.countText.setText(note.getCount());
        holder.dateText.setText(DateUtils.formatTime(note.getTimeLong(), "yyyy年MM月dd日 E"));
        holder.msgText.setText(note.getMsg());
        // The remark view is removed from the layout (GONE) when the remark is null or empty, so
        // the card keeps no blank line.
        holder.msgText.setVisibility(TextUtils.isEmpty(note.getMsg()) ? View.GONE : View.VISIBLE);
        // The listener is set on every bind, replacing the previous note's one, so a recycled card
        // opens the note it now shows.
        convertView.setOnClickListener(v -> AppNavigator.openNotePreview(note, -99));
        return convertView;
    }

    /**
     * Holds a row's child views so they are found once, when the row is inflated.
     */
    static class ViewHolder {
        final ImageView iconView;
        final TextView classifyText;
        final TextView amountText;
        final TextView countText;
        final TextView dateText;
        final TextView msgText;

        ViewHolder(@NonNull View view) {
            iconView = view.findViewById(ViewIds.gridNoteIcon);
            classifyText = view.findViewById(ViewIds.gridNoteClassify);
            amountText = view.findViewById(ViewIds.gridNoteAmount);
            countText = view.findViewById(ViewIds.gridNoteCount);
            dateText = view.findViewById(ViewIds.gridNoteDate);
            msgText = view.findViewById(ViewIds.gridNoteMsg);
        }
    }
}
