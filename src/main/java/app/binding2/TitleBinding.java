/*
 * Binds a LinearLayout root that holds a single title text, and throws if that text view is
 * absent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class TitleBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView title;

    private TitleBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout containing titleLabel. With only one lookup, id always names
     * that view in the exception, and the cast runs only once the title is found.
     */
    public static TitleBinding bind(View rootView) {
        int id = ViewIds.titleLabel;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            return new TitleBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
