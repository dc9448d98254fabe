/*
 * Hosts the tabbed screen for new records: initFragment builds two NoteLFragment instances with
 * type -1 and 1 and one NoteRFragment, and initTabs adds three titles with ids 1 to 3. Both lists
 * are filled in the same order, and the tab strip uses fixed mode with a custom indicator width.
 */
package com.talnetor.note.ui.note;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zenraria.common.base.tabactivity.TabActivity;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.TabLayoutUtils;
import com.talnetor.note.R;

public class NoteActivity extends TabActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        setTitle(Res.getStr(R.string.note_jizhang));

        // A close icon replaces the usual back arrow.
        mToolbar.setNavigationIcon(Res.getDrawable(R.drawable.icon_close_blue));

        showContentView();
    }



    @Override
    protected void initFragment() {
        Fragment fragment1 = new NoteLFragment();
        Bundle bundle1 = new Bundle();
        // type 1 here; fragment2 below gets -1, the sign that NoteDetailAdapter colors as an
        // outgoing amount.
        bundle1.putInt("type", 1);
        fragment1.setArguments(bundle1);
        Fragment fragment2 = new NoteLFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", -1);
        fragment2.setArguments(bundle2);
        // No arguments are set, unlike EditActivity, which passes the note as "data".
        Fragment fragment3 = new NoteRFragment();


        // Added in a different order from creation: the type -1 fragment comes first, then type 1,
        // then NoteRFragment.
        mFragments.add(fragment2);
        mFragments.add(fragment1);
        mFragments.add(fragment3);
    }

    @Override
    protected void initTabs() {
        mTabs.add(new TabTitle(Res.getStr(R.string.main_zhichu), 1));
        mTabs.add(new TabTitle(Res.getStr(R.string.main_shouru), 2));
        mTabs.add(new TabTitle(Res.getStr(R.string.note_zhuangzhang), 3));
        mTab.setSelectedTabIndicatorColor(Res.getColor(R.color.font_main));
        mTab.setTabTextColors(Res.getColor(R.color.font_gray),Res.getColor(R.color.font_main));
    }

    @Override
    protected void setIndicatorWidth() {
        // Indicator width 30 goes to TabLayoutUtils, and MODE_FIXED spreads the three tabs over
        // the full width.
        TabLayoutUtils.setIndicatorWidth(mTab,30);
        mTab.setTabMode(TabLayout.MODE_FIXED);
    }
}
