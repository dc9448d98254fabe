/*
 * Gives typed access to a menu item's root LinearLayout, its icon ImageView and its title
 * TextView, built by inflate or bind.
 */
package commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.notese.R;

/**
 * ViewBinding for {@code item_menu.xml}: one entry (icon and title) of MenuSheetDialog.
 */
public final class ItemMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;

    private ItemMenuBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added to the parent by hand after inflating, so bind gets the item root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMenuBinding bind(View rootView) {
        // The icon is looked up before the title, and id names whichever one was missing first in
        // the exception.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
                return new ItemMenuBinding((LinearLayout) rootView, icon, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
