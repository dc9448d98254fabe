/*
 * Pager adapter that serves fragments straight from the list it is given. It creates none of them,
 * and the page count is the list size.
 */
package ui.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A ViewPager adapter over a fixed list of fragments, one page each.
 */
public class FragmentPagerListAdapter extends FragmentPagerAdapter {
    /**
     * Kept as passed in, so later changes to that list change which fragment each position
     * returns.
     */
    private final List<? extends Fragment> fragments;

    public FragmentPagerListAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behaviour only the fragment of the current page is resumed; the others stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks for positions from zero up to getCount() minus one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
