/*
 * Holder for a tabbed screen with a LinearLayout root: a TabLayout, an included toolbar area bound
 * as ContentBinding, and a ViewPager. inflate creates the tree from LayoutIds.tabPager, optionally
 * adds it to a parent and calls bind. bind resolves the tab layout, the include and the pager in
 * that order and throws naming the first missing id. The nested ContentBinding is built before the
 * pager is looked up.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ContentBinding toolbarInclude;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewPager viewPager;

    private TabPagerBinding(@NonNull final LinearLayout rootView, @NonNull final TabLayout tabLayout, @NonNull final ContentBinding toolbarInclude, @NonNull final ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbarInclude = toolbarInclude;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull final View view) {
        // i tracks the current id. For example, if the tabs and include are found but the pager is
        // not, i is left at ViewIds.viewPager for the message.
        int i = ViewIds.tabLayout;
        final TabLayout tabLayout = ViewBindings.findChildViewById(view, ViewIds.tabLayout);
        if (tabLayout != null) {
            i = ViewIds.toolbar;
            // The include is found under ViewIds.toolbar and then bound as a ContentBinding, which
            // is stored in toolbarInclude.
            final View child = ViewBindings.findChildViewById(view, i);
            if (child != null) {
                final ContentBinding bind = ContentBinding.bind(child);
                i = ViewIds.viewPager;
                final ViewPager viewPager = ViewBindings.findChildViewById(view, i);
                if (viewPager != null) {
                    // The root cast needs the view given to bind to be the LinearLayout root of
                    // the layout.
                    return new TabPagerBinding((LinearLayout) view, tabLayout, bind, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Uses no parent and no attach, so the caller places the returned root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Not attached during inflation. When attachToParent is true the root is added to viewGroup, which must
        // then be non-null.
        final View inflate = layoutInflater.inflate(LayoutIds.tabPager, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding after addView means a failed bind leaves the root already in viewGroup.
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
