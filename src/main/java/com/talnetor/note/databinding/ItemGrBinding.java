/*
 * Binds the item_gr layout: an image view and a text view under a LinearLayout root. inflate
 * creates the tree and calls bind, which checks item_gr_img and then item_gr_tv. It throws
 * NullPointerException naming whichever is missing first. ItemGrSBinding uses the same two ids and
 * field names and differs only in inflating item_gr_s.
 */
package com.talnetor.note.databinding;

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

import com.talnetor.note.R;

public final class ItemGrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGrImg;

  @NonNull
  public final TextView itemGrTv;

  private ItemGrBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemGrImg,
      @NonNull TextView itemGrTv) {
    this.rootView = rootView;
    this.itemGrImg = itemGrImg;
    this.itemGrTv = itemGrTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached inside the binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent with attach false gives the root parent-derived layout params
    // without adding it. When attachToParent is true the root is added here, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_gr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If item_gr_img is missing, the break leaves id on it and item_gr_tv is never searched.
      id = R.id.item_gr_img;
      ImageView itemGrImg = ViewBindings.findChildViewById(rootView, id);
      if (itemGrImg == null) {
        break missingId;
      }

      id = R.id.item_gr_tv;
      TextView itemGrTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGrTv == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemGrBinding((LinearLayout) rootView, itemGrImg, itemGrTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
