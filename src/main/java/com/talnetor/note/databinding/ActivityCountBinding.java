/*
 * Connects the views of R.layout.activity_count to typed fields. inflate builds the view tree, and
 * bind looks up ten required child views by id. The private constructor stores those views with
 * the root in final fields. Both inflate overloads end in bind, so every instance comes from a
 * tree in which all ten views were found. A missing view stops construction with an exception
 * rather than leaving a null field, and callers reach the views through the public fields and the
 * root through getRoot.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.talnetor.note.R;
import com.talnetor.note.view.MyListView;

public final class ActivityCountBinding implements ViewBinding {
  /**
   * Root of the tree, cast to LinearLayout in bind; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actCountBank;

  @NonNull
  public final TextView actCountCash;

  /**
   * The PieChart is assigned once like every public field, so code holding the binding always
   * reaches the same chart view.
   */
  @NonNull
  public final PieChart actCountChart;

  @NonNull
  public final MyListView actCountList;

  @NonNull
  public final LinearLayout actCountLl;

  @NonNull
  public final TextView actCountOther;

  @NonNull
  public final TextView actCountTotal;

  @NonNull
  public final TextView actCountWechat;

  @NonNull
  public final TextView actCountZhi;

  /**
   * Required like the rest: bind throws if the layout does not contain list_empty_view.
   */
  @NonNull
  public final LinearLayout listEmptyView;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already checked for null.
   */
  private ActivityCountBinding(@NonNull LinearLayout rootView, @NonNull TextView actCountBank,
      @NonNull TextView actCountCash, @NonNull PieChart actCountChart,
      @NonNull MyListView actCountList, @NonNull LinearLayout actCountLl,
      @NonNull TextView actCountOther, @NonNull TextView actCountTotal,
      @NonNull TextView actCountWechat, @NonNull TextView actCountZhi,
      @NonNull LinearLayout listEmptyView) {
    this.rootView = rootView;
    this.actCountBank = actCountBank;
    this.actCountCash = actCountCash;
    this.actCountChart = actCountChart;
    this.actCountList = actCountList;
    this.actCountLl = actCountLl;
    this.actCountOther = actCountOther;
    this.actCountTotal = actCountTotal;
    this.actCountWechat = actCountWechat;
    this.actCountZhi = actCountZhi;
    this.listEmptyView = listEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to it, but always with attach false;
    // attaching happens below so the returned root is the inflated view itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_count, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id first, so a break leaves id holding the one view that
    // was not found, and the code after the block reports it.
    missingId: {
      id = R.id.act_count_bank;
      TextView actCountBank = ViewBindings.findChildViewById(rootView, id);
      if (actCountBank == null) {
        break missingId;
      }

      id = R.id.act_count_cash;
      TextView actCountCash = ViewBindings.findChildViewById(rootView, id);
      if (actCountCash == null) {
        break missingId;
      }

      id = R.id.act_count_chart;
      PieChart actCountChart = ViewBindings.findChildViewById(rootView, id);
      if (actCountChart == null) {
        break missingId;
      }

      id = R.id.act_count_list;
      MyListView actCountList = ViewBindings.findChildViewById(rootView, id);
      if (actCountList == null) {
        break missingId;
      }

      id = R.id.act_count_ll;
      LinearLayout actCountLl = ViewBindings.findChildViewById(rootView, id);
      if (actCountLl == null) {
        break missingId;
      }

      id = R.id.act_count_other;
      TextView actCountOther = ViewBindings.findChildViewById(rootView, id);
      if (actCountOther == null) {
        break missingId;
      }

      id = R.id.act_count_total;
      TextView actCountTotal = ViewBindings.findChildViewById(rootView, id);
      if (actCountTotal == null) {
        break missingId;
      }

      id = R.id.act_count_wechat;
      TextView actCountWechat = ViewBindings.findChildViewById(rootView, id);
      if (actCountWechat == null) {
        break missingId;
      }

      id = R.id.act_count_zhi;
      TextView actCountZhi = ViewBindings.findChildViewById(rootView, id);
      if (actCountZhi == null) {
        break missingId;
      }

      id = R.id.list_empty_view;
      LinearLayout listEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCountBinding((LinearLayout) rootView, actCountBank, actCountCash,
          actCountChart, actCountList, actCountLl, actCountOther, actCountTotal, actCountWechat,
          actCountZhi, listEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
