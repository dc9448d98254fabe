/*
 * Binds the dialog_withdraw layout so callers set its four TextViews through typed fields. inflate
 * builds the tree and bind finds each view by ID, constructing the object only after every lookup
 * succeeds. A missing view ends in an exception that names its resource.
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

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogWithdrawTvAmount;

  @NonNull
  public final TextView dialogWithdrawTvCoins;

  @NonNull
  public final TextView dialogWithdrawTvFee;

  @NonNull
  public final TextView dialogWithdrawTvK;

  /**
   * Only bind calls this, after confirming that all four views exist.
   */
  private DialogWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogWithdrawTvAmount, @NonNull TextView dialogWithdrawTvCoins,
      @NonNull TextView dialogWithdrawTvFee, @NonNull TextView dialogWithdrawTvK) {
    this.rootView = rootView;
    this.dialogWithdrawTvAmount = dialogWithdrawTvAmount;
    this.dialogWithdrawTvCoins = dialogWithdrawTvCoins;
    this.dialogWithdrawTvFee = dialogWithdrawTvFee;
    this.dialogWithdrawTvK = dialogWithdrawTvK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation even though the root is not attached
    // to it here.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    // A true flag combined with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order amount, coins, fee, then k. When several views are absent, the first
    // in that order is reported, because id is left at the lookup that failed.
    missingId: {
      id = R.id.dialog_withdraw_tv_amount;
      TextView dialogWithdrawTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawTvAmount == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_tv_coins;
      TextView dialogWithdrawTvCoins = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawTvCoins == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_tv_fee;
      TextView dialogWithdrawTvFee = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawTvFee == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_tv_k;
      TextView dialogWithdrawTvK = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawTvK == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogWithdrawBinding((LinearLayout) rootView, dialogWithdrawTvAmount,
          dialogWithdrawTvCoins, dialogWithdrawTvFee, dialogWithdrawTvK);
    }
    // Converts the integer ID that failed into its resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
