/*
 * Wraps the activity_glod layout so callers reach its views through nineteen typed public fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each child by resource ID and calls the private constructor only when all of them are
 * present. The root LinearLayout is stored twice: once as rootView, which getRoot returns, and
 * once as the public root field. A binding holds only these references, so it stays tied to the
 * single tree it was built from.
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

/**
 * Every field is final and set only in the private constructor, so an instance can be obtained
 * only through inflate or bind.
 */
public final class ActivityGlodBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same LinearLayout object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView coinsFee;

  @NonNull
  public final TextView coinsFeeAmount;

  @NonNull
  public final TextView coinsOther;

  @NonNull
  public final TextView coinsOtherAmount;

  @NonNull
  public final TextView coinsReward;

  @NonNull
  public final TextView coinsRewardAmount;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView incomeDetail;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView kOther;

  @NonNull
  public final LinearLayout llGold1;

  @NonNull
  public final LinearLayout llGold2;

  @NonNull
  public final LinearLayout llGold3;

  @NonNull
  public final TextView record;

  /**
   * Not looked up by ID in bind: it is the root view itself cast to LinearLayout, so it is
   * identical to rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalGold;

  @NonNull
  public final TextView withdraw;

  /**
   * Private, so bind is the sole caller and has already checked that no argument is null; the
   * parameter order must match the call at the end of bind.
   */
  private ActivityGlodBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView coinsFee, @NonNull TextView coinsFeeAmount, @NonNull TextView coinsOther,
      @NonNull TextView coinsOtherAmount, @NonNull TextView coinsReward,
      @NonNull TextView coinsRewardAmount, @NonNull TextView gold, @NonNull TextView incomeDetail,
      @NonNull TextView k, @NonNull TextView kOther, @NonNull LinearLayout llGold1,
      @NonNull LinearLayout llGold2, @NonNull LinearLayout llGold3, @NonNull TextView record,
      @NonNull LinearLayout root, @NonNull TextView totalAmount, @NonNull TextView totalGold,
      @NonNull TextView withdraw) {
    this.rootView = rootView;
    this.amount = amount;
    this.coinsFee = coinsFee;
    this.coinsFeeAmount = coinsFeeAmount;
    this.coinsOther = coinsOther;
    this.coinsOtherAmount = coinsOtherAmount;
    this.coinsReward = coinsReward;
    this.coinsRewardAmount = coinsRewardAmount;
    this.gold = gold;
    this.incomeDetail = incomeDetail;
    this.k = k;
    this.kOther = kOther;
    this.llGold1 = llGold1;
    this.llGold2 = llGold2;
    this.llGold3 = llGold3;
    this.record = record;
    this.root = root;
    this.totalAmount = totalAmount;
    this.totalGold = totalGold;
    this.withdraw = withdraw;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than the View declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes have no parent to be resolved
   * against and it is left detached.
   */
  @NonNull
  public static ActivityGlodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attachment
    // is always left to the step below.
    View root = inflater.inflate(R.layout.activity_glod, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a layout lacking one of these IDs fails here rather
    // than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityGlodBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. Lookups run in a fixed order, so only the first missing
    // view is reported: a tree lacking both coinsFee and gold reports coinsFee.
    missingId: {
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent, which is the only failure these checks catch.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.coinsFee;
      TextView coinsFee = ViewBindings.findChildViewById(rootView, id);
      if (coinsFee == null) {
        break missingId;
      }

      id = R.id.coinsFeeAmount;
      TextView coinsFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinsFeeAmount == null) {
        break missingId;
      }

      id = R.id.coinsOther;
      TextView coinsOther = ViewBindings.findChildViewById(rootView, id);
      if (coinsOther == null) {
        break missingId;
      }

      id = R.id.coinsOtherAmount;
      TextView coinsOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinsOtherAmount == null) {
        break missingId;
      }

      id = R.id.coinsReward;
      TextView coinsReward = ViewBindings.findChildViewById(rootView, id);
      if (coinsReward == null) {
        break missingId;
      }

      id = R.id.coinsRewardAmount;
      TextView coinsRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinsRewardAmount == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.income_detail;
      TextView incomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetail == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.kOther;
      TextView kOther = ViewBindings.findChildViewById(rootView, id);
      if (kOther == null) {
        break missingId;
      }

      id = R.id.llGold1;
      LinearLayout llGold1 = ViewBindings.findChildViewById(rootView, id);
      if (llGold1 == null) {
        break missingId;
      }

      id = R.id.llGold2;
      LinearLayout llGold2 = ViewBindings.findChildViewById(rootView, id);
      if (llGold2 == null) {
        break missingId;
      }

      id = R.id.llGold3;
      LinearLayout llGold3 = ViewBindings.findChildViewById(rootView, id);
      if (llGold3 == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if bind is handed a view
      // that is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_gold;
      TextView totalGold = ViewBindings.findChildViewById(rootView, id);
      if (totalGold == null) {
        break missingId;
      }

      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed.
      return new ActivityGlodBinding((LinearLayout) rootView, amount, coinsFee, coinsFeeAmount,
          coinsOther, coinsOtherAmount, coinsReward, coinsRewardAmount, gold, incomeDetail, k,
          kOther, llGold1, llGold2, llGold3, record, root, totalAmount, totalGold, withdraw);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
