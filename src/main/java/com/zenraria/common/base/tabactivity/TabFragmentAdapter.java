/*
 * Pager adapter that serves fragments and titles from two parallel lists held by reference, so
 * later edits by the owner show up here. The page count comes from the titles list, so the
 * fragments list needs at least as many entries.
 */
package com.zenraria.common.base.tabactivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    protected List<Fragment> mFragments;
    protected List<TabTitle> mTabs;

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<TabTitle> tabs) {
        super(fm);
        mFragments = fragments;
        mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).getName();
    }
}
