/*
 * Lets the user pick a count value and returns it to the caller. On creation it wires up the list,
 * the empty view and the add button. setupList then shows a loading page and starts a SynCount
 * update; both its error and update callbacks reload all counts from NoteDao and show the content.
 * Tapping a row puts that count under "data1" in the starting intent and finishes with RESULT_OK.
 * The add button and the empty view open the add-count screen with request code 1000, and a
 * successful result from that screen triggers another sync.
 */
package com.talnetor.note.core.ui.select_count;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.BarUtils;
import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.syn.SynCount;
import com.app.loading.StatusPageManager;

import app.base.BaseActivity;
import app.db.NoteDao;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;

import count.CountAdapter;

import res.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCountActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatImageView addButton;
    private ListView listView;
    private LinearLayout emptyView;
    private List<TCount> counts;
    private CountAdapter countAdapter;

    private StatusPageManager loadingView;

    /**
     * Position indexes counts, the same list the adapter shows, so the two stay aligned. The
     * caller's own intent is sent back with the value under "data1".
     */
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = getIntent();
        intent.putExtra("data1", counts.get(position).getCount());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void reloadCounts() {
        List<TCount> all = NoteDao.loadAllCounts();
        // The list object is cleared and refilled instead of replaced. This keeps the same
        // instance that was given to CountAdapter, so notifyDataSetChanged refers to the data the
        // adapter was built with.
        counts.clear();
        counts.addAll(all);
        countAdapter.notifyDataSetChanged();
        // The loading page is cleared only here. Every path out of syncCounts that this screen
        // handles ends in reloadCounts.
        loadingView.showContent();
    }

    private void syncCounts() {
        loadingView.showLoading();
        new SynCount() {
            @Override
            public void onError(String err) {
                // A failed sync still reloads from the local database. The list then shows the
                // locally stored counts instead of staying on the loading page.
                reloadCounts();
            }

            @Override
            public void onBackupSuccess() {

            }

            @Override
            public void onUpdateSuccess() {
                reloadCounts();
            }
        }.updateCounts();
    }

    private void init() {
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            // The title falls back to the default string when the caller passes no "title" extra,
            // or passes an empty one.
            title = ColorUtils.getText(StringRes.defaultTitle);
        }
        setTitleText(title);
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(DrawableRes.addIcon);
        setupList();
    }

    private void setupList() {
        counts = new ArrayList<>();
        countAdapter = new CountAdapter(counts, this);
        listView.setEmptyView(emptyView);
        listView.setAdapter(countAdapter);
        listView.setFocusable(false);
        syncCounts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code that onClick passes to openAddCount. Other requests and
        // cancelled adds are ignored, so no sync runs for them.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            syncCounts();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.addButton || view.getId() == ViewIds.emptyLayout) {
            AppNavigator.openAddCount(null, 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySelectCount);
        addButton = findViewById(ViewIds.addButton);
        listView = findViewById(ViewIds.countList);
        emptyView = findViewById(ViewIds.emptyLayout);
        listView.setOnItemClickListener((parent, view, position, id) -> SelectCountActivity.this.onItemClick(parent, view, position, id));
        addButton.setOnClickListener(this);
        emptyView.setOnClickListener(this);

        loadingView = new StatusPageManager(findViewById(ViewIds.loadingLayout));
        loadingView.setBackgroundColor2(com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.statusBarColor));

        // init must run last. It uses addButton and listView found above, and its call to
        // syncCounts calls showLoading on loadingView, which must already exist.
        init();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        int statusBarColor = ColorRes.statusBarColor;
        BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(statusBarColor));
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(statusBarColor));
    }
}
