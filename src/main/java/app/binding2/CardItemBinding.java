/*
 * Wraps an inflated card row whose root is a ConstraintLayout by resolving a card, an image, a
 * title and a divider by id in a fixed order. The constructor is private, so bind is the only way
 * to get an instance, and it either returns a fully populated binding or throws.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    private CardItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final CardView cardView, @NonNull final ImageView imageView, @NonNull final TextView titleText, @NonNull final View dividerView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull final View view) {
        // The lookups run one after another and stop at the first null. Because i is updated
        // before each one, the thrown message names the first missing view, for example the
        // divider when the other three were found.
        int i = ViewIds.cardView;
        final CardView cardView = ViewBindings.findChildViewById(view, ViewIds.cardView);
        if (cardView != null) {
            i = ViewIds.imageView;
            final ImageView imageView = ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // titleText is resolved from ViewIds.nameText, so renaming that id in the layout
                // means changing this lookup as well.
                i = ViewIds.nameText;
                final TextView textView = ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ViewIds.dividerView;
                    final View child = ViewBindings.findChildViewById(view, i);
                    if (child != null) {
                        // The cast assumes the view passed to bind is the layout root; a root of
                        // another type throws ClassCastException here.
                        return new CardItemBinding((ConstraintLayout) view, cardView, imageView, textView, child);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
