/*
 * Holds typed references to the views of the item_goods_lv layout, using the same ids as
 * ItemGoodsGvBinding plus item_good_gv_tv_sales_desc. Callers get an instance from either inflate
 * overload, which inflates the layout and hands it to bind, or from bind on a tree they already
 * have. bind resolves each id in a fixed order and fails on the first absent one. The root must be
 * a LinearLayout, and itemGoodGvLlRoot is that root itself.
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

public final class ItemGoodsLvBinding implements ViewBinding {
  /**
   * The tree's root. getRoot returns it, and itemGoodGvLlRoot holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemGoodGvFl;

  @NonNull
  public final ImageView itemGoodGvImg;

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

  /**
   * The one field beyond those of ItemGoodsGvBinding. A layout without item_good_gv_tv_sales_desc
   * makes bind throw.
   */
  @NonNull
  public final TextView itemGoodGvTvSalesDesc;

  @NonNull
  public final TextView itemGoodGvTvShop;

  @NonNull
  public final TextView itemGoodGvTvTkmoney;

  @NonNull
  public final TextView itemTvDiscount;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private ItemGoodsLvBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemGoodGvFl, @NonNull ImageView itemGoodGvImg,
      @NonNull LinearLayout itemGoodGvLlRoot, @NonNull View itemGoodGvTran,
      @NonNull TextView itemGoodGvTvCoupon, @NonNull TextView itemGoodGvTvFinalPrince,
      @NonNull TextView itemGoodGvTvName, @NonNull TextView itemGoodGvTvOriginalPrince,
      @NonNull TextView itemGoodGvTvSales, @NonNull TextView itemGoodGvTvSalesDesc,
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
    this.itemGoodGvTvSalesDesc = itemGoodGvTvSalesDesc;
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
  public static ItemGoodsLvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the layout params. Because addView is
    // called by hand below, a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_goods_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so the result is the same whether or not root was just added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id just before its lookup, so a break leaves id naming the first
    // missing view. The fixed order decides which one is reported when several are absent.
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

      // No search is made: the root itself is used, and the cast throws ClassCastException when
      // the root is not a LinearLayout.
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

      // Checked after item_good_gv_tv_sales, so if both are missing only the sales id is reported.
      id = R.id.item_good_gv_tv_sales_desc;
      TextView itemGoodGvTvSalesDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodGvTvSalesDesc == null) {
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

      // rootView is cast again here; it is the same object already stored in itemGoodGvLlRoot.
      return new ItemGoodsLvBinding((LinearLayout) rootView, itemGoodGvFl, itemGoodGvImg,
          itemGoodGvLlRoot, itemGoodGvTran, itemGoodGvTvCoupon, itemGoodGvTvFinalPrince,
          itemGoodGvTvName, itemGoodGvTvOriginalPrince, itemGoodGvTvSales, itemGoodGvTvSalesDesc,
          itemGoodGvTvShop, itemGoodGvTvTkmoney, itemTvDiscount, ivVideo);
    }
    // Reached only through a break. getResourceName yields a package:id/name string, so a missing
    // ivVideo gives a message ending in id/ivVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
