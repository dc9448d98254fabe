/*
 * Inflates or binds the header_brand_single layout and keeps typed references to its image and
 * text views, so callers need no repeated id lookups. Both inflate overloads end in bind. bind
 * checks that each required child exists before it builds the object, so a returned binding always
 * has non-null fields. A missing view stops binding with a NullPointerException that names that
 * view's resource.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class HeaderBrandSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerBrandIv;

  @NonNull
  public final TextView headerBrandTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private HeaderBrandSingleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headerBrandIv, @NonNull TextView headerBrandTv) {
    this.rootView = rootView;
    this.headerBrandIv = headerBrandIv;
    this.headerBrandTv = headerBrandTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBrandSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBrandSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. Attaching is never done here
    // because inflating with attachment would return the parent instead of the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.header_brand_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBrandSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_brand_iv;
      ImageView headerBrandIv = ViewBindings.findChildViewById(rootView, id);
      if (headerBrandIv == null) {
        break missingId;
      }

      id = R.id.header_brand_tv;
      TextView headerBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (headerBrandTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout, for
      // example when bind is called on a view from another layout.
      return new HeaderBrandSingleBinding((FrameLayout) rootView, headerBrandIv, headerBrandTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
