/*
 * Holds typed references to the image, the text and the inner LinearLayout of the item_gv layout.
 * Either inflate overload inflates the layout and passes it to bind, which looks up the three
 * children in turn and throws, naming the first one missing.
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

public final class ItemGvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGvImg;

  @NonNull
  public final TextView itemGvTv;

  /**
   * Looked up by id beneath the root rather than taken from it, unlike the view getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLlRoot;

  private ItemGvBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemGvImg,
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
  public static ItemGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by the addView below, never by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being searched, so a break leaves it on the missing one for
    // the message below.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGvBinding((LinearLayout) rootView, itemGvImg, itemGvTv, itemLlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
