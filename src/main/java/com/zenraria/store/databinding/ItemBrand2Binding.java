/*
 * Binds the item_brand2 layout, with a ConstraintLayout root, an image and two text views for a
 * name and a price, to final fields. inflate produces the view tree and defers to bind. bind
 * resolves the ids in the order image, name, price, and constructs the binding only when all three
 * exist. If the name view is absent, the price view is never searched and the error reports
 * item_brand2_tv_name.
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

public final class ItemBrand2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBrand2Iv;

  @NonNull
  public final TextView itemBrand2TvName;

  @NonNull
  public final TextView itemBrand2TvPrice;

  private ItemBrand2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemBrand2Iv,
      @NonNull TextView itemBrand2TvName, @NonNull TextView itemBrand2TvPrice) {
    this.rootView = rootView;
    this.itemBrand2Iv = itemBrand2Iv;
    this.itemBrand2TvName = itemBrand2TvName;
    this.itemBrand2TvPrice = itemBrand2TvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrand2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrand2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root rather than
    // parent. Layout params are still derived from parent when one is given.
    View root = inflater.inflate(R.layout.item_brand2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrand2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so after a break the variable identifies the failed
    // view.
    missingId: {
      id = R.id.item_brand2_iv;
      ImageView itemBrand2Iv = ViewBindings.findChildViewById(rootView, id);
      if (itemBrand2Iv == null) {
        break missingId;
      }

      id = R.id.item_brand2_tv_name;
      TextView itemBrand2TvName = ViewBindings.findChildViewById(rootView, id);
      if (itemBrand2TvName == null) {
        break missingId;
      }

      id = R.id.item_brand2_tv_price;
      TextView itemBrand2TvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemBrand2TvPrice == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type ends in
      // ClassCastException.
      return new ItemBrand2Binding((ConstraintLayout) rootView, itemBrand2Iv, itemBrand2TvName,
          itemBrand2TvPrice);
    }
    // getResourceName converts the numeric id into its resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
