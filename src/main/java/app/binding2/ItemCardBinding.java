/*
 * Binds a card item whose root is a ConstraintLayout holding a background view, a CardView, an
 * image and a title. bind looks each view up by id inside the root and throws a
 * NullPointerException naming the first id it cannot find. It then passes the views to the private
 * constructor, and the resulting object only holds those references. There is no inflate method,
 * so callers pass a root they inflated themselves.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView titleView;

    private ItemCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View backgroundView,
        @NonNull CardView cardView,
        @NonNull AppCompatImageView imageView,
        @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // 返回根布局。
        return rootView;
    }
    /**
     * Lookups run background_view, card_view, image_view, title_view. If both card_view and
     * title_view are missing, only card_view is named.
     */
    @NonNull
    public static ItemCardBinding bind(@NonNull View source) {
        // Declared as a plain View, so any view type under background_view is accepted.
        View backgroundView = ViewBindings.findChildViewById(source, ViewIds.background_view);
        if (backgroundView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.background_view)
            );
        }

        CardView cardView = ViewBindings.findChildViewById(source, ViewIds.card_view);
        if (cardView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.card_view)
            );
        }

        AppCompatImageView imageView = ViewBindings.findChildViewById(source, ViewIds.image_view);
        if (imageView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.image_view)
            );
        }

        TextView titleView = ViewBindings.findChildViewById(source, ViewIds.title_view);
        if (titleView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.title_view)
            );
        }

        // The cast of source to ConstraintLayout runs only after all four checks pass, so a wrong
        // root type surfaces as ClassCastException rather than a missing-view error.
        return new ItemCardBinding(
            (ConstraintLayout) source,
            backgroundView,
            cardView,
            imageView,
            titleView);
    }
}
