/*
 * Inflates a small item layout and wraps its LinearLayout root, a title and an icon in typed
 * references. Both inflate overloads end in bind, which looks up the two children by id and
 * throws, naming the id, if either is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemTextIconBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView titleText;

    public final ImageView iconImage;

    private ItemTextIconBinding(LinearLayout root, TextView titleText, ImageView iconImage) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemTextIconBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static ItemTextIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; with true, inflate would
        // return the parent, and bind would search under the wrong view.
        View root = inflater.inflate(LayoutIds.itemTextIcon, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextIconBinding bind(View rootView) {
        int id;
        // On a null lookup the block is left with id naming the missing view; for example, an
        // absent icon makes the message name itemIcon's resource.
        missingId: {
            id = ViewIds.itemText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.itemIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new ItemTextIconBinding((LinearLayout) rootView, titleText, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
