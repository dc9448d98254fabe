/*
 * Wraps a list screen with a LinearLayout root: an icon, a header include, a ListView, a footer
 * include and an empty-state text. bind resolves them in that order and builds each include's
 * binding as soon as its view is found, through HomeHeaderBinding.bind and
 * IconLabelBinding.inflate, before looking further. The first null lookup ends the chain with an
 * exception naming that id.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class ListContentBinding implements ViewBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final IconLabelBinding footerInclude;
    @NonNull
    public final HomeHeaderBinding headerInclude;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ListView listView;
    private final LinearLayout rootView;

    private ListContentBinding(@NonNull final LinearLayout rootView, @NonNull final AppCompatImageView iconView, @NonNull final HomeHeaderBinding headerInclude, @NonNull final ListView listView, @NonNull final IconLabelBinding footerInclude, @NonNull final TextView emptyText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.headerInclude = headerInclude;
        this.listView = listView;
        this.footerInclude = footerInclude;
        this.emptyText = emptyText;
    }

    @NonNull
    public static ListContentBinding bind(@NonNull final View view) {
        // i moves with each lookup. For example, if the icon, header and list resolve but the
        // footer include is missing, the message reports ViewIds.footerInclude.
        int i = ViewIds.iconView;
        final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, ViewIds.iconView);
        if (appCompatImageView != null) {
            i = ViewIds.headerInclude;
            final View child = ViewBindings.findChildViewById(view, i);
            if (child != null) {
                // Building the header binding here means any failure inside it surfaces before the
                // ListView is looked up.
                final HomeHeaderBinding bind = HomeHeaderBinding.bind(child);
                i = ViewIds.listView;
                final ListView listView = ViewBindings.findChildViewById(view, i);
                if (listView != null) {
                    i = ViewIds.footerInclude;
                    final View child2 = ViewBindings.findChildViewById(view, i);
                    if (child2 != null) {
                        // The found child view is passed to IconLabelBinding.inflate, and the
                        // returned binding becomes footerInclude.
                        final IconLabelBinding inflate = IconLabelBinding.inflate(child2);
                        // The empty-state text is resolved under ViewIds.listEmptyText, not
                        // ViewIds.emptyText.
                        i = ViewIds.listEmptyText;
                        final TextView textView = ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            return new ListContentBinding((LinearLayout) view, appCompatImageView, bind, listView, inflate, textView);
                        }
                    }
                }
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
