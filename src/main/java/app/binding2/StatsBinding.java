/*
 * Binds the income, expense and balance summary card by finding its five child views under a
 * LinearLayout root. bind returns a binding only when all five exist, and otherwise throws naming
 * the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

/** Binding for the income / expense / balance summary card (layout stats_summary), included by the charts and report layouts. */
public final class StatsBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView incomeText;
    public final TextView expenseText;
    public final TextView totalText;
    public final ImageView imageView;
    public final TextView titleText;

    private StatsBinding(LinearLayout root, TextView incomeText, TextView expenseText, TextView totalText, ImageView imageView, TextView titleText) {
        this.root = root;
        this.incomeText = incomeText;
        this.expenseText = expenseText;
        this.totalText = totalText;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static StatsBinding bind(View rootView) {
        // id tracks the lookup in progress, so after a miss it names the missing view. For
        // example, with income and expense found but statsTotal absent, the message names
        // statsTotal.
        int id = ViewIds.statsIncome;
        TextView incomeText = ViewBindings.findChildViewById(rootView, id);
        if (incomeText != null) {
            id = ViewIds.statsExpense;
            TextView expenseText = ViewBindings.findChildViewById(rootView, id);
            if (expenseText != null) {
                id = ViewIds.statsTotal;
                TextView totalText = ViewBindings.findChildViewById(rootView, id);
                if (totalText != null) {
                    id = ViewIds.statsImage;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = ViewIds.statsTitle;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root cast runs only after all five children were found, so a
                            // root of another type fails with ClassCastException rather than with
                            // the missing-view message.
                            return new StatsBinding((LinearLayout) rootView, incomeText, expenseText, totalText, imageView, titleText);
                        }
                    }
                }
            }
        }
        // The fields carry no nullness annotations, but each one is non-null once bind returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
