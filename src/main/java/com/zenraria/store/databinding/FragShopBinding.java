/*
 * Binds the frag_shop layout. The inflate overloads build the tree from R.layout.frag_shop, and
 * bind then finds eight required child views by ID, in field order. It casts the root to
 * LinearLayout and passes everything to the private constructor. The first ID not found ends the
 * lookups, and bind throws a NullPointerException naming that resource, so a returned binding has
 * no null fields. The fields mix platform, AndroidX, Material and project view types, and each
 * view's class in the layout must match its field type.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenraria.common.view.CircleImageView;
import com.zenraria.store.R;

public final class FragShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the camel-case ID appBarLayout. Like swipeRefreshLayout, tabLayout and
     * tabViewPager, that exact ID must stay in the layout for bind to succeed.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView fragShopBanner;

    @NonNull
    public final CircleImageView fragShopIvHead;

    @NonNull
    public final TextView fragShopTvAction;

    @NonNull
    public final TextView fragShopTvName;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Bound on its own; this class does not connect it to tabViewPager.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager tabViewPager;

    private FragShopBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
        @NonNull ImageView fragShopBanner, @NonNull CircleImageView fragShopIvHead,
        @NonNull TextView fragShopTvAction, @NonNull TextView fragShopTvName,
        @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
        @NonNull ViewPager tabViewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.fragShopBanner = fragShopBanner;
        this.fragShopIvHead = fragShopIvHead;
        this.fragShopTvAction = fragShopTvAction;
        this.fragShopTvName = fragShopTvName;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
    }

    /**
     * Returns the LinearLayout root, the same view that was passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and calls addView only when asked to, so the view passed to bind
     * is always the layout root. parent may be null only when attachToParent is false.
     */
    @NonNull
    public static FragShopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragShopBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out to the throw below, with id set to the ID that failed. If
        // all eight views are found, the return inside the block is taken. For example, a layout
        // lacking frag_shop_tv_action stops after three successful lookups and the message names
        // that ID.
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.frag_shop_banner;
            ImageView fragShopBanner = ViewBindings.findChildViewById(rootView, id);
            if (fragShopBanner == null) {
                break missingId;
            }

            id = R.id.frag_shop_iv_head;
            CircleImageView fragShopIvHead = ViewBindings.findChildViewById(rootView, id);
            if (fragShopIvHead == null) {
                break missingId;
            }

            id = R.id.frag_shop_tv_action;
            TextView fragShopTvAction = ViewBindings.findChildViewById(rootView, id);
            if (fragShopTvAction == null) {
                break missingId;
            }

            id = R.id.frag_shop_tv_name;
            TextView fragShopTvName = ViewBindings.findChildViewById(rootView, id);
            if (fragShopTvName == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tabViewPager;
            ViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tabViewPager == null) {
                break missingId;
            }

            // The root is cast after the lookups, so a root that is not a LinearLayout raises
            // ClassCastException only when all the child views exist.
            return new FragShopBinding((LinearLayout) rootView, appBarLayout, fragShopBanner,
                fragShopIvHead, fragShopTvAction, fragShopTvName, swipeRefreshLayout, tabLayout,
                tabViewPager);
        }
        // id still holds the failed lookup, and getResourceName turns it into the full resource
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
