/*
 * Sets up a three-tab screen whose pages are two NoteLFragment instances, given type -1 and type 1
 * in their arguments, and one NoteRFragment. loadData2 fills the base class's fragments list and
 * bindViews fills its items list in matching order. Labels and pages therefore line up by index:
 * expense with type -1, income with type 1, then custom. onCreate starts the sync count after the
 * base setup and then sets the title, navigation icon and loading view.
 */
package com.talnetor.note.core.ui.note;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.StringRes;
import app.screen.TabLayoutUtils;
import app.tabs2.BaseTabActivity;
import app.tabs2.OptionItem;
import res.ColorUtils;

import com.google.android.material.tabs.TabLayout;
import com.talnetor.note.core.utils.AppNavigator;

public class NoteActivity extends BaseTabActivity {

    private void init() {
        setTitle(ColorUtils.getString(StringRes.noteTitle));
        toolbar.setNavigationIcon(ColorUtils.getDrawable(DrawableRes.iconNavigation));
        showLoadingView();
    }

    @Override
    protected void loadData2() {
        Fragment incomeFragment = new NoteLFragment();
        Bundle incomeBundle = new Bundle();
        incomeBundle.putInt("type", 1);
        incomeFragment.setArguments(incomeBundle);

        Fragment payoutFragment = new NoteLFragment();
        Bundle payoutBundle = new Bundle();
        payoutBundle.putInt("type", -1);
        payoutFragment.setArguments(payoutBundle);

        Fragment customFragment = new NoteRFragment();
        // The payout fragment is added first even though it was created second, so that index 0
        // matches the expense label added first in bindViews.
        fragments.add(payoutFragment);
        fragments.add(incomeFragment);
        fragments.add(customFragment);
    }

    @Override
    protected void bindViews() {
        items.add(new OptionItem(ColorUtils.getString(StringRes.tabExpense), 1));
        items.add(new OptionItem(ColorUtils.getString(StringRes.tabIncome), 2));
        items.add(new OptionItem(ColorUtils.getString(StringRes.tabCustom), 3));
        tabLayout.setSelectedTabIndicatorColor(ColorUtils.getColor(ColorRes.accent));
        tabLayout.setTabTextColors(ColorUtils.getColor(ColorRes.textSecondary), ColorUtils.getColor(ColorRes.accent));
    }

    @Override
    protected void styleTabLayout() {
        // Fixed mode shows all three tabs at once without scrolling.
        TabLayoutUtils.setTabSpacing(tabLayout, 30);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppNavigator.startSyncCount();
        init();
    }
}
