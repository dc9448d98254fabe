/*
 * Binds the views of the detail_fragment layout, whose root is a LinearLayout, into final fields.
 * inflate inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks each required view up by id and stops with a NullPointerException naming the first id it
 * cannot find. It binds the nested header through DetailHeaderBinding.bind and passes everything
 * to the private constructor. The object keeps no other state once built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Every field is set once from bind and never changes, so a binding stays tied to the single view
 * tree it was built from.
 */
public final class DetailFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DetailHeaderBinding headerBinding;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView actionView;

    /**
     * Parameters arrive in the order bind passes them, not the order the fields are declared:
     * headerBinding comes eleventh, between timeView and actionView. Adding a view means changing
     * both this list and the call at the end of bind.
     */
    private DetailFragmentBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView titleView,
        @NonNull TextView subtitleView,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView descriptionView,
        @NonNull ImageView iconView,
        @NonNull ListView listView,
        @NonNull LinearLayout footerLayout,
        @NonNull TextView statusView,
        @NonNull TextView timeView,
        @NonNull DetailHeaderBinding headerBinding,
        @NonNull TextView actionView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.statusView = statusView;
        this.timeView = timeView;
        this.headerBinding = headerBinding;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // 返回根布局。
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false, so the returned
     * root is detached and gets no layout params from a parent.
     */
    @NonNull
    public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // 默认不挂载。
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent is used only to build
     * layout params and the view is added by addView afterwards. bind then runs on the inflated
     * root either way. With attachToParent true, parent must be non-null, since addView is called
     * on it directly.
     */
    @NonNull
    public static DetailFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // 填充布局。
        View root = inflater.inflate(LayoutIds.detail_fragment, parent, false);
        // 按需挂载。
        if (attachToParent) {
            // 添加到父容器。
            parent.addView(root);
        }
        // 绑定视图。
        return bind(root);
    }

    /**
     * Lookups search inside source and run top to bottom, and the first absent id aborts the whole
     * bind. For example, if both subtitle and status are missing, only subtitle is named in the
     * exception. The name comes from source's Resources.
     */
    @NonNull
    public static DetailFragmentBinding bind(@NonNull View source) {
        TextView titleView = ViewBindings.findChildViewById(source, ViewIds.title);
        if (titleView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.title)
            );
        }

        TextView subtitleView = ViewBindings.findChildViewById(source, ViewIds.subtitle);
        if (subtitleView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.subtitle)
            );
        }

        ConstraintLayout contentLayout = ViewBindings.findChildViewById(source, ViewIds.content_layout);
        if (contentLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.content_layout)
            );
        }

        TextView descriptionView = ViewBindings.findChildViewById(source, ViewIds.description);
        if (descriptionView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.description)
            );
        }

        // The icon is looked up under the icon_three id, the same id HomeDashboardBinding uses for
        // its third icon.
        ImageView iconView = ViewBindings.findChildViewById(source, ViewIds.icon_three);
        if (iconView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.icon_three)
            );
        }

        ListView listView = ViewBindings.findChildViewById(source, ViewIds.list_view);
        if (listView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.list_view)
            );
        }

        LinearLayout footerLayout = ViewBindings.findChildViewById(source, ViewIds.footer_layout);
        if (footerLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.footer_layout)
            );
        }

        TextView statusView = ViewBindings.findChildViewById(source, ViewIds.status);
        if (statusView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.status)
            );
        }

        TextView timeView = ViewBindings.findChildViewById(source, ViewIds.time);
        if (timeView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.time)
            );
        }

        // The header is a nested layout. Its root is found here, and its own views are bound by
        // DetailHeaderBinding.bind.
        View headerRoot = ViewBindings.findChildViewById(source, ViewIds.header);
        // The header root is checked like the other views before it is handed on, so
        // DetailHeaderBinding.bind never receives null.
        if (headerRoot == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.header)
            );
        }
        // Runs before actionView is looked up, so any exception raised while binding the header
        // surfaces ahead of a missing action view.
        DetailHeaderBinding headerBinding = DetailHeaderBinding.bind(headerRoot);

        TextView actionView = ViewBindings.findChildViewById(source, ViewIds.action);
        if (actionView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.action)
            );
        }

        // The cast assumes the layout's root is a LinearLayout. A different source type fails here
        // with ClassCastException, and only after all lookups have passed.
        return new DetailFragmentBinding(
            (LinearLayout) source,
            titleView,
            subtitleView,
            contentLayout,
            descriptionView,
            iconView,
            listView,
            footerLayout,
            statusView,
            timeView,
            headerBinding,
            actionView
        );
    }
}
