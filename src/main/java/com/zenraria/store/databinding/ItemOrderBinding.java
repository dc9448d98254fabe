/*
 * Holds typed references to the child views of the item_order layout: a ConstraintLayout root with
 * one ImageView, one LinearLayout and fourteen TextViews. Both inflate overloads end in bind. bind
 * looks up each child by id in field order and builds an instance only when all sixteen are found;
 * otherwise it throws a NullPointerException naming the first missing id. The constructor is
 * private and is called only from bind, so every public field of a returned instance is non-null
 * and fixed for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View so getRoot can return the concrete type. bind casts
   * the root it receives to this type, which throws ClassCastException if the root is another kind
   * of view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemOrderIv;

  @NonNull
  public final LinearLayout itemOrderLlTk;

  @NonNull
  public final TextView itemOrderTvAmount;

  @NonNull
  public final TextView itemOrderTvAmountDesc;

  @NonNull
  public final TextView itemOrderTvApp;

  @NonNull
  public final TextView itemOrderTvChannel;

  @NonNull
  public final TextView itemOrderTvFinshTime;

  @NonNull
  public final TextView itemOrderTvIncome;

  @NonNull
  public final TextView itemOrderTvIncomeDesc;

  @NonNull
  public final TextView itemOrderTvPayTime;

  @NonNull
  public final TextView itemOrderTvShop;

  @NonNull
  public final TextView itemOrderTvStatus;

  @NonNull
  public final TextView itemOrderTvTitle;

  @NonNull
  public final TextView itemOrderTvTk;

  @NonNull
  public final TextView itemOrderTvTkDesc;

  @NonNull
  public final TextView itemOrderTvTkMax;

  /**
   * Takes the root plus the sixteen children already found by bind, in field order. Adding a view
   * means extending the fields, these parameters, the assignments and the call in bind together.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemOrderIv,
      @NonNull LinearLayout itemOrderLlTk, @NonNull TextView itemOrderTvAmount,
      @NonNull TextView itemOrderTvAmountDesc, @NonNull TextView itemOrderTvApp,
      @NonNull TextView itemOrderTvChannel, @NonNull TextView itemOrderTvFinshTime,
      @NonNull TextView itemOrderTvIncome, @NonNull TextView itemOrderTvIncomeDesc,
      @NonNull TextView itemOrderTvPayTime, @NonNull TextView itemOrderTvShop,
      @NonNull TextView itemOrderTvStatus, @NonNull TextView itemOrderTvTitle,
      @NonNull TextView itemOrderTvTk, @NonNull TextView itemOrderTvTkDesc,
      @NonNull TextView itemOrderTvTkMax) {
    this.rootView = rootView;
    this.itemOrderIv = itemOrderIv;
    this.itemOrderLlTk = itemOrderLlTk;
    this.itemOrderTvAmount = itemOrderTvAmount;
    this.itemOrderTvAmountDesc = itemOrderTvAmountDesc;
    this.itemOrderTvApp = itemOrderTvApp;
    this.itemOrderTvChannel = itemOrderTvChannel;
    this.itemOrderTvFinshTime = itemOrderTvFinshTime;
    this.itemOrderTvIncome = itemOrderTvIncome;
    this.itemOrderTvIncomeDesc = itemOrderTvIncomeDesc;
    this.itemOrderTvPayTime = itemOrderTvPayTime;
    this.itemOrderTvShop = itemOrderTvShop;
    this.itemOrderTvStatus = itemOrderTvStatus;
    this.itemOrderTvTitle = itemOrderTvTitle;
    this.itemOrderTvTk = itemOrderTvTk;
    this.itemOrderTvTkDesc = itemOrderTvTkDesc;
    this.itemOrderTvTkMax = itemOrderTvTkMax;
  }

  /**
   * Returns the same root object on every call, as ViewBinding requires; nothing is inflated or
   * looked up here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params matching the
   * parent while keeping the view detached. The addView below is then the only attachment. With
   * attachToParent true, a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. Example: if item_order_iv and item_order_ll_tk are
   * found but item_order_tv_amount is not, id still holds R.id.item_order_tv_amount when the block
   * is left, and the message names that view.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block reports the right view; setting
      // it after the null check would report the previous id.
      id = R.id.item_order_iv;
      ImageView itemOrderIv = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderIv == null) {
        break missingId;
      }

      id = R.id.item_order_ll_tk;
      LinearLayout itemOrderLlTk = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLlTk == null) {
        break missingId;
      }

      id = R.id.item_order_tv_amount;
      TextView itemOrderTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvAmount == null) {
        break missingId;
      }

      id = R.id.item_order_tv_amount_desc;
      TextView itemOrderTvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvAmountDesc == null) {
        break missingId;
      }

      id = R.id.item_order_tv_app;
      TextView itemOrderTvApp = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvApp == null) {
        break missingId;
      }

      id = R.id.item_order_tv_channel;
      TextView itemOrderTvChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvChannel == null) {
        break missingId;
      }

      id = R.id.item_order_tv_finsh_time;
      TextView itemOrderTvFinshTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvFinshTime == null) {
        break missingId;
      }

      id = R.id.item_order_tv_income;
      TextView itemOrderTvIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvIncome == null) {
        break missingId;
      }

      id = R.id.item_order_tv_income_desc;
      TextView itemOrderTvIncomeDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvIncomeDesc == null) {
        break missingId;
      }

      id = R.id.item_order_tv_pay_time;
      TextView itemOrderTvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvPayTime == null) {
        break missingId;
      }

      id = R.id.item_order_tv_shop;
      TextView itemOrderTvShop = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvShop == null) {
        break missingId;
      }

      id = R.id.item_order_tv_status;
      TextView itemOrderTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvStatus == null) {
        break missingId;
      }

      id = R.id.item_order_tv_title;
      TextView itemOrderTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvTitle == null) {
        break missingId;
      }

      id = R.id.item_order_tv_tk;
      TextView itemOrderTvTk = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvTk == null) {
        break missingId;
      }

      id = R.id.item_order_tv_tk_desc;
      TextView itemOrderTvTkDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvTkDesc == null) {
        break missingId;
      }

      id = R.id.item_order_tv_tk_max;
      TextView itemOrderTvTkMax = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvTkMax == null) {
        break missingId;
      }

      return new ItemOrderBinding((ConstraintLayout) rootView, itemOrderIv, itemOrderLlTk,
          itemOrderTvAmount, itemOrderTvAmountDesc, itemOrderTvApp, itemOrderTvChannel,
          itemOrderTvFinshTime, itemOrderTvIncome, itemOrderTvIncomeDesc, itemOrderTvPayTime,
          itemOrderTvShop, itemOrderTvStatus, itemOrderTvTitle, itemOrderTvTk, itemOrderTvTkDesc,
          itemOrderTvTkMax);
    }
    // Runs only after a break. getResourceName turns the int id into a name of the form
    // package:id/entry, and it throws Resources.NotFoundException if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
