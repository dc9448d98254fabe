/*
 * Holds typed references to the item_share_img layout: a ConstraintLayout root with one TextView
 * and one ImageView. Both inflate overloads route to bind, which finds the two children by id and
 * throws a NullPointerException naming the first one absent.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ItemShareImgBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot returns it as that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the element with id item_share_image_cb must be a TextView or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView itemShareImageCb;

  @NonNull
  public final ImageView itemShareImageIv;

  private ItemShareImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemShareImageCb, @NonNull ImageView itemShareImageIv) {
    this.rootView = rootView;
    this.itemShareImageCb = itemShareImageCb;
    this.itemShareImageIv = itemShareImageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // item_share_image_cb is checked first, so when both children are missing the message names it
    // and not item_share_image_iv.
    missingId: {
      id = R.id.item_share_image_cb;
      TextView itemShareImageCb = ViewBindings.findChildViewById(rootView, id);
      if (itemShareImageCb == null) {
        break missingId;
      }

      id = R.id.item_share_image_iv;
      ImageView itemShareImageIv = ViewBindings.findChildViewById(rootView, id);
      if (itemShareImageIv == null) {
        break missingId;
      }

      return new ItemShareImgBinding((ConstraintLayout) rootView, itemShareImageCb,
          itemShareImageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
