/*
 * Binds the item_glod_detail layout, a LinearLayout root holding four TextViews, and exposes those
 * views through typed fields. The three-argument inflate lets a caller inflate against a parent
 * without attaching to it. bind then checks every child before the object is built and throws with
 * the first missing ID.
 */
package com.zenraria.coins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.coins.R;

public final class ItemGlodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemIncomeTvAmount;

  @NonNull
  public final TextView itemIncomeTvDesc;

  @NonNull
  public final TextView itemIncomeTvTime;

  @NonNull
  public final TextView itemIncomeTvTotal;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private ItemGlodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemIncomeTvAmount, @NonNull TextView itemIncomeTvDesc,
      @NonNull TextView itemIncomeTvTime, @NonNull TextView itemIncomeTvTotal) {
    this.rootView = rootView;
    this.itemIncomeTvAmount = itemIncomeTvAmount;
    this.itemIncomeTvDesc = itemIncomeTvDesc;
    this.itemIncomeTvTime = itemIncomeTvTime;
    this.itemIncomeTvTotal = itemIncomeTvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies the parent's layout parameters to the
    // root but leaves insertion to the check below.
    View root = inflater.inflate(R.layout.item_glod_detail, parent, false);
    // Attaching requires a non-null parent; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlodDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // For example, if item_income_tv_time is absent, the first two lookups succeed, id stays at
    // that ID, and the exception names it; item_income_tv_total is never searched.
    missingId: {
      id = R.id.item_income_tv_amount;
      TextView itemIncomeTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemIncomeTvAmount == null) {
        break missingId;
      }

      id = R.id.item_income_tv_desc;
      TextView itemIncomeTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemIncomeTvDesc == null) {
        break missingId;
      }

      id = R.id.item_income_tv_time;
      TextView itemIncomeTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemIncomeTvTime == null) {
        break missingId;
      }

      id = R.id.item_income_tv_total;
      TextView itemIncomeTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemIncomeTvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new ItemGlodDetailBinding((LinearLayout) rootView, itemIncomeTvAmount,
          itemIncomeTvDesc, itemIncomeTvTime, itemIncomeTvTotal);
    }
    // Turns the failed integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
