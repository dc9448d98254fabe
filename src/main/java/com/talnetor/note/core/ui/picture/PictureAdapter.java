/*
 * Shows each picture section as one row: a title plus a nested list with its own
 * PictureItemAdapter. Each ViewHolder creates its nested adapter once and gives it new data on
 * every bind, so a recycled row changes its content without being rebuilt. Tapping a picture logs
 * an analytics event, saves the picture's URL as the theme image for the current child user, and
 * closes PictureActivity. Pictures marked VIP go through a reward step first and are selected only
 * inside its callback.
 */
package com.talnetor.note.core.ui.picture;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.UserCache;
import com.umeng.analytics.MobclickAgent;

import app.binding2.RecyclerSummaryBinding;
import app.config.AppConfig;
import app.res.LayoutIds;

import gallery.PictureItemAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureAdapter extends BaseQuickAdapter<PictureAdapter.PictureGroup, PictureAdapter.ViewHolder> {
    public PictureAdapter() {
        super(LayoutIds.itemPicture);
    }

    @Override
    protected void convert(ViewHolder holder, PictureGroup group) {
        holder.bind(group);
    }

    public static class PictureGroup {

        private String title;

        private List<PictureBean> pictures;

        public PictureGroup(String title, List<PictureBean> pictures) {
            this.title = title;
            this.pictures = pictures;
        }

        public List<PictureBean> getPictures() {
            return pictures;
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        private final RecyclerSummaryBinding binding;
        /**
         * There is one nested adapter per holder, created with the holder and reused across binds,
         * so the click listener set in the constructor is attached only once.
         */
        private final PictureItemAdapter adapter = new PictureItemAdapter();

        public ViewHolder(View view) {
            super(view);
            binding = RecyclerSummaryBinding.bind(view);
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
                onItemClick(baseQuickAdapter, view1, position);
            });
        }

        private void selectAfterReward(PictureBean picture) {
            selectPicture(picture);
        }

        private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // position comes from the nested adapter, so it indexes the pictures of the group this
            // holder was last bound to.
            PictureBean theme = adapter.getItem(position);
            if (theme.isVip()) {
                // For VIP pictures, selection does not happen here. It happens only in the
                // callback passed to showRewardThen.
                AppNavigator.showRewardThen(() -> selectAfterReward(theme));
            } else {
                selectPicture(theme);
            }
        }

        private void selectPicture(PictureBean picture) {
            Map<String, String> map = new HashMap<>();
            map.put("name", picture.getName());
            MobclickAgent.onEvent(AppConfig.app, "select_picture", map);
            AppNavigator.saveThemeImage(UserCache.getChildUserId(), picture.getUrl());
            // The screen is closed by class, which lets a view holder finish it without holding an
            // Activity reference.
            ActivityUtils.finishActivity(PictureActivity.class);
        }

        public void bind(PictureGroup group) {
            binding.messageText.setText(group.title);
            // The group's title and picture list are read straight from its fields. This only
            // works because PictureGroup is nested in this class.
            adapter.setNewInstance(group.pictures);
        }
    }
}
