/*
 * Inflates a list item layout and wraps its LinearLayout root, a RecyclerView and an included
 * sub-layout in typed references. inflate builds the view tree and hands it to bind, which finds
 * the list and the include by id, turns the include into a ContentBinding, and throws naming the
 * first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class ListItemBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView recyclerView;

    /**
     * Never null on a built object, because bind throws when the included view is absent.
     */
    public final ContentBinding includedBinding;

    private ListItemBinding(LinearLayout root, RecyclerView recyclerView,
            ContentBinding includedBinding) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the inflated root rather than the parent, so bind gets the
        // right view; the parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.listItem, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.listRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ViewIds.includedContent;
            // Looked up as a plain View because the include's root is handed to
            // ContentBinding.bind rather than stored directly.
            View includedBindingView = ViewBindings.findChildViewById(rootView, id);
            if (includedBindingView == null) {
                break missingId;
            }
            ContentBinding includedBinding = ContentBinding.bind(includedBindingView);

            // The root must be a LinearLayout; the cast runs only after both lookups succeed.
            return new ListItemBinding((LinearLayout) rootView, recyclerView, includedBinding);
        }
        // Reached only through a break; id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
