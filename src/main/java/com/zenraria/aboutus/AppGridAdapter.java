/*
 * Grid adapter for the store chooser. Each item is a package string shown with its app name and
 * icon. Position 0 is the exception: it always shows a fixed built-in label and this app's own
 * icon.
 */
package com.zenraria.aboutus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import res.ColorUtils;
import app.base.BaseListAdapter;
import app.screen.AppUtils;

public class AppGridAdapter extends BaseListAdapter<String> {

    public AppGridAdapter(List<String> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppGridViewHolder viewHolder;
        // A recycled cell brings back its holder through the tag, so findViewById runs only when a
        // cell is first inflated.
        if (convertView == null) {
            convertView = inflateItemView(LayoutResources.itemAppGrid);
            viewHolder = new AppGridViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AppGridViewHolder) convertView.getTag();
        }
        // Position 0 is never looked up through AppUtils, whatever string sits there in the list.
        if (position == 0) {
            viewHolder.label.setText("系统自带");
            viewHolder.icon.setImageDrawable(ColorUtils.getDrawable(DrawableResources.appIcon));
        } else {
            viewHolder.label.setText(AppUtils.getAppName(items.get(position)));
            viewHolder.icon.setImageDrawable(AppUtils.getAppIcon(items.get(position)));
        }
        return convertView;
    }

    static class AppGridViewHolder {
        ImageView icon;
        TextView label;

        AppGridViewHolder(View itemView) {
            icon = itemView.findViewById(IdResources.appIcon);
            label = itemView.findViewById(IdResources.appName);
        }
    }
}
