/*
 * Binds a LinearLayout root to typed references for its required child views, whose IDs come from
 * BindingIds. The static bind method looks up each child in a fixed order. It stops at the first
 * ID it cannot find and reports that ID's resource name in a NullPointerException. On success it
 * passes every reference to the private constructor. The root itself serves both as getRoot's
 * result and as containerLayout, and no field changes after bind returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.common.BindingIds;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ContentBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout; containerLayout refers to this same object.
     */
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView bottomText;
    public final LinearLayout containerLayout;
    public final TextView topText;
    public final TextView middleText;
    public final TextView bottomTextTwo;

    /**
     * Only bind calls this, after every lookup has returned non-null, so none of the stored
     * references is null.
     */
    private ContentBinding(LinearLayout rootView, TextView titleText, TextView subtitleText,
            TextView labelText, TextView valueText, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText, TextView seventhText,
            LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout,
            TextView bottomText, LinearLayout containerLayout, TextView topText,
            TextView middleText, TextView bottomTextTwo) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bottomText = bottomText;
        this.containerLayout = containerLayout;
        this.topText = topText;
        this.middleText = middleText;
        this.bottomTextTwo = bottomTextTwo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a LinearLayout, because both the containerLayout assignment and the
     * return cast it. Any other root type throws ClassCastException, but only once all lookups
     * before that cast have succeeded.
     */
    public static ContentBinding bind(View rootView) {
        // Set just before each search, so after a break it still holds the ID of the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block instead of returning, which skips
        // the constructor and falls through to the exception below. The checks run in field order,
        // so only the first missing view is reported. For example, if titleText is found but
        // subtitleText is not, id still holds BindingIds.subtitleText when control leaves the
        // block.
        missingId: {
            id = BindingIds.titleText;
            // findChildViewById returns null when no view with the ID is found beneath rootView; a
            // null result is the only failure this method checks for.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = BindingIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = BindingIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = BindingIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = BindingIds.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = BindingIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = BindingIds.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = BindingIds.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = BindingIds.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = BindingIds.sixthText;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = BindingIds.seventhText;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = BindingIds.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = BindingIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = BindingIds.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = BindingIds.bottomText;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            // Not looked up: the container is the root view itself, so it cannot be missing and
            // needs no update to id.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = BindingIds.topText;
            TextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            id = BindingIds.middleText;
            TextView middleText = ViewBindings.findChildViewById(rootView, id);
            if (middleText == null) {
                break missingId;
            }

            id = BindingIds.bottomTextTwo;
            TextView bottomTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (bottomTextTwo == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the root is passed twice, once as
            // rootView and once as containerLayout.
            return new ContentBinding((LinearLayout) rootView, titleText, subtitleText, labelText,
                    valueText, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
                    seventhText, headerLayout, contentLayout, footerLayout, bottomText,
                    containerLayout, topText, middleText, bottomTextTwo);
        }
        // Turns the numeric ID left in id into its resource name so the message identifies the
        // missing view. This variable can share the block label's name because Java keeps labels
        // and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
