/*
 * Binds a LinearLayout row with an image and a text. bind finds the icon_image and title_view ids
 * inside the root, throws a NullPointerException naming the first one absent, and wraps the root
 * and both views in a new object.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class ItemIconTextBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView;

    private ItemIconTextBinding2(
        @NonNull LinearLayout rootView,
        @NonNull AppCompatImageView imageView,
        @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // 返回根布局。
        return rootView;
    }
    @NonNull
    public static ItemIconTextBinding2 bind(@NonNull View source) {
        AppCompatImageView imageView = ViewBindings.findChildViewById(source, ViewIds.icon_image);
        if (imageView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.icon_image)
            );
        }

        // The text field is filled from the title_view id, the same id ItemCardBinding uses for
        // its title.
        TextView textView = ViewBindings.findChildViewById(source, ViewIds.title_view);
        if (textView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.title_view)
            );
        }

        // The root cast comes last, so a source that is not a LinearLayout fails with
        // ClassCastException only after both lookups succeed.
        return new ItemIconTextBinding2((LinearLayout) source, imageView, textView);
    }

}
