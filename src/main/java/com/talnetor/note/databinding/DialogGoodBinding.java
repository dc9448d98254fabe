/*
 * Binds the dialog_good layout, a LinearLayout root holding two ImageViews and five TextViews, to
 * public final fields. bind looks up seven children by id in a fixed order and throws at the first
 * one that is absent. The root is exposed as actLoadLl as well as through getRoot. Both inflate
 * overloads build the tree and then pass its root to bind.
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

public final class DialogGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actLoadIv;

  @NonNull
  public final TextView actLoadIvCoupon;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout actLoadLl;

  /**
   * Typed ImageView, so the view with id act_load_tv_close must be an ImageView, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView actLoadTvClose;

  @NonNull
  public final TextView actLoadTvFinalPrince;

  @NonNull
  public final TextView actLoadTvName;

  @NonNull
  public final TextView actLoadTvOriginalPrince;

  @NonNull
  public final TextView actLoadTvSales;

  /**
   * Seven of these parameters share two view types, five TextViews and two ImageViews. The
   * argument order in bind is what ties each id to its field, so swapping two of the same type
   * would compile but wire the wrong views.
   */
  private DialogGoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView actLoadIv,
      @NonNull TextView actLoadIvCoupon, @NonNull LinearLayout actLoadLl,
      @NonNull ImageView actLoadTvClose, @NonNull TextView actLoadTvFinalPrince,
      @NonNull TextView actLoadTvName, @NonNull TextView actLoadTvOriginalPrince,
      @NonNull TextView actLoadTvSales) {
    this.rootView = rootView;
    this.actLoadIv = actLoadIv;
    this.actLoadIvCoupon = actLoadIvCoupon;
    this.actLoadLl = actLoadLl;
    this.actLoadTvClose = actLoadTvClose;
    this.actLoadTvFinalPrince = actLoadTvFinalPrince;
    this.actLoadTvName = actLoadTvName;
    this.actLoadTvOriginalPrince = actLoadTvOriginalPrince;
    this.actLoadTvSales = actLoadTvSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_load_iv;
      ImageView actLoadIv = ViewBindings.findChildViewById(rootView, id);
      if (actLoadIv == null) {
        break missingId;
      }

      id = R.id.act_load_iv_coupon;
      TextView actLoadIvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (actLoadIvCoupon == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because findChildViewById searches
      // only below rootView. id is not reassigned here, so this step never appears in the
      // missing-view message.
      LinearLayout actLoadLl = (LinearLayout) rootView;

      // The cast above has already run, so a root that is not a LinearLayout throws
      // ClassCastException before any of the remaining lookups.
      id = R.id.act_load_tv_close;
      ImageView actLoadTvClose = ViewBindings.findChildViewById(rootView, id);
      if (actLoadTvClose == null) {
        break missingId;
      }

      id = R.id.act_load_tv_final_prince;
      TextView actLoadTvFinalPrince = ViewBindings.findChildViewById(rootView, id);
      if (actLoadTvFinalPrince == null) {
        break missingId;
      }

      id = R.id.act_load_tv_name;
      TextView actLoadTvName = ViewBindings.findChildViewById(rootView, id);
      if (actLoadTvName == null) {
        break missingId;
      }

      id = R.id.act_load_tv_original_prince;
      TextView actLoadTvOriginalPrince = ViewBindings.findChildViewById(rootView, id);
      if (actLoadTvOriginalPrince == null) {
        break missingId;
      }

      id = R.id.act_load_tv_sales;
      TextView actLoadTvSales = ViewBindings.findChildViewById(rootView, id);
      if (actLoadTvSales == null) {
        break missingId;
      }

      // rootView has already passed the LinearLayout cast, so this second cast of the same object
      // cannot fail.
      return new DialogGoodBinding((LinearLayout) rootView, actLoadIv, actLoadIvCoupon, actLoadLl,
          actLoadTvClose, actLoadTvFinalPrince, actLoadTvName, actLoadTvOriginalPrince,
          actLoadTvSales);
    }
    // For example, if act_load_iv is found but act_load_iv_coupon is missing, control leaves the
    // block with id set to act_load_iv_coupon, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
