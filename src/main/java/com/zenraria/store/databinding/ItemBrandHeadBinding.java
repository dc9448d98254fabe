/*
 * Binds the item_brand_head layout, a LinearLayout holding an ImageView and a TextView, into an
 * object exposing both as final fields. inflate builds the views and passes the root to bind. bind
 * searches for the image, then the text, and fails with a NullPointerException naming the first id
 * it cannot find. A successful bind returns an object whose fields and root are fixed for its
 * lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ItemBrandHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBrandHeadIv;

  @NonNull
  public final TextView itemBrandHeadTv;

  private ItemBrandHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemBrandHeadIv,
      @NonNull TextView itemBrandHeadTv) {
    this.rootView = rootView;
    this.itemBrandHeadIv = itemBrandHeadIv;
    this.itemBrandHeadTv = itemBrandHeadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params, and the caller adds it to the
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root. The optional addView
    // below attaches that same root, keeping one behaviour for both flag values.
    View root = inflater.inflate(R.layout.item_brand_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_brand_head_iv;
      ImageView itemBrandHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandHeadIv == null) {
        break missingId;
      }

      id = R.id.item_brand_head_tv;
      TextView itemBrandHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandHeadTv == null) {
        break missingId;
      }

      // Reached only after both views were found. A root that is not a LinearLayout makes this
      // cast throw.
      return new ItemBrandHeadBinding((LinearLayout) rootView, itemBrandHeadIv, itemBrandHeadTv);
    }
    // id is the last value written in the block, which is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
