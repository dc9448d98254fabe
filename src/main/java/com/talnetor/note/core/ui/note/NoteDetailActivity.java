/*
 * Shows a list of notes under income, expense and total figures, with a blurred header image and a
 * month filter popup. The first notes arrive as a JSON string in the intent. Choosing a popup
 * entry reloads the shared notes list from NoteDao for that month, notifies the adapter,
 * recomputes the totals and sets the title. Opening the popup dims the window to 0.6 alpha, and
 * its dismiss listener restores full opacity. onCreate must inflate the binding before initView,
 * which reads it and creates the adapter that loadNotes later notifies.
 */
package com.talnetor.note.core.ui.note;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.base.BaseActivity;
import app.binding2.DetailFragmentBinding;
import app.db.NoteDao;
import app.note.ThemeImageHolder;
import app.popup.MonthFilterPopup;
import com.google.gson.reflect.TypeToken;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.ViewIds;
import app.screen.DensityUtils;
import app.screen.NumberUtils;
import jp.wasabeef.glide.transformations.BlurTransformation;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.AppNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class NoteDetailActivity extends BaseActivity implements View.OnClickListener {
    NoteAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, which keeps the adapter's rows in step with it.
     */
    final List<TNote> notes = new ArrayList<>();
    /**
     * Month strings from NoteDao.listNoteMonths, which are also the popup's entries, so a popup
     * index maps directly to a month here.
     */
    List<String> categories;
    private MonthFilterPopup popupMenu;
    private DetailFragmentBinding binding;
    private AppCompatImageView iconView;

    /**
     * The popup is created once and then reused, but its entries and listeners are set again on
     * every opening, so changes to categories appear next time.
     */
    private void initPopupMenu() {
        if (popupMenu == null) {
            popupMenu = new MonthFilterPopup(this);
        }
        // 120dp wide, with a height that wraps its content.
        popupMenu.setSize(DensityUtils.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setData(categories);
        popupMenu.setOnItemSelectedListener(this::onCategorySelected);
        popupMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupMenu.setOnDismissListener(this::restoreWindowAlpha);
    }

    private void initToolbar() {
        this.iconView = binding.headerBinding.filterIcon;
        this.iconView.setVisibility(View.VISIBLE);
        this.iconView.setImageResource(DrawableRes.iconFilter);
        this.iconView.setImageTintList(ColorStateList.valueOf(Color.WHITE)); // 设置白色图标
        binding.headerBinding.actionIcon.setImageResource(DrawableRes.iconAction);
        binding.headerBinding.actionIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE)); // 设置白色图标
        binding.headerBinding.actionIcon.setVisibility(View.VISIBLE);
        binding.headerBinding.backIcon.setImageResource(DrawableRes.iconBack);
        binding.headerBinding.backIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE)); // 设置白色图标
        binding.headerBinding.titleText.setTextColor(ColorUtils.getColor(ColorRes.headerText));
        binding.headerBinding.getRoot().setBackgroundColor(ColorUtils.getColor(ColorRes.headerBackground));
    }

    /**
     * Loads by the month at the chosen index and takes the title from the popup's label. The null
     * return fills the Unit type of the Kotlin callback.
     */
    private Unit onCategorySelected(Integer position, String category) {
        loadNotes(this.categories.get(position));
        setTitleText(category);
        return null;
    }

    private void restoreWindowAlpha() {
        DensityUtils.setBackgroundAlpha(this.getActivity(), 1.0f);
    }

    private void loadHeaderImage(String imageUrl) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new BlurTransformation(50, 1));
        Glide.with(this)
                .load(imageUrl)
                .placeholder(ColorRes.placeholder)
                .error(ColorRes.placeholder)
                .apply(requestOptions)
                .into(this.binding.iconView);
    }

    private void loadNotes(String category) {
        // The database result replaces the list contents. An empty month leaves the list empty, so
        // the list view's empty view appears.
        List<TNote> notesFromDb = NoteDao.loadNotesByMonth(category);
        notes.clear();
        notes.addAll(notesFromDb);

        adapter.notifyDataSetChanged();
        // The totals are read under the keys in_amount, out_amount and total_amount.
        // descriptionView shows income, statusView expense and actionView the total, each
        // formatted with "0.##", so 150.00 shows as 150.
        Map<String, Double> summary = NoteDao.summarizeAmounts(notes);
        binding.descriptionView.setText(NumberUtils.formatNumber(summary.get("in_amount"), "0.##"));
        binding.statusView.setText(NumberUtils.formatNumber(summary.get("out_amount"), "0.##"));
        binding.actionView.setText(NumberUtils.formatNumber(summary.get("total_amount"), "0.##"));
    }

    private void showPopupMenu() {
        initPopupMenu();
        // Anchored under the filter icon set in initToolbar.
        popupMenu.showAsDropDown(iconView);
        // 设置半透明背景
        DensityUtils.setBackgroundAlpha(this, 0.6f);
    }

    private void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        initToolbar();
        setClickListeners(this, ViewIds.toolbarAdd, ViewIds.toolbarPicture, ViewIds.toolbarFilter);
        // Notes arrive serialised as JSON under the key notes. A missing or empty list leaves
        // notes empty, and footerLayout shows as the empty view.
        List<TNote> notesFromIntent = GsonUtils.fromJson(getIntent().getStringExtra("notes"), new TypeToken<List<TNote>>() {
        }.getType());

        if (notesFromIntent != null && !notesFromIntent.isEmpty()) {
            notes.addAll(notesFromIntent);
        }
        this.categories = NoteDao.listNoteMonths();
        Map<String, Double> summary = NoteDao.summarizeAmounts(notes);

        binding.descriptionView.setText(NumberUtils.formatNumber(summary.get("in_amount"), "0.##"));
        binding.statusView.setText(NumberUtils.formatNumber(summary.get("out_amount"), "0.##"));
        binding.actionView.setText(NumberUtils.formatNumber(summary.get("total_amount"), "0.##"));
        // The adapter and the summary are built from the same list, so later reloads through
        // loadNotes keep both in step.
        adapter = new NoteAdapter(notes, this);
        binding.listView.setAdapter(adapter);
        binding.listView.setEmptyView(binding.footerLayout);
        // The fetched image URL is passed to loadHeaderImage.
        ThemeImageHolder.INSTANCE.fetchHeaderImage(this, this::loadHeaderImage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.toolbarAdd) {
            AppNavigator.openTodayQuickNote();
        }
        if (v.getId() == ViewIds.toolbarPicture) {
            AppNavigator.openPicture();
        }
        if (v.getId() == ViewIds.toolbarFilter) {
            showPopupMenu();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        BarUtils.transparentStatusBar(this);
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.primary));
        BarUtils.setStatusBarLightMode(this, false);
        // Shifts the content down by the height of the now transparent status bar so it does not
        // sit under the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.contentLayout);
    }
}
