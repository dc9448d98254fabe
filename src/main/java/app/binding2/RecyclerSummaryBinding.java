/*
 * Wraps a LinearLayout root that holds a RecyclerView and a message TextView, found under
 * ViewIds.summaryRecycler and ViewIds.messageText. bind throws on the first one missing and
 * otherwise returns the holder.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class RecyclerSummaryBinding implements ViewBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;

    private RecyclerSummaryBinding(@NonNull final LinearLayout rootView, @NonNull final RecyclerView recyclerView, @NonNull final TextView messageText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }

    @NonNull
    public static RecyclerSummaryBinding bind(@NonNull final View view) {
        // If the recycler is found but the text is not, i already holds ViewIds.messageText, so
        // the message names the text view.
        int i = ViewIds.summaryRecycler;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, ViewIds.summaryRecycler);
        if (recyclerView != null) {
            i = ViewIds.messageText;
            final TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The cast requires that the view given to bind is the LinearLayout root.
                return new RecyclerSummaryBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
