/*
 * Builds a holder for the header layout in one of two ways: inflate creates the view tree from
 * LayoutIds.header and then binds it, while bind wraps a tree that already exists. bind resolves
 * seven required children by id in a fixed order, throws on the first one missing and keeps the
 * LinearLayout root for getRoot. The one-argument inflate delegates with no parent and no attach,
 * so the caller must add the returned root to a parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    private HeaderBinding(@NonNull final LinearLayout rootView, @NonNull final TextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView summaryText, @NonNull final LinearLayout contentLayout, @NonNull final AppCompatTextView footerText, @NonNull final Toolbar toolbar, @NonNull final TextView hintText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.hintText = hintText;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull final View view) {
        // i follows the lookups so that the exception names the first missing id. If the title and
        // subtitle resolve but summaryText does not, the message reports ViewIds.summaryText.
        int i = ViewIds.titleText;
        final TextView textView = ViewBindings.findChildViewById(view, ViewIds.titleText);
        if (textView != null) {
            // subtitleText is resolved from ViewIds.nameText, so renaming that id in the layout
            // means changing this lookup as well.
            i = ViewIds.nameText;
            final AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = ViewIds.summaryText;
                final AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    i = ViewIds.contentLayout;
                    final LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = ViewIds.footerText;
                        final AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView3 != null) {
                            i = ViewIds.toolbar;
                            // The layout's view must be the AndroidX Toolbar or a subclass for
                            // this assignment to succeed.
                            final Toolbar toolbar = ViewBindings.findChildViewById(view, i);
                            if (toolbar != null) {
                                i = ViewIds.hintText;
                                final TextView textView3 = ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    // The root cast requires that the view handed to bind is the
                                    // LinearLayout root, not one of its children.
                                    return new HeaderBinding((LinearLayout) view, textView, appCompatTextView, appCompatTextView2, linearLayout, appCompatTextView3, toolbar, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both inflate paths end in bind, so an incomplete layout fails here rather than on first
        // use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the parent only supplies layout params and the
     * root is added by hand when attachToParent is true. Passing attachToParent as true with a null viewGroup makes addView
     * throw.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(LayoutIds.header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so if it throws, the inflated root stays attached
        // to viewGroup.
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
