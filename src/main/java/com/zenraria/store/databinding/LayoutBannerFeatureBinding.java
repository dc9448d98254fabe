/*
 * Binds the layout_banner_feature layout: a RelativeLayout root with a ViewPager and a
 * LinearLayout found by id. bind searches for those two, while the bannerRlRoot field is filled
 * with the root itself, so it and getRoot() refer to the same object. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenraria.store.R;

public final class LayoutBannerFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerLlIndication;

  /**
   * Same RelativeLayout instance as rootView, kept so the root can be reached under this name as
   * well as through getRoot.
   */
  @NonNull
  public final RelativeLayout bannerRlRoot;

  @NonNull
  public final ViewPager bannerVp;

  private LayoutBannerFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerLlIndication, @NonNull RelativeLayout bannerRlRoot,
      @NonNull ViewPager bannerVp) {
    this.rootView = rootView;
    this.bannerLlIndication = bannerLlIndication;
    this.bannerRlRoot = bannerRlRoot;
    this.bannerVp = bannerVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.banner_ll_indication;
      LinearLayout bannerLlIndication = ViewBindings.findChildViewById(rootView, id);
      if (bannerLlIndication == null) {
        break missingId;
      }

      // No lookup or null check is done here because the root view itself fills this field. id is
      // left unchanged, so a later failure still reports the id that was actually searched.
      RelativeLayout bannerRlRoot = (RelativeLayout) rootView;

      // Example: if banner_ll_indication is present but banner_vp is not, id becomes
      // R.id.banner_vp before the break and the message names banner_vp.
      id = R.id.banner_vp;
      ViewPager bannerVp = ViewBindings.findChildViewById(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      return new LayoutBannerFeatureBinding((RelativeLayout) rootView, bannerLlIndication,
          bannerRlRoot, bannerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
