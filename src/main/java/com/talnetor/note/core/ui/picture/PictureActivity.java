/*
 * Shows a screen of pictures grouped into titled sections. On creation it sets the layout,
 * installs a PictureAdapter on the list, and reads a JSON array of picture entries from a string
 * resource. The flat array is folded into sections: each group entry starts a section, and later
 * entries are added to the newest one. The sections are then handed to the adapter. initView must
 * run before loadPictures, because loadPictures writes to the adapter field that initView creates.
 */
package com.talnetor.note.core.ui.picture;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.umeng.analytics.MobclickAgent;

import app.base.BaseActivity;
import app.res.ColorRes;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.screen.JsonUtils;

import res.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureActivity extends BaseActivity {
    private PictureAdapter adapter;

    private void init() {
        initView();
        loadPictures();
    }

    private void initView() {
        setTitleText("主题商城");
        RecyclerView recyclerView = findViewById(ViewIds.pictureList);
        recyclerView.setAdapter(adapter = new PictureAdapter());
        MobclickAgent.onEvent(this, "picture");
    }

    private void loadPictures() {
        String pictures_string = ColorUtils.getString("pictures_simple");
        List<PictureBean> pictures = JsonUtils.fromJsonList(pictures_string, PictureBean[].class);
        List<PictureAdapter.PictureGroup> pictureGroups = new ArrayList<>();
        // A group entry opens a new section; the following entries belong to the latest section.
        for (int i = 0; i < pictures.size(); i++) {
            PictureBean theme = pictures.get(i);
            if (theme.isGroup()) {
                pictureGroups.add(new PictureAdapter.PictureGroup(theme.getName(), new ArrayList<>()));
            } else {
                // The array must begin with a group entry. If it doesn't, pictureGroups is still
                // empty here, size() - 1 is -1, and get throws IndexOutOfBoundsException.
                pictureGroups.get(pictureGroups.size() - 1).getPictures().add(theme);
            }
        }
        adapter.setNewInstance(pictureGroups);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPicture);
        init();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        int statusBarColor = ColorRes.statusBarColor;
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(statusBarColor));
        BarUtils.setNavBarColor(this, ColorUtils.getColor(statusBarColor));
    }
}
