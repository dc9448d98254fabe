/*
 * Binds the view_share layout: a LinearLayout root with two ImageViews and five TextViews. inflate
 * creates the layout and delegates to bind, which resolves each child by id in a fixed order. bind
 * then either constructs the binding with all seven views or throws a NullPointerException
 * carrying the resource name of the first id that failed. The private constructor means every
 * instance comes from bind with every field set.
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

/**
 * A view binding class for the layout file {@code view_share.xml}.
 *
 * @see R.layout#view_share
 */
public final class ViewShareBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewShareDiscountPriceTv;

  @NonNull
  public final ImageView viewShareIv;

  @NonNull
  public final ImageView viewShareIvCode;

  @NonNull
  public final TextView viewShareTvOriginalPrice;

  @NonNull
  public final TextView viewShareTvPrice;

  @NonNull
  public final TextView viewShareTvSale;

  @NonNull
  public final TextView viewShareTvTitle;

  private ViewShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewShareDiscountPriceTv, @NonNull ImageView viewShareIv,
      @NonNull ImageView viewShareIvCode, @NonNull TextView viewShareTvOriginalPrice,
      @NonNull TextView viewShareTvPrice, @NonNull TextView viewShareTvSale,
      @NonNull TextView viewShareTvTitle) {
    this.rootView = rootView;
    this.viewShareDiscountPriceTv = viewShareDiscountPriceTv;
    this.viewShareIv = viewShareIv;
    this.viewShareIvCode = viewShareIvCode;
    this.viewShareTvOriginalPrice = viewShareTvOriginalPrice;
    this.viewShareTvPrice = viewShareTvPrice;
    this.viewShareTvSale = viewShareTvSale;
    this.viewShareTvTitle = viewShareTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent. parent is still
    // used for layout params, and it must be non-null if attachToParent is true because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.view_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup overwrites id before searching, so at any break id names exactly the view that
    // was missing. For example, if only view_share_tv_sale is absent, the first five lookups pass
    // and the block is left with id equal to R.id.view_share_tv_sale.
    missingId: {
      id = R.id.view_share_discount_price_tv;
      TextView viewShareDiscountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (viewShareDiscountPriceTv == null) {
        break missingId;
      }

      id = R.id.view_share_iv;
      ImageView viewShareIv = ViewBindings.findChildViewById(rootView, id);
      if (viewShareIv == null) {
        break missingId;
      }

      id = R.id.view_share_iv_code;
      ImageView viewShareIvCode = ViewBindings.findChildViewById(rootView, id);
      if (viewShareIvCode == null) {
        break missingId;
      }

      id = R.id.view_share_tv_original_price;
      TextView viewShareTvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewShareTvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.view_share_tv_price_;
      TextView viewShareTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewShareTvPrice == null) {
        break missingId;
      }

      id = R.id.view_share_tv_sale;
      TextView viewShareTvSale = ViewBindings.findChildViewById(rootView, id);
      if (viewShareTvSale == null) {
        break missingId;
      }

      id = R.id.view_share_tv_title;
      TextView viewShareTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewShareTvTitle == null) {
        break missingId;
      }

      // All seven views were found by this point; a root that is not a LinearLayout fails at this
      // cast.
      return new ViewShareBinding((LinearLayout) rootView, viewShareDiscountPriceTv, viewShareIv,
          viewShareIvCode, viewShareTvOriginalPrice, viewShareTvPrice, viewShareTvSale,
          viewShareTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
