/*
 * Binds the detail title bar from a view that already exists, checking back, title, picture and
 * filter in that order, and names the first absent id in a NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

/**
 * View binding for the title bar of the notes detail screen: back, title, and the picture and
 * month-filter actions (ids toolbarPicture / toolbarFilter, which the screen also clicks by id).
 */
public final class DetailHeaderBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts any root type with no cast.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView actionIcon;
    /**
     * The filter field is AppCompatImageView, narrower than the other icons, so the toolbarFilter
     * view must be of that type or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView filterIcon;

    private DetailHeaderBinding(@NonNull View rootView, @NonNull ImageView backIcon, @NonNull TextView titleText,
                                @NonNull ImageView actionIcon, @NonNull AppCompatImageView filterIcon) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
        this.filterIcon = filterIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailHeaderBinding bind(@NonNull View view) {
        // id follows each step: with back, title and toolbarPicture found but toolbarFilter
        // absent, the message names ViewIds.toolbarFilter.
        int id = ViewIds.back;
        ImageView back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ViewIds.toolbarPicture;
                ImageView action = ViewBindings.findChildViewById(view, id);
                if (action != null) {
                    id = ViewIds.toolbarFilter;
                    AppCompatImageView filter = ViewBindings.findChildViewById(view, id);
                    if (filter != null) {
                        return new DetailHeaderBinding(view, back, title, action, filter);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
