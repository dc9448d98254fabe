/*
 * Binds an inflated pager screen rooted in a LinearLayout. It resolves a header wrapped as
 * IconLabelBinding, a back icon, a list, a RadioGroup of tabs, two texts, a footer and a
 * ViewPager. bind checks each id in order and throws for the first one that is missing; a complete
 * set gives a binding that simply holds the references.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.ViewIds;

import com.talnetor.note.core.view.MyListView;

/** Binding for pager layout. */
public final class PagerBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Built from the header view by IconLabelBinding.inflate, which here takes an existing View
     * rather than an inflater.
     */
    public final IconLabelBinding header;
    public final AppCompatImageView backIcon;
    public final MyListView listView;
    public final RadioGroup tabGroup;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Found through ViewIds.contentLayout, the same id constant that ListBindingImpl and
     * TabBindingImpl map for their included content.
     */
    public final LinearLayout footer;
    public final ViewPager viewPager;

    private PagerBinding(
            LinearLayout root,
            IconLabelBinding header,
            AppCompatImageView backIcon,
            MyListView listView,
            RadioGroup tabGroup,
            TextView titleText,
            TextView subtitleText,
            LinearLayout footer,
            ViewPager viewPager) {
        this.root = root;
        this.header = header;
        this.backIcon = backIcon;
        this.listView = listView;
        this.tabGroup = tabGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView must be a LinearLayout that holds all eight ids; the cast runs only
     * after every lookup has succeeded.
     */
    public static PagerBinding bind(View rootView) {
        // Tracks the id under test. Each branch reassigns it before its lookup, so on failure it
        // names the view that was not found.
        int id = ViewIds.pagerHeader;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // The header is wrapped before the other lookups run, so its binding is built even
            // when a later id turns out to be missing.
            IconLabelBinding header = IconLabelBinding.inflate(headerView);
            id = ViewIds.pagerBackIcon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon != null) {
                id = ViewIds.pagerList;
                MyListView listView = ViewBindings.findChildViewById(rootView, id);
                if (listView != null) {
                    id = ViewIds.pagerTabGroup;
                    RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
                    if (tabGroup != null) {
                        id = ViewIds.pagerTitle;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.pagerSubtitle;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ViewIds.contentLayout;
                                LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                                if (footer != null) {
                                    id = ViewIds.viewPager;
                                    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        // Parameters follow the constructor order; titleText and
                                        // subtitleText share a type, so the compiler would not
                                        // catch a swap of the two.
                                        return new PagerBinding(
                                                (LinearLayout) rootView,
                                                header,
                                                backIcon,
                                                listView,
                                                tabGroup,
                                                titleText,
                                                subtitleText,
                                                footer,
                                                viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if backIcon, listView and tabGroup exist but pagerTitle does not, id is
        // ViewIds.pagerTitle here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
