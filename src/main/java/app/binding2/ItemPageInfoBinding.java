/*
 * Gives typed access to six TextViews inside a layout whose root is a LinearLayout. bind() looks
 * each view up by ID under the given root in a fixed order and calls the private constructor only
 * when all six are found; otherwise it throws, naming the first ID that was missing. Only bind()
 * is offered, so callers inflate the layout themselves and pass its root in.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPageInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView labelView;
    public final TextView detailView;
    public final TextView valueView;
    public final TextView actionView;
    public final TextView titleView;
    public final TextView subtitleView;

    private ItemPageInfoBinding(LinearLayout rootView, TextView labelView, TextView detailView, TextView valueView, TextView actionView, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.detailView = detailView;
        this.valueView = valueView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Each lookup runs only after the previous one returned non-null, and id is set just before
     * it, so when the chain falls out id holds the absent view. Example: labelView and detailView
     * are found and valueView is null, so the message names ViewIds.infoValue.
     */
    public static ItemPageInfoBinding bind(View root) {
        int id = ViewIds.infoLabel;
        TextView labelView = ViewBindings.findChildViewById(root, id);
        if (labelView != null) {
            id = ViewIds.infoDetail;
            TextView detailView = ViewBindings.findChildViewById(root, id);
            if (detailView != null) {
                id = ViewIds.infoValue;
                TextView valueView = ViewBindings.findChildViewById(root, id);
                if (valueView != null) {
                    id = ViewIds.infoAction;
                    TextView actionView = ViewBindings.findChildViewById(root, id);
                    if (actionView != null) {
                        id = ViewIds.infoTitle;
                        TextView titleView = ViewBindings.findChildViewById(root, id);
                        if (titleView != null) {
                            id = ViewIds.infoSubtitle;
                            TextView subtitleView = ViewBindings.findChildViewById(root, id);
                            if (subtitleView != null) {
                                // The root is cast only after all six views are found, so a root
                                // that is not a LinearLayout fails here with ClassCastException.
                                return new ItemPageInfoBinding((LinearLayout)root, labelView,
                                        detailView,
                                        valueView,
                                        actionView,
                                        titleView,
                                        subtitleView);
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
