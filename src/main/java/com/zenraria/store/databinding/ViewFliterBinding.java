/*
 * Holds typed references to the views of the view_fliter layout: one ImageView, four LinearLayouts
 * and four TextViews under a LinearLayout root. Both inflate overloads inflate the layout and hand
 * the result to bind. bind looks up every child by id and either builds the binding or throws,
 * naming the first id it could not find. Instances are made only through bind, so every field is
 * set once and is non-null.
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
 * A view binding class for the layout file {@code view_fliter.xml}.
 *
 * @see R.layout#view_fliter
 */
public final class ViewFliterBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the given view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewFliterIvSpan;

  @NonNull
  public final LinearLayout viewFliterLl1;

  @NonNull
  public final LinearLayout viewFliterLl2;

  @NonNull
  public final LinearLayout viewFliterLl3;

  @NonNull
  public final LinearLayout viewFliterLl4;

  @NonNull
  public final TextView viewFliterTv1;

  @NonNull
  public final TextView viewFliterTv2;

  @NonNull
  public final TextView viewFliterTv3;

  @NonNull
  public final TextView viewFliterTv4;

  private ViewFliterBinding(@NonNull LinearLayout rootView, @NonNull ImageView viewFliterIvSpan,
      @NonNull LinearLayout viewFliterLl1, @NonNull LinearLayout viewFliterLl2,
      @NonNull LinearLayout viewFliterLl3, @NonNull LinearLayout viewFliterLl4,
      @NonNull TextView viewFliterTv1, @NonNull TextView viewFliterTv2,
      @NonNull TextView viewFliterTv3, @NonNull TextView viewFliterTv4) {
    this.rootView = rootView;
    this.viewFliterIvSpan = viewFliterIvSpan;
    this.viewFliterLl1 = viewFliterLl1;
    this.viewFliterLl2 = viewFliterLl2;
    this.viewFliterLl3 = viewFliterLl3;
    this.viewFliterLl4 = viewFliterLl4;
    this.viewFliterTv1 = viewFliterTv1;
    this.viewFliterTv2 = viewFliterTv2;
    this.viewFliterTv3 = viewFliterTv3;
    this.viewFliterTv4 = viewFliterTv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFliterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while still returning
    // the layout's own root, which bind needs. When attaching is asked for, the root is added by
    // hand instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_fliter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFliterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in field order and stop at the first null, so when several views are missing
    // only the earliest is reported. For example, if view_fliter_ll_2 and view_fliter_tv_3 are
    // both absent, id holds R.id.view_fliter_ll_2 when the block is left.
    missingId: {
      id = R.id.view_fliter_iv_span;
      ImageView viewFliterIvSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewFliterIvSpan == null) {
        break missingId;
      }

      id = R.id.view_fliter_ll_1;
      LinearLayout viewFliterLl1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFliterLl1 == null) {
        break missingId;
      }

      id = R.id.view_fliter_ll_2;
      LinearLayout viewFliterLl2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFliterLl2 == null) {
        break missingId;
      }

      id = R.id.view_fliter_ll_3;
      LinearLayout viewFliterLl3 = ViewBindings.findChildViewById(rootView, id);
      if (viewFliterLl3 == null) {
        break missingId;
      }

      id = R.id.view_fliter_ll_4;
      LinearLayout viewFliterLl4 = ViewBindings.findChildViewById(rootView, id);
      if (viewFliterLl4 == null) {
        break missingId;
      }

      id = R.id.view_fliter_tv_1;
      TextView viewFliterTv1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFliterTv1 == null) {
        break missingId;
      }

      id = R.id.view_fliter_tv_2;
      TextView viewFliterTv2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFliterTv2 == null) {
        break missingId;
      }

      id = R.id.view_fliter_tv_3;
      TextView viewFliterTv3 = ViewBindings.findChildViewById(rootView, id);
      if (viewFliterTv3 == null) {
        break missingId;
      }

      id = R.id.view_fliter_tv_4;
      TextView viewFliterTv4 = ViewBindings.findChildViewById(rootView, id);
      if (viewFliterTv4 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the passed view itself to
      // be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ViewFliterBinding((LinearLayout) rootView, viewFliterIvSpan, viewFliterLl1,
          viewFliterLl2, viewFliterLl3, viewFliterLl4, viewFliterTv1, viewFliterTv2, viewFliterTv3,
          viewFliterTv4);
    }
    // Turns the numeric id back into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
