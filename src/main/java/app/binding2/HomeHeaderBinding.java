/*
 * Binds the home header by requiring six children of an existing view. require throws a
 * NullPointerException with the absent id's resource name, and the binding is built only when all
 * six are found.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

/**
 * View binding for the home tab's header: the top bar (kept below the status bar), the ledger
 * avatar and name, the sync indicators and the list-style icon.
 */
public final class HomeHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * topBar is typed View, as is loadingView, so any view type under those ids is accepted.
     */
    @NonNull
    public final View topBar;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View loadingView;
    /**
     * syncView must be a TextView, while loadingView may be any view.
     */
    @NonNull
    public final TextView syncView;
    @NonNull
    public final ImageView styleIcon;

    private HomeHeaderBinding(@NonNull View rootView, @NonNull View topBar, @NonNull ImageView avatarView, @NonNull TextView nameText,
                              @NonNull View loadingView, @NonNull TextView syncView, @NonNull ImageView styleIcon) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.loadingView = loadingView;
        this.syncView = syncView;
        this.styleIcon = styleIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unchecked generic lookup: a view of another type under the id fails with ClassCastException
     * when assigned, not inside require.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static HomeHeaderBinding bind(@NonNull View view) {
        // Java evaluates arguments left to right, so with both avatarView and syncView absent the
        // message names avatarView.
        return new HomeHeaderBinding(view, require(view, ViewIds.topBar), require(view, ViewIds.avatarView),
                require(view, ViewIds.nameText), require(view, ViewIds.loadingView), require(view, ViewIds.syncView),
                require(view, ViewIds.styleIcon));
    }
}
