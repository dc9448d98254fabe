/*
 * Holds typed references to the image, the text and the inner LinearLayout of the item_gv_large
 * layout, with the same ids and field names as ItemGvBinding. Both inflate overloads inflate the
 * layout and pass it to bind. bind finds the three children in order and throws, naming the first
 * one absent.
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

public final class ItemGvLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGvImg;

  @NonNull
  public final TextView itemGvTv;

  @NonNull
  public final LinearLayout itemLlRoot;

  private ItemGvLargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemGvImg,
      @NonNull TextView itemGvTv, @NonNull LinearLayout itemLlRoot) {
    this.rootView = rootView;
    this.itemGvImg = itemGvImg;
    this.itemGvTv = itemGvTv;
    this.itemLlRoot = itemLlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGvLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGvLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gv_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGvLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets a break carry the missing id to the message after the
    // block.
    missingId: {
      id = R.id.item_gv_img;
      ImageView itemGvImg = ViewBindings.findChildViewById(rootView, id);
      if (itemGvImg == null) {
        break missingId;
      }

      id = R.id.item_gv_tv;
      TextView itemGvTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGvTv == null) {
        break missingId;
      }

      id = R.id.item_ll_root;
      LinearLayout itemLlRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemLlRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemGvLargeBinding((LinearLayout) rootView, itemGvImg, itemGvTv, itemLlRoot);
    }
    // For a missing item_gv_tv, the message ends in id/item_gv_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
