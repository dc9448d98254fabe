/*
 * Holds typed references to the views of the item_goods_gv layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both lead into bind, or passes an already inflated tree straight to bind. bind
 * resolves each child id in a fixed order and builds the instance only when all are found.
 * Otherwise it throws, naming the first absent id. The root must be a LinearLayout, and
 * itemGoodGvLlRoot is that same root object rather than a separate child.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ItemGoodsGvBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Every other field refers to a view inside it,
   * except itemGoodGvLlRoot, which refers to this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemGoodGvFl;

  @NonNull
  public final ImageView itemGoodGvImg;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemGoodGvLlRoot;

  @NonNull
  public final View itemGoodGvTran;

  @NonNull
  public final TextView itemGoodGvTvCoupon;

  @NonNull
  public final TextView itemGoodGvTvFinalPrince;

  @NonNull
  public final TextView itemGoodGvTvName;

  @NonNull
  public final TextView itemGoodGvTvOriginalPrince;

  @NonNull
  public final TextView itemGoodGvTvSales;

  @NonNull
  public final TextView itemGoodGvTvShop;

  @NonNull
  public final TextView itemGoodGvTvTkmoney;

  @NonNull
  public final TextView itemTvDiscount;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemGoodsGvBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemGoodGvFl,
      @NonNull ImageView itemGoodGvImg, @NonNull LinearLayout itemGoodGvLlRoot,
      @NonNull View itemGoodGvTran, @NonNull TextView itemGoodGvTvCoupon,
      @NonNull TextView itemGoodGvTvFinalPrince, @NonNull TextView itemGoodGvTvName,
      @NonNull TextView itemGoodGvTvOriginalPrince, @NonNull TextView itemGoodGvTvSales,
      @NonNull TextView itemGoodGvTvShop, @NonNull TextView itemGoodGvTvTkmoney,
      @NonNull TextView itemTvDiscount, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.itemGoodGvFl = itemGoodGvFl;
    this.itemGoodGvImg = itemGoodGvImg;
    this.itemGoodGvLlRoot = itemGoodGvLlRoot;
    this.itemGoodGvTran = itemGoodGvTran;
    this.itemGoodGvTvCoupon = itemGoodGvTvCoupon;
    this.itemGoodGvTvFinalPrince = itemGoodGvTvFinalPrince;
    this.itemGoodGvTvName = itemGoodGvTvName;
    this.itemGoodGvTvOriginalPrince = itemGoodGvTvOriginalPrince;
    this.itemGoodGvTvSales = itemGoodGvTvSales;
    this.itemGoodGvTvShop = itemGoodGvTvShop;
    this.itemGoodGvTvTkmoney = itemGoodGvTvTkmoney;
    this.itemTvDiscount = itemTvDiscount;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsGvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so a caller that
    // adds it to one later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attachment
    // is always false here and is done by hand below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_goods_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so the result is the same whether or not root was just added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemGoodsGvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id set to the first view
    // not found. The lookups run in this order, which decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.item_good_gv_fl;
      RelativeLayout itemGoodGvFl = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvFl == null) {
        break missingId;
      }

      id = R.id.item_good_gv_img;
      ImageView itemGoodGvImg = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvImg == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, so this throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout itemGoodGvLlRoot = (LinearLayout) rootView;

      id = R.id.item_good_gv_tran;
      View itemGoodGvTran = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvTran == null) {
        break missingId;
      }

      id = R.id.item_good_gv_tv_coupon;
      TextView itemGoodGvTvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvTvCoupon == null) {
        break missingId;
      }

      id = R.id.item_good_gv_tv_final_prince;
      TextView itemGoodGvTvFinalPrince = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvTvFinalPrince == null) {
        break missingId;
      }

      id = R.id.item_good_gv_tv_name;
      TextView itemGoodGvTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvTvName == null) {
        break missingId;
      }

      id = R.id.item_good_gv_tv_original_prince;
      TextView itemGoodGvTvOriginalPrince = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvTvOriginalPrince == null) {
        break missingId;
      }

      id = R.id.item_good_gv_tv_sales;
      TextView itemGoodGvTvSales = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvTvSales == null) {
        break missingId;
      }

      id = R.id.item_good_gv_tv_shop;
      TextView itemGoodGvTvShop = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvTvShop == null) {
        break missingId;
      }

      id = R.id.item_good_gv_tv_tkmoney;
      TextView itemGoodGvTvTkmoney = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvTvTkmoney == null) {
        break missingId;
      }

      id = R.id.item_tv_discount;
      TextView itemTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDiscount == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      return new ItemGoodsGvBinding((LinearLayout) rootView, itemGoodGvFl, itemGoodGvImg,
          itemGoodGvLlRoot, itemGoodGvTran, itemGoodGvTvCoupon, itemGoodGvTvFinalPrince,
          itemGoodGvTvName, itemGoodGvTvOriginalPrince, itemGoodGvTvSales, itemGoodGvTvShop,
          itemGoodGvTvTkmoney, itemTvDiscount, ivVideo);
    }
    // Reached only through a break. For example, a missing item_tv_discount gives a message ending
    // in id/item_tv_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
