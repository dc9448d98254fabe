/*
 * Builds a typed view holder for the activity_good_detail layout, one final field per required
 * view. The inflate overloads build the view tree and hand its root to bind. bind finds
 * twenty-five descendants by id in a fixed order and creates the instance only if every one
 * exists. The fields include text views, image views, layout containers, a
 * GradationNestedScrollView, a RecyclerView, a ViewPager and a RelativeLayout. All are set once
 * through the private constructor. Callers use getRoot as the screen's content and work with the
 * fields directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenraria.common.view.CircleImageView;
import com.zenraria.common.view.GradationNestedScrollView;
import com.zenraria.store.R;

public final class ActivityGoodDetailBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to LinearLayout, so getRoot can return the narrower type and
   * callers need no cast of their own. A root of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actGoodDetailDiscountPriceTv;

  /**
   * Typed as CircleImageView from the common view package. The generic lookup takes its type from
   * this declaration, so a view with this id of another class fails at bind's assignment with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView actGoodDetailIvBusiness;

  @NonNull
  public final ImageView actGoodDetailIvCollection;

  @NonNull
  public final ImageView actGoodDetailIvShopStyle;

  @NonNull
  public final ImageView actGoodDetailIvVideo;

  @NonNull
  public final LinearLayout actGoodDetailLlCollection;

  @NonNull
  public final LinearLayout actGoodDetailLlDesc;

  @NonNull
  public final LinearLayout actGoodDetailLlNext;

  /**
   * Despite the rv in its name, this field holds a GradationNestedScrollView. The RecyclerView is
   * actGoodDetailRvLike below.
   */
  @NonNull
  public final GradationNestedScrollView actGoodDetailRv;

  @NonNull
  public final RecyclerView actGoodDetailRvLike;

  @NonNull
  public final TextView actGoodDetailTvBusiness;

  @NonNull
  public final TextView actGoodDetailTvBuy;

  @NonNull
  public final TextView actGoodDetailTvCoins;

  @NonNull
  public final TextView actGoodDetailTvCollection;

  @NonNull
  public final TextView actGoodDetailTvCoupon;

  @NonNull
  public final TextView actGoodDetailTvDiscount;

  @NonNull
  public final TextView actGoodDetailTvOriginalPrice;

  @NonNull
  public final TextView actGoodDetailTvSale;

  @NonNull
  public final TextView actGoodDetailTvShare;

  @NonNull
  public final TextView actGoodDetailTvTitle;

  /**
   * This field and the two banner fields after it, plus the two share fields, come from ids
   * without the act_good_detail prefix. findChildViewById searches all descendants of the root, so
   * they bind the same way wherever they sit under it.
   */
  @NonNull
  public final LinearLayout bannerLlIndication;

  @NonNull
  public final RelativeLayout bannerRlRoot;

  @NonNull
  public final ViewPager bannerVp;

  @NonNull
  public final LinearLayout shareContent;

  @NonNull
  public final ImageView shareImage;

  /**
   * Private, so an instance is created only by bind after every lookup has succeeded. The
   * twenty-six arguments are matched by position, so this order and the one in bind's call must
   * stay in step.
   */
  private ActivityGoodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actGoodDetailDiscountPriceTv,
      @NonNull CircleImageView actGoodDetailIvBusiness,
      @NonNull ImageView actGoodDetailIvCollection, @NonNull ImageView actGoodDetailIvShopStyle,
      @NonNull ImageView actGoodDetailIvVideo, @NonNull LinearLayout actGoodDetailLlCollection,
      @NonNull LinearLayout actGoodDetailLlDesc, @NonNull LinearLayout actGoodDetailLlNext,
      @NonNull GradationNestedScrollView actGoodDetailRv,
      @NonNull RecyclerView actGoodDetailRvLike, @NonNull TextView actGoodDetailTvBusiness,
      @NonNull TextView actGoodDetailTvBuy, @NonNull TextView actGoodDetailTvCoins,
      @NonNull TextView actGoodDetailTvCollection, @NonNull TextView actGoodDetailTvCoupon,
      @NonNull TextView actGoodDetailTvDiscount, @NonNull TextView actGoodDetailTvOriginalPrice,
      @NonNull TextView actGoodDetailTvSale, @NonNull TextView actGoodDetailTvShare,
      @NonNull TextView actGoodDetailTvTitle, @NonNull LinearLayout bannerLlIndication,
      @NonNull RelativeLayout bannerRlRoot, @NonNull ViewPager bannerVp,
      @NonNull LinearLayout shareContent, @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.actGoodDetailDiscountPriceTv = actGoodDetailDiscountPriceTv;
    this.actGoodDetailIvBusiness = actGoodDetailIvBusiness;
    this.actGoodDetailIvCollection = actGoodDetailIvCollection;
    this.actGoodDetailIvShopStyle = actGoodDetailIvShopStyle;
    this.actGoodDetailIvVideo = actGoodDetailIvVideo;
    this.actGoodDetailLlCollection = actGoodDetailLlCollection;
    this.actGoodDetailLlDesc = actGoodDetailLlDesc;
    this.actGoodDetailLlNext = actGoodDetailLlNext;
    this.actGoodDetailRv = actGoodDetailRv;
    this.actGoodDetailRvLike = actGoodDetailRvLike;
    this.actGoodDetailTvBusiness = actGoodDetailTvBusiness;
    this.actGoodDetailTvBuy = actGoodDetailTvBuy;
    this.actGoodDetailTvCoins = actGoodDetailTvCoins;
    this.actGoodDetailTvCollection = actGoodDetailTvCollection;
    this.actGoodDetailTvCoupon = actGoodDetailTvCoupon;
    this.actGoodDetailTvDiscount = actGoodDetailTvDiscount;
    this.actGoodDetailTvOriginalPrice = actGoodDetailTvOriginalPrice;
    this.actGoodDetailTvSale = actGoodDetailTvSale;
    this.actGoodDetailTvShare = actGoodDetailTvShare;
    this.actGoodDetailTvTitle = actGoodDetailTvTitle;
    this.bannerLlIndication = bannerLlIndication;
    this.bannerRlRoot = bannerRlRoot;
    this.bannerVp = bannerVp;
    this.shareContent = shareContent;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is forced off, so the inflater can derive layout params
    // from the parent without adding the view. The manual addView below then attaches it, which
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id kept for the error message.
    int id;
    // Each lookup assigns id before searching, so every break leaves the missing id in place and
    // id is definitely assigned where the message is built. With several views missing, only the
    // earliest one in this sequence is reported. For example, if both the title text and the
    // banner pager are absent, the error names the title.
    missingId: {
      id = R.id.act_good_detail_discount_price_tv;
      TextView actGoodDetailDiscountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailDiscountPriceTv == null) {
        break missingId;
      }

      id = R.id.act_good_detail_iv_business;
      // The target type is inferred from the declared local. This is where a view of the wrong
      // class would surface as a ClassCastException rather than as a missing view.
      CircleImageView actGoodDetailIvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailIvBusiness == null) {
        break missingId;
      }

      id = R.id.act_good_detail_iv_collection;
      ImageView actGoodDetailIvCollection = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailIvCollection == null) {
        break missingId;
      }

      id = R.id.act_good_detail_iv_shop_style;
      ImageView actGoodDetailIvShopStyle = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailIvShopStyle == null) {
        break missingId;
      }

      id = R.id.act_good_detail_iv_video;
      ImageView actGoodDetailIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailIvVideo == null) {
        break missingId;
      }

      id = R.id.act_good_detail_ll_collection;
      LinearLayout actGoodDetailLlCollection = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailLlCollection == null) {
        break missingId;
      }

      id = R.id.act_good_detail_ll_desc;
      LinearLayout actGoodDetailLlDesc = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailLlDesc == null) {
        break missingId;
      }

      id = R.id.act_good_detail_ll_next;
      LinearLayout actGoodDetailLlNext = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailLlNext == null) {
        break missingId;
      }

      id = R.id.act_good_detail_rv;
      // This lookup expects the GradationNestedScrollView class, even though the id reads like a
      // list.
      GradationNestedScrollView actGoodDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailRv == null) {
        break missingId;
      }

      id = R.id.act_good_detail_rv_like;
      RecyclerView actGoodDetailRvLike = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailRvLike == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_business;
      TextView actGoodDetailTvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvBusiness == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_buy;
      TextView actGoodDetailTvBuy = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvBuy == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_coins;
      TextView actGoodDetailTvCoins = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvCoins == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_collection;
      TextView actGoodDetailTvCollection = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvCollection == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_coupon;
      TextView actGoodDetailTvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvCoupon == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_discount;
      TextView actGoodDetailTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvDiscount == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_original_price;
      TextView actGoodDetailTvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_sale;
      TextView actGoodDetailTvSale = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvSale == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_share;
      TextView actGoodDetailTvShare = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvShare == null) {
        break missingId;
      }

      id = R.id.act_good_detail_tv_title;
      TextView actGoodDetailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actGoodDetailTvTitle == null) {
        break missingId;
      }

      // The banner and share lookups follow the act_good_detail ones. Changing their position
      // would change which id is reported when more than one is missing.
      id = R.id.banner_ll_indication;
      LinearLayout bannerLlIndication = ViewBindings.findChildViewById(rootView, id);
      if (bannerLlIndication == null) {
        break missingId;
      }

      id = R.id.banner_rl_root;
      RelativeLayout bannerRlRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRlRoot == null) {
        break missingId;
      }

      id = R.id.banner_vp;
      ViewPager bannerVp = ViewBindings.findChildViewById(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.share_content;
      LinearLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // Reached only once all twenty-five lookups have returned non-null, so the instance never
      // has a null field.
      return new ActivityGoodDetailBinding((LinearLayout) rootView, actGoodDetailDiscountPriceTv,
          actGoodDetailIvBusiness, actGoodDetailIvCollection, actGoodDetailIvShopStyle,
          actGoodDetailIvVideo, actGoodDetailLlCollection, actGoodDetailLlDesc,
          actGoodDetailLlNext, actGoodDetailRv, actGoodDetailRvLike, actGoodDetailTvBusiness,
          actGoodDetailTvBuy, actGoodDetailTvCoins, actGoodDetailTvCollection,
          actGoodDetailTvCoupon, actGoodDetailTvDiscount, actGoodDetailTvOriginalPrice,
          actGoodDetailTvSale, actGoodDetailTvShare, actGoodDetailTvTitle, bannerLlIndication,
          bannerRlRoot, bannerVp, shareContent, shareImage);
    }
    // The String and the block label share the name missingId without clashing, because Java keeps
    // labels in a separate namespace. getResourceName gives the full resource name for the integer
    // id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
