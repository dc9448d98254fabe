/*
 * Binds the header_feature layout, whose LinearLayout root holds a FrameLayout, two RecyclerViews
 * and three TextViews, to public final fields. inflate builds the view tree and hands its root to
 * bind. bind looks up the six ids one at a time in a fixed order and constructs the binding only
 * when all are present. Lookups stop at the first null, so the exception names only the earliest
 * missing view. For example, if both frag_feature_tv_hot and frag_feature_tv_recommend are absent,
 * only frag_feature_tv_hot is reported.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class HeaderFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flaa;

  @NonNull
  public final RecyclerView fragFeatureRvGv;

  @NonNull
  public final RecyclerView fragFeatureRvHot;

  @NonNull
  public final TextView fragFeatureTvHot;

  @NonNull
  public final TextView fragFeatureTvHotDesc;

  @NonNull
  public final TextView fragFeatureTvRecommend;

  private HeaderFeatureBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flaa,
      @NonNull RecyclerView fragFeatureRvGv, @NonNull RecyclerView fragFeatureRvHot,
      @NonNull TextView fragFeatureTvHot, @NonNull TextView fragFeatureTvHotDesc,
      @NonNull TextView fragFeatureTvRecommend) {
    this.rootView = rootView;
    this.flaa = flaa;
    this.fragFeatureRvGv = fragFeatureRvGv;
    this.fragFeatureRvHot = fragFeatureRvHot;
    this.fragFeatureTvHot = fragFeatureTvHot;
    this.fragFeatureTvHotDesc = fragFeatureTvHotDesc;
    this.fragFeatureTvRecommend = fragFeatureTvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached, so the caller
    // must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the inflater would otherwise
    // return parent and bind would search the wrong view. The manual addView below attaches the
    // same root instead.
    View root = inflater.inflate(R.layout.header_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order. Reordering them changes which id the exception reports when
    // several views are missing.
    missingId: {
      id = R.id.flaa;
      FrameLayout flaa = ViewBindings.findChildViewById(rootView, id);
      if (flaa == null) {
        break missingId;
      }

      id = R.id.frag_feature_rv_gv;
      RecyclerView fragFeatureRvGv = ViewBindings.findChildViewById(rootView, id);
      if (fragFeatureRvGv == null) {
        break missingId;
      }

      id = R.id.frag_feature_rv_hot;
      RecyclerView fragFeatureRvHot = ViewBindings.findChildViewById(rootView, id);
      if (fragFeatureRvHot == null) {
        break missingId;
      }

      id = R.id.frag_feature_tv_hot;
      TextView fragFeatureTvHot = ViewBindings.findChildViewById(rootView, id);
      if (fragFeatureTvHot == null) {
        break missingId;
      }

      id = R.id.frag_feature_tv_hot_desc;
      TextView fragFeatureTvHotDesc = ViewBindings.findChildViewById(rootView, id);
      if (fragFeatureTvHotDesc == null) {
        break missingId;
      }

      id = R.id.frag_feature_tv_recommend;
      TextView fragFeatureTvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (fragFeatureTvRecommend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is a different type throws
      // ClassCastException rather than the missing-view exception.
      return new HeaderFeatureBinding((LinearLayout) rootView, flaa, fragFeatureRvGv,
          fragFeatureRvHot, fragFeatureTvHot, fragFeatureTvHotDesc, fragFeatureTvRecommend);
    }
    // id still holds the value assigned just before the break, which is the id whose lookup
    // returned null. getResourceName turns it into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
