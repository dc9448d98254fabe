/*
 * Binds the frag_chart layout, a LinearLayout root holding three LineCharts, a PieChart, a
 * SwipeRefreshLayout, three LinearLayouts and eight TextViews, to public final fields. inflate
 * builds the tree and passes its root to bind. bind looks up the sixteen children in a fixed
 * order, alphabetical by id name, and stops at the first one that is absent. Only after all
 * sixteen succeed does it cast the root and call the constructor, so a finished binding holds no
 * null view.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.talnetor.note.R;

public final class FragChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three LineChart fields, together with fragChartLcQizhou and fragChartTvLcqiyue. Each
   * must match a LineChart in the layout, or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart fragChartLcQiri;

  @NonNull
  public final LineChart fragChartLcQizhou;

  @NonNull
  public final LinearLayout fragChartLlIn;

  @NonNull
  public final LinearLayout fragChartLlOut;

  @NonNull
  public final LinearLayout fragChartLlTotal;

  @NonNull
  public final PieChart fragChartPcClass;

  /**
   * The SwipeRefreshLayout is found as a descendant, not as the root. getRoot therefore still
   * returns the outer LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout fragChartSv;

  @NonNull
  public final TextView fragChartTvCurramount;

  @NonNull
  public final TextView fragChartTvCurrmonth;

  @NonNull
  public final TextView fragChartTvIn;

  /**
   * Typed LineChart, not TextView. Code that reads this field gets a chart, and the view with id
   * frag_chart_tv_lcqiyue must be a LineChart for bind to succeed.
   */
  @NonNull
  public final LineChart fragChartTvLcqiyue;

  @NonNull
  public final TextView fragChartTvMore;

  @NonNull
  public final TextView fragChartTvOut;

  @NonNull
  public final TextView fragChartTvQiri;

  @NonNull
  public final TextView fragChartTvQiyue;

  @NonNull
  public final TextView fragChartTvQizhou;

  /**
   * Eight TextView, three LineChart and three LinearLayout parameters sit side by side. The
   * argument order in bind is the only thing that ties each id to its field, and swapping two of
   * the same type compiles but connects the wrong views.
   */
  private FragChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart fragChartLcQiri,
      @NonNull LineChart fragChartLcQizhou, @NonNull LinearLayout fragChartLlIn,
      @NonNull LinearLayout fragChartLlOut, @NonNull LinearLayout fragChartLlTotal,
      @NonNull PieChart fragChartPcClass, @NonNull SwipeRefreshLayout fragChartSv,
      @NonNull TextView fragChartTvCurramount, @NonNull TextView fragChartTvCurrmonth,
      @NonNull TextView fragChartTvIn, @NonNull LineChart fragChartTvLcqiyue,
      @NonNull TextView fragChartTvMore, @NonNull TextView fragChartTvOut,
      @NonNull TextView fragChartTvQiri, @NonNull TextView fragChartTvQiyue,
      @NonNull TextView fragChartTvQizhou) {
    this.rootView = rootView;
    this.fragChartLcQiri = fragChartLcQiri;
    this.fragChartLcQizhou = fragChartLcQizhou;
    this.fragChartLlIn = fragChartLlIn;
    this.fragChartLlOut = fragChartLlOut;
    this.fragChartLlTotal = fragChartLlTotal;
    this.fragChartPcClass = fragChartPcClass;
    this.fragChartSv = fragChartSv;
    this.fragChartTvCurramount = fragChartTvCurramount;
    this.fragChartTvCurrmonth = fragChartTvCurrmonth;
    this.fragChartTvIn = fragChartTvIn;
    this.fragChartTvLcqiyue = fragChartTvLcqiyue;
    this.fragChartTvMore = fragChartTvMore;
    this.fragChartTvOut = fragChartTvOut;
    this.fragChartTvQiri = fragChartTvQiri;
    this.fragChartTvQiyue = fragChartTvQiyue;
    this.fragChartTvQizhou = fragChartTvQizhou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds the view
    // to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the layout root that bind casts. A non-null parent only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.frag_chart, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several views are absent, the message names the earliest one in this order. For
    // example, with frag_chart_ll_in and frag_chart_tv_more both missing, bind breaks at the third
    // lookup and reports frag_chart_ll_in.
    missingId: {
      id = R.id.frag_chart_lc_qiri;
      LineChart fragChartLcQiri = ViewBindings.findChildViewById(rootView, id);
      if (fragChartLcQiri == null) {
        break missingId;
      }

      id = R.id.frag_chart_lc_qizhou;
      LineChart fragChartLcQizhou = ViewBindings.findChildViewById(rootView, id);
      if (fragChartLcQizhou == null) {
        break missingId;
      }

      id = R.id.frag_chart_ll_in;
      LinearLayout fragChartLlIn = ViewBindings.findChildViewById(rootView, id);
      if (fragChartLlIn == null) {
        break missingId;
      }

      id = R.id.frag_chart_ll_out;
      LinearLayout fragChartLlOut = ViewBindings.findChildViewById(rootView, id);
      if (fragChartLlOut == null) {
        break missingId;
      }

      id = R.id.frag_chart_ll_total;
      LinearLayout fragChartLlTotal = ViewBindings.findChildViewById(rootView, id);
      if (fragChartLlTotal == null) {
        break missingId;
      }

      id = R.id.frag_chart_pc_class;
      PieChart fragChartPcClass = ViewBindings.findChildViewById(rootView, id);
      if (fragChartPcClass == null) {
        break missingId;
      }

      id = R.id.frag_chart_sv;
      // The lookup casts its generic result to SwipeRefreshLayout at this assignment. A view with
      // this id but of another type fails with ClassCastException before the null check.
      SwipeRefreshLayout fragChartSv = ViewBindings.findChildViewById(rootView, id);
      if (fragChartSv == null) {
        break missingId;
      }

      id = R.id.frag_chart_tv_curramount;
      TextView fragChartTvCurramount = ViewBindings.findChildViewById(rootView, id);
      if (fragChartTvCurramount == null) {
        break missingId;
      }

      id = R.id.frag_chart_tv_currmonth;
      TextView fragChartTvCurrmonth = ViewBindings.findChildViewById(rootView, id);
      if (fragChartTvCurrmonth == null) {
        break missingId;
      }

      id = R.id.frag_chart_tv_in;
      TextView fragChartTvIn = ViewBindings.findChildViewById(rootView, id);
      if (fragChartTvIn == null) {
        break missingId;
      }

      id = R.id.frag_chart_tv_lcqiyue;
      // As with every lookup here, a type mismatch surfaces at the assignment, so this id must
      // name a LineChart even though the TextView lookups sit around it.
      LineChart fragChartTvLcqiyue = ViewBindings.findChildViewById(rootView, id);
      if (fragChartTvLcqiyue == null) {
        break missingId;
      }

      id = R.id.frag_chart_tv_more;
      TextView fragChartTvMore = ViewBindings.findChildViewById(rootView, id);
      if (fragChartTvMore == null) {
        break missingId;
      }

      id = R.id.frag_chart_tv_out;
      TextView fragChartTvOut = ViewBindings.findChildViewById(rootView, id);
      if (fragChartTvOut == null) {
        break missingId;
      }

      id = R.id.frag_chart_tv_qiri;
      TextView fragChartTvQiri = ViewBindings.findChildViewById(rootView, id);
      if (fragChartTvQiri == null) {
        break missingId;
      }

      id = R.id.frag_chart_tv_qiyue;
      TextView fragChartTvQiyue = ViewBindings.findChildViewById(rootView, id);
      if (fragChartTvQiyue == null) {
        break missingId;
      }

      id = R.id.frag_chart_tv_qizhou;
      TextView fragChartTvQizhou = ViewBindings.findChildViewById(rootView, id);
      if (fragChartTvQizhou == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The LinearLayout cast is the final check
      // and throws ClassCastException if the root is of another type.
      return new FragChartBinding((LinearLayout) rootView, fragChartLcQiri, fragChartLcQizhou,
          fragChartLlIn, fragChartLlOut, fragChartLlTotal, fragChartPcClass, fragChartSv,
          fragChartTvCurramount, fragChartTvCurrmonth, fragChartTvIn, fragChartTvLcqiyue,
          fragChartTvMore, fragChartTvOut, fragChartTvQiri, fragChartTvQiyue, fragChartTvQizhou);
    }
    // For example, if frag_chart_sv is absent, the message ends with
    // "com.talnetor.note:id/frag_chart_sv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
