/*
 * Binds the act_friends_detail layout, whose CoordinatorLayout root holds an AppBarLayout,
 * TabLayout, ViewPager, two TextViews and three LinearLayouts. inflate builds the tree and may add
 * it to a parent before bind runs; bind resolves each child by id in field order and throws
 * NullPointerException with the resource name of the first one not found. Unlike the other
 * children, fragGoodGvRoot is not looked up: it is the root view itself, so the holder exposes the
 * root both through getRoot and as a public field.
 */
package com.zenraria.coins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenraria.coins.R;

public final class ActFriendsDetailBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actFriendsDetailTvCoins;

  @NonNull
  public final TextView actFriendsDetailTvCount;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout fragGoodGvRoot;

  @NonNull
  public final LinearLayout fragUserLlGlod;

  @NonNull
  public final LinearLayout fragUserLlGlod1;

  @NonNull
  public final LinearLayout fragUserLlGlod2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  /**
   * Private; instances come only from bind, after every required child has been found.
   */
  private ActFriendsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actFriendsDetailTvCoins, @NonNull TextView actFriendsDetailTvCount,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout fragGoodGvRoot,
      @NonNull LinearLayout fragUserLlGlod, @NonNull LinearLayout fragUserLlGlod1,
      @NonNull LinearLayout fragUserLlGlod2, @NonNull TabLayout tabLayout,
      @NonNull ViewPager tabViewPager) {
    this.rootView = rootView;
    this.actFriendsDetailTvCoins = actFriendsDetailTvCoins;
    this.actFriendsDetailTvCount = actFriendsDetailTvCount;
    this.appBarLayout = appBarLayout;
    this.fragGoodGvRoot = fragGoodGvRoot;
    this.fragUserLlGlod = fragUserLlGlod;
    this.fragUserLlGlod1 = fragUserLlGlod1;
    this.fragUserLlGlod2 = fragUserLlGlod2;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFriendsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFriendsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root, which bind needs; attaching is
    // done by addView instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.act_friends_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFriendsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if frag_user_ll_glod1 is absent, the break leaves id equal to
    // R.id.frag_user_ll_glod1, the remaining lookups are skipped, and the message names that
    // entry.
    missingId: {
      id = R.id.act_friends_detail_tv_coins;
      TextView actFriendsDetailTvCoins = ViewBindings.findChildViewById(rootView, id);
      if (actFriendsDetailTvCoins == null) {
        break missingId;
      }

      id = R.id.act_friends_detail_tv_count;
      TextView actFriendsDetailTvCount = ViewBindings.findChildViewById(rootView, id);
      if (actFriendsDetailTvCount == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused and id keeps its previous value, so this
      // step can never be the cause of a break.
      CoordinatorLayout fragGoodGvRoot = (CoordinatorLayout) rootView;

      id = R.id.frag_user_ll_glod;
      LinearLayout fragUserLlGlod = ViewBindings.findChildViewById(rootView, id);
      if (fragUserLlGlod == null) {
        break missingId;
      }

      id = R.id.frag_user_ll_glod1;
      LinearLayout fragUserLlGlod1 = ViewBindings.findChildViewById(rootView, id);
      if (fragUserLlGlod1 == null) {
        break missingId;
      }

      id = R.id.frag_user_ll_glod2;
      LinearLayout fragUserLlGlod2 = ViewBindings.findChildViewById(rootView, id);
      if (fragUserLlGlod2 == null) {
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

      return new ActFriendsDetailBinding((CoordinatorLayout) rootView, actFriendsDetailTvCoins,
          actFriendsDetailTvCount, appBarLayout, fragGoodGvRoot, fragUserLlGlod, fragUserLlGlod1,
          fragUserLlGlod2, tabLayout, tabViewPager);
    }
    // Reached only by a break from the block above, so id refers to a view that was looked up and
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
