/*
 * Holder for a layout with a LinearLayout root, a RecyclerView and an AndroidX Toolbar. inflate
 * builds the tree from LayoutIds.recyclerToolbar, optionally adds it to a parent and hands it to
 * bind. bind looks up the two children by id and throws, naming the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RecyclerToolbarBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;

    private RecyclerToolbarBinding(@NonNull final LinearLayout rootView, @NonNull final RecyclerView recyclerView, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RecyclerToolbarBinding bind(@NonNull final View view) {
        // i is set to each id before its lookup, so the exception reports the right one; a missing
        // toolbar leaves i at ViewIds.toolbar.
        int i = ViewIds.recyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, ViewIds.recyclerView);
        if (recyclerView != null) {
            i = ViewIds.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(view, i);
            if (toolbar != null) {
                return new RecyclerToolbarBinding((LinearLayout) view, recyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With no parent, nothing attaches the root, and the caller must add the returned view
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The view is never attached during inflation. When attachToParent is true it is added below, and
        // viewGroup must then be non-null or addView throws.
        final View inflate = layoutInflater.inflate(LayoutIds.recyclerToolbar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so an incomplete layout throws while the root already sits in
        // viewGroup.
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
