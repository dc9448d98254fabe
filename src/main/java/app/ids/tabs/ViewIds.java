/*
 * Holds view ids for the tab screens as constants; viewPager here and viewPager in
 * app.ids.common.BindingIds both read R.id.viewPager, so the two are equal.
 */
package app.ids.tabs;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int closeButton = R.id.closeButton;
    public static final int filterButton = R.id.filterButton;
    public static final int itemText = R.id.itemText;
    public static final int optionList = R.id.optionList;
    public static final int tabLayout = R.id.tabLayout;
    public static final int viewPager = R.id.viewPager;
}
