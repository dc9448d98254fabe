/*
 * Pager adapter that serves prebuilt fragments and takes its page count and titles from a parallel
 * list of options.
 */
package app.tabs2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    protected List<Fragment> fragments;
    protected List<OptionItem> items;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<OptionItem> items) {
        super(fm);
        this.fragments = fragments;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count comes from items, so fragments must hold at least as many entries, or getItem
        // throws at the higher positions.
        return this.items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.items.get(position).getLabel();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
