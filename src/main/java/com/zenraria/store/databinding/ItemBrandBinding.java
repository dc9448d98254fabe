/*
 * Binds the item_brand layout, a CardView root containing an ImageView, a LinearLayout, a
 * RecyclerView and two TextViews, to typed public fields. Creation always flows through bind,
 * whether a view tree comes from inflate or from a caller. bind looks up the five ids in order and
 * stops at the first absent one, then throws a NullPointerException with that id's resource name.
 * Only a complete lookup yields an instance, so the public fields are never null.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemBrandIv;

  @NonNull
  public final LinearLayout itemBrandLl;

  @NonNull
  public final RecyclerView itemBrandRv;

  @NonNull
  public final TextView itemBrandTvDesc;

  @NonNull
  public final TextView itemBrandTvName;

  private ItemBrandBinding(@NonNull CardView rootView, @NonNull ImageView itemBrandIv,
      @NonNull LinearLayout itemBrandLl, @NonNull RecyclerView itemBrandRv,
      @NonNull TextView itemBrandTvDesc, @NonNull TextView itemBrandTvName) {
    this.rootView = rootView;
    this.itemBrandIv = itemBrandIv;
    this.itemBrandLl = itemBrandLl;
    this.itemBrandRv = itemBrandRv;
    this.itemBrandTvDesc = itemBrandTvDesc;
    this.itemBrandTvName = itemBrandTvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the CardView root free to be placed by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CardView itself. Passing true would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The five checks run in a fixed sequence. If item_brand_ll and item_brand_rv are both
    // missing, only item_brand_ll is reported because the block exits there.
    missingId: {
      id = R.id.item_brand_iv;
      ImageView itemBrandIv = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandIv == null) {
        break missingId;
      }

      id = R.id.item_brand_ll;
      LinearLayout itemBrandLl = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandLl == null) {
        break missingId;
      }

      id = R.id.item_brand_rv;
      RecyclerView itemBrandRv = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandRv == null) {
        break missingId;
      }

      id = R.id.item_brand_tv_desc;
      TextView itemBrandTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandTvDesc == null) {
        break missingId;
      }

      id = R.id.item_brand_tv_name;
      TextView itemBrandTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandTvName == null) {
        break missingId;
      }

      // All five children were found, and the root must be a CardView for this cast to succeed.
      return new ItemBrandBinding((CardView) rootView, itemBrandIv, itemBrandLl, itemBrandRv,
          itemBrandTvDesc, itemBrandTvName);
    }
    // Recovers the resource name of the id recorded just before the break and uses it in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
