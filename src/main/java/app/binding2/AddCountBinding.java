/*
 * Does every lookup in the constructor through require, in field order, so binding fails on the
 * first absent id with its resource name; Footer repeats this for the delete icon last. Field
 * names do not follow the ids, so check the ids, not the names, when changing the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for the add/edit account screen. The clickable views carry the ids the screen's
 * onClick tells apart: amount (titleView), help_icon / help_text, save (optionsContainer) and
 * delete (footerBinding.rightIcon); the sign buttons are sign_positive / sign_negative.
 */
public final class AddCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RadioGroup firstGroup;
    @NonNull
    public final RadioGroup secondGroup;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final View optionsContainer;
    @NonNull
    public final Footer footerBinding;

    /**
     * All views are resolved here, so a constructed binding always has every field set.
     */
    private AddCountBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        inputField = require(rootView, ViewIds.countNameInput);
        titleView = require(rootView, ViewIds.amount);
        firstGroup = require(rootView, ViewIds.countTypeGroup);
        secondGroup = require(rootView, ViewIds.countSignGroup);
        // descriptionView and hintView hold the help icon and help text; both are typed TextView,
        // so the help_icon view must be a TextView.
        descriptionView = require(rootView, ViewIds.help_icon);
        hintView = require(rootView, ViewIds.help_text);
        optionsContainer = require(rootView, ViewIds.save);
        footerBinding = new Footer(rootView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches; there is no overload taking a parent.
        return bind(inflater.inflate(LayoutIds.activityAddCount, null, false));
    }

    @NonNull
    public static AddCountBinding bind(@NonNull View view) {
        return new AddCountBinding((LinearLayout) view);
    }

    /**
     * The type parameter is unchecked: a view found under the id but of another type fails with
     * ClassCastException at the assignment, not here.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** The title bar's right-hand action (delete, shown when editing). */
    public static final class Footer {
        @NonNull
        public final ImageView rightIcon;

        Footer(View root) {
            // Runs after every main field, so a missing delete id is reported only when all the
            // others are present.
            rightIcon = require(root, ViewIds.delete);
        }
    }
}
