/*
 * Builds a typed view holder for the activity_coupon_help layout. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up five required descendants by id and stores
 * them, with the root, in an instance whose fields never change. Callers read the public fields
 * directly and use getRoot as the content view. If any id is absent, bind throws a
 * NullPointerException naming the first one it could not find.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ActivityCouponHelpBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. A root of any other class fails in bind
   * with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actCouponHelpFl;

  @NonNull
  public final LinearLayout actCouponHelpLlNext;

  @NonNull
  public final TextView actCouponHelpTvClose;

  @NonNull
  public final TextView actCouponHelpTvCoupon;

  @NonNull
  public final View actCouponHelpVClose;

  private ActivityCouponHelpBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actCouponHelpFl, @NonNull LinearLayout actCouponHelpLlNext,
      @NonNull TextView actCouponHelpTvClose, @NonNull TextView actCouponHelpTvCoupon,
      @NonNull View actCouponHelpVClose) {
    this.rootView = rootView;
    this.actCouponHelpFl = actCouponHelpFl;
    this.actCouponHelpLlNext = actCouponHelpLlNext;
    this.actCouponHelpTvClose = actCouponHelpTvClose;
    this.actCouponHelpTvCoupon = actCouponHelpTvCoupon;
    this.actCouponHelpVClose = actCouponHelpVClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached to a container nor given layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is forced off, so the inflater can build layout params
    // from the parent without adding the view. Attaching is done by hand just below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponHelpBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id kept for the error message.
    int id;
    // Every lookup assigns id before searching, so each break leaves id holding the id that was
    // not found, and id is definitely assigned at the message below. Lookups run in this order: if
    // both the frame and the close view are missing, only the frame's id is reported.
    missingId: {
      id = R.id.act_coupon_help_fl;
      FrameLayout actCouponHelpFl = ViewBindings.findChildViewById(rootView, id);
      if (actCouponHelpFl == null) {
        break missingId;
      }

      id = R.id.act_coupon_help_ll_next;
      LinearLayout actCouponHelpLlNext = ViewBindings.findChildViewById(rootView, id);
      if (actCouponHelpLlNext == null) {
        break missingId;
      }

      id = R.id.act_coupon_help_tv_close;
      TextView actCouponHelpTvClose = ViewBindings.findChildViewById(rootView, id);
      if (actCouponHelpTvClose == null) {
        break missingId;
      }

      id = R.id.act_coupon_help_tv_coupon;
      TextView actCouponHelpTvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (actCouponHelpTvCoupon == null) {
        break missingId;
      }

      id = R.id.act_coupon_help_v_close;
      View actCouponHelpVClose = ViewBindings.findChildViewById(rootView, id);
      if (actCouponHelpVClose == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, so no field of the new instance is
      // null.
      return new ActivityCouponHelpBinding((LinearLayout) rootView, actCouponHelpFl,
          actCouponHelpLlNext, actCouponHelpTvClose, actCouponHelpTvCoupon, actCouponHelpVClose);
    }
    // The String and the block label share the name missingId without clashing, because Java keeps
    // labels in a separate namespace. getResourceName turns the integer id into its full resource
    // name, so the message names the layout entry itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
