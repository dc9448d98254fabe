/*
 * Binds the act_withdraw layout: under a LinearLayout root, an inner LinearLayout, an EditText and
 * three TextViews are exposed as public final fields. inflate builds the view tree and can add it
 * to a parent, then bind resolves every child by id and refuses to build a holder if any is
 * missing, naming that view by its resource name.
 */
package com.zenraria.coins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.coins.R;

public final class ActWithdrawBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actLlWechat;

  @NonNull
  public final EditText actWithdrawEtAmount;

  @NonNull
  public final TextView actWithdrawTvAlipay;

  @NonNull
  public final TextView actWithdrawTvAmount;

  @NonNull
  public final TextView actWithdrawTvNext;

  /**
   * Private constructor: only bind calls it, once all five children are found.
   */
  private ActWithdrawBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actLlWechat,
      @NonNull EditText actWithdrawEtAmount, @NonNull TextView actWithdrawTvAlipay,
      @NonNull TextView actWithdrawTvAmount, @NonNull TextView actWithdrawTvNext) {
    this.rootView = rootView;
    this.actLlWechat = actLlWechat;
    this.actWithdrawEtAmount = actWithdrawEtAmount;
    this.actWithdrawTvAlipay = actWithdrawTvAlipay;
    this.actWithdrawTvAmount = actWithdrawTvAmount;
    this.actWithdrawTvNext = actWithdrawTvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, leaving the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root, the view bind expects; true would
    // return the parent instead. The attach is then done by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.act_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; if act_withdraw_et_amount is absent,
    // id holds R.id.act_withdraw_et_amount and the three TextViews are never searched.
    missingId: {
      id = R.id.act_ll_wechat;
      LinearLayout actLlWechat = ViewBindings.findChildViewById(rootView, id);
      if (actLlWechat == null) {
        break missingId;
      }

      id = R.id.act_withdraw_et_amount;
      EditText actWithdrawEtAmount = ViewBindings.findChildViewById(rootView, id);
      if (actWithdrawEtAmount == null) {
        break missingId;
      }

      id = R.id.act_withdraw_tv_alipay;
      TextView actWithdrawTvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (actWithdrawTvAlipay == null) {
        break missingId;
      }

      id = R.id.act_withdraw_tv_amount;
      TextView actWithdrawTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (actWithdrawTvAmount == null) {
        break missingId;
      }

      id = R.id.act_withdraw_tv_next;
      TextView actWithdrawTvNext = ViewBindings.findChildViewById(rootView, id);
      if (actWithdrawTvNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all children are found.
      return new ActWithdrawBinding((LinearLayout) rootView, actLlWechat, actWithdrawEtAmount,
          actWithdrawTvAlipay, actWithdrawTvAmount, actWithdrawTvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
