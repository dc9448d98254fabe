/*
 * Binds the title bar layout by finding its four child views by id under a LinearLayout root and
 * keeping them in final fields. The constructor is private, so bind is the only way to build one,
 * and it either returns a binding with every view present or throws.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

/**
 * View binding for the title bar included in LinearListBinding: the title (id title, so
 * BaseActivity.setTitleText finds it), a slot for a custom centre view and two right-hand icons.
 */
public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView actBaseTvTitle;
    @NonNull
    public final FrameLayout actBaseCenterCustom;
    @NonNull
    public final ImageView actBaseIbRight1;
    @NonNull
    public final ImageView actBaseIbRight2;

    private ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView actBaseTvTitle, @NonNull FrameLayout actBaseCenterCustom,
                              @NonNull ImageView actBaseIbRight1, @NonNull ImageView actBaseIbRight2) {
        this.rootView = rootView;
        this.actBaseTvTitle = actBaseTvTitle;
        this.actBaseCenterCustom = actBaseCenterCustom;
        this.actBaseIbRight1 = actBaseIbRight1;
        this.actBaseIbRight2 = actBaseIbRight2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // was missing and the exception below names that view. Lookups stop at the first miss: if
        // title is found but actBaseCenterCustom is not, the message names actBaseCenterCustom.
        int id = ViewIds.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = ViewIds.actBaseCenterCustom;
            FrameLayout center = ViewBindings.findChildViewById(view, id);
            if (center != null) {
                id = ViewIds.actBaseIbRight1;
                ImageView right1 = ViewBindings.findChildViewById(view, id);
                if (right1 != null) {
                    id = ViewIds.actBaseIbRight2;
                    ImageView right2 = ViewBindings.findChildViewById(view, id);
                    if (right2 != null) {
                        // The cast assumes the passed view is the layout's LinearLayout root. Any
                        // other root type fails here with ClassCastException, after all four
                        // children were found.
                        return new ListHeaderBinding((LinearLayout) view, title, center, right1, right2);
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the int id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
