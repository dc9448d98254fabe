/*
 * Hosts the tabs for adding or editing a note; a note in the intent's note extra means editing.
 * When editing, the tabs are cut down by isIncomeNote, which is ImageUrlHelper's isTransferNote
 * check. If it is false, the screen has the expense and income tabs; if it is true, only the
 * custom tab; and with no note, all three. loadData2 and bindViews test the same conditions so
 * pages and labels line up, and each page receives the intent's time and amount strings, plus the
 * note when editing. init then picks the starting page from the note's type.
 */
package com.talnetor.note.core.ui.note;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.tabs2.BaseTabActivity;
import app.tabs2.OptionItem;
import res.ColorUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.ImageUrlHelper;
import com.talnetor.note.core.utils.ResourceUtils;
import com.talnetor.note.core.utils.UserCache;

@Route(path = "/app/note/add")
public final class NoteQuickActivity extends BaseTabActivity {
    private TNote note;

    private void readIntent() {
        // Null when the extra is absent, which is what isEditing tests.
        note = (TNote) getIntent().getSerializableExtra("note");
    }

    private void setupToolbar2() {
        setTitle(ResourceUtils.getString(note == null ? StringRes.addNoteTitle : StringRes.editNoteTitle));
        // 56dp converted to pixels for the current density; for example, 168 at density 3.
        int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                56, getResources().getDisplayMetrics());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightInPixels);
        this.toolbar.setLayoutParams(layoutParams);
        this.toolbar.setSubtitle(UserCache.getChildUserName());
        this.toolbar.setNavigationIcon(DrawableRes.iconBack);
        this.toolbar.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.primary));
        this.tabLayout.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.primary));
    }


    private boolean isEditing() {
        return note != null;
    }

    private boolean isIncomeNote() {
        return ImageUrlHelper.INSTANCE.isTransferNote(note);
    }

    private void init() {
        setupToolbar2();
        showLoadingView();
        if (!isIncomeNote()) {
            // With no note or a negative type the first page opens, otherwise the second. For
            // example, editing a type 1 note opens page 1, the income page.
            viewPager.setCurrentItem(((note != null ? note.getType() : -1) < 0) ? 0 : 1);
        }
    }

    @Override
    protected void loadData2() {

        String mTime = getIntent().getStringExtra("time");
        String mAmount = getIntent().getStringExtra("amount");
        // Equivalent to not editing or not isIncomeNote. The two pages get types -1 and 1 and,
        // when editing, the same note.
        if (!isEditing() || (isEditing() && !isIncomeNote())) {
            Fragment fragment = new NoteLFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", -1);
            bundle.putString("time", mTime);
            bundle.putString("amount", mAmount);
            if (isEditing()) {
                bundle.putSerializable("data", note);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);


            Fragment fragment2 = new NoteLFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 1);
            bundle2.putString("time", mTime);
            bundle2.putString("amount", mAmount);
            if (isEditing()) {
                bundle2.putSerializable("data", note);
            }
            fragment2.setArguments(bundle2);
            fragments.add(fragment2);
        }

        if (!isEditing() || isIncomeNote()) {
            Fragment fragment = new NoteRFragment();
            Bundle bundle = new Bundle();
            bundle.putString("time", mTime);
            bundle.putString("amount", mAmount);
            if (isEditing()) {
                bundle.putSerializable("data", note);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // Keeps every created page, between one and three, alive instead of recreating it on
        // swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void bindViews() {
        // These conditions must match those in loadData2 so each label sits over its page.
        if (!isEditing() || (isEditing() && !isIncomeNote())) {
            items.add(new OptionItem(ColorUtils.getString(StringRes.tabExpense), 1));
            items.add(new OptionItem(ColorUtils.getString(StringRes.tabIncome), 2));
        }
        if (!isEditing() || isIncomeNote()) {
            items.add(new OptionItem(ColorUtils.getString(StringRes.tabCustom), 3));
        }
        tabLayout.setSelectedTabIndicatorColor(ColorUtils.getColor(ColorRes.accent));
        tabLayout.setTabTextColors(ColorUtils.getColor(ColorRes.textSecondary), ColorUtils.getColor(ColorRes.accent));
    }

    @Override
    protected void styleTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // The intent is read before super.onCreate, so the note field is already set for any code
        // the base class runs during creation.
        readIntent();
        super.onCreate(savedInstanceState);
        AppNavigator.startSyncCount();
        init();
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.primary));
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.primary));
        // Moves the content below the status bar, which is coloured the same primary colour as the
        // toolbar.
        BarUtils.addMarginTopEqualStatusBarHeight(contentContainer);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.noteQuickActivity;
    }
}
