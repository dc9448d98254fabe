/*
 * Holds the two panes of the frag_classify layout, a RecyclerView and a ViewPager under a
 * LinearLayout root. Callers get an instance from inflate or bind. bind looks up each pane by ID
 * in turn and builds the binding only when both are present; otherwise it throws, naming the first
 * one absent.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenraria.store.R;

public final class FragClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragClassifyLvLeft;

  @NonNull
  public final ViewPager fragClassifyVpRight;

  private FragClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragClassifyLvLeft, @NonNull ViewPager fragClassifyVpRight) {
    this.rootView = rootView;
    this.fragClassifyLvLeft = fragClassifyLvLeft;
    this.fragClassifyVpRight = fragClassifyVpRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent layout params, and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so the root is added once, below; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.frag_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragClassifyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.frag_classify_lv_left;
      RecyclerView fragClassifyLvLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragClassifyLvLeft == null) {
        break missingId;
      }

      id = R.id.frag_classify_vp_right;
      ViewPager fragClassifyVpRight = ViewBindings.findChildViewById(rootView, id);
      if (fragClassifyVpRight == null) {
        break missingId;
      }

      // Both children are confirmed before the root cast, so a layout lacking a child reports the
      // missing ID instead of a cast error.
      return new FragClassifyBinding((LinearLayout) rootView, fragClassifyLvLeft,
          fragClassifyVpRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
