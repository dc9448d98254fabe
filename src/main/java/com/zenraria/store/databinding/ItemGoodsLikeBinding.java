/*
 * Holds typed references to the seven child views of the item_goods_like layout. Both inflate
 * overloads inflate that layout and pass the result to bind, which can also be called directly on
 * an existing tree. bind finds the views in a fixed order and throws, naming the first absent id.
 * It also requires the root to be a LinearLayout.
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

public final class ItemGoodsLikeBinding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it, and every other field points to a view beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvGood;

  @NonNull
  public final TextView itemTvCoupon;

  @NonNull
  public final TextView itemTvDiscount;

  @NonNull
  public final TextView itemTvEndPrince;

  @NonNull
  public final TextView itemTvGoodTitle;

  @NonNull
  public final TextView itemTvOriginalPrince;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private ItemGoodsLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvGood,
      @NonNull TextView itemTvCoupon, @NonNull TextView itemTvDiscount,
      @NonNull TextView itemTvEndPrince, @NonNull TextView itemTvGoodTitle,
      @NonNull TextView itemTvOriginalPrince, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.itemIvGood = itemIvGood;
    this.itemTvCoupon = itemTvCoupon;
    this.itemTvDiscount = itemTvDiscount;
    this.itemTvEndPrince = itemTvEndPrince;
    this.itemTvGoodTitle = itemTvGoodTitle;
    this.itemTvOriginalPrince = itemTvOriginalPrince;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand below. So
    // parent must be non-null when the flag is true, and may be null otherwise.
    View root = inflater.inflate(R.layout.item_goods_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out leaves it naming the view that was not found.
    missingId: {
      id = R.id.item_iv_good;
      ImageView itemIvGood = ViewBindings.findChildViewById(rootView, id);
      if (itemIvGood == null) {
        break missingId;
      }

      id = R.id.item_tv_coupon;
      TextView itemTvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCoupon == null) {
        break missingId;
      }

      id = R.id.item_tv_discount;
      TextView itemTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDiscount == null) {
        break missingId;
      }

      id = R.id.item_tv_end_prince;
      TextView itemTvEndPrince = ViewBindings.findChildViewById(rootView, id);
      if (itemTvEndPrince == null) {
        break missingId;
      }

      id = R.id.item_tv_good_title;
      TextView itemTvGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvGoodTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_original_prince;
      TextView itemTvOriginalPrince = ViewBindings.findChildViewById(rootView, id);
      if (itemTvOriginalPrince == null) {
        break missingId;
      }

      // ivVideo is checked last, so it is reported only when every earlier id was found.
      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is some other view type.
      return new ItemGoodsLikeBinding((LinearLayout) rootView, itemIvGood, itemTvCoupon,
          itemTvDiscount, itemTvEndPrince, itemTvGoodTitle, itemTvOriginalPrince, ivVideo);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message. For
    // example, the message ends in id/item_tv_coupon when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
