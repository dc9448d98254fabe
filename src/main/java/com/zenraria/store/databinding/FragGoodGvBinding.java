/*
 * Gives typed access to the frag_good_gv layout: a SwipeRefreshLayout root whose descendants
 * include a CoordinatorLayout, an AppBarLayout, a FliterView, two RecyclerViews and a TextView.
 * inflate builds the tree and passes it to bind. bind looks up the six children in a fixed order
 * and stops at the first one absent, throwing with its resource name; only when all are found does
 * it call the private constructor. swipeRefreshLayout is the root itself.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenraria.store.R;
import com.calbedor.store.view.FliterView;

public final class FragGoodGvBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FliterView fliterView;

  /**
   * Despite its name this is a descendant of the root, not the root; the root is rootView, the
   * SwipeRefreshLayout.
   */
  @NonNull
  public final CoordinatorLayout fragGoodGvRoot;

  @NonNull
  public final RecyclerView fragGoodRvClassify;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTop;

  private FragGoodGvBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FliterView fliterView,
      @NonNull CoordinatorLayout fragGoodGvRoot, @NonNull RecyclerView fragGoodRvClassify,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fliterView = fliterView;
    this.fragGoodGvRoot = fragGoodGvRoot;
    this.fragGoodRvClassify = fragGoodRvClassify;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGoodGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGoodGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; it happens once below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_good_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodGvBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    // The lookup order is appBarLayout, fliterView, frag_good_gv_root, frag_good_rv_classify,
    // recyclerView, tvTop. For example, if both fliterView and tvTop are missing, the exception
    // names fliterView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fliterView;
      FliterView fliterView = ViewBindings.findChildViewById(rootView, id);
      if (fliterView == null) {
        break missingId;
      }

      id = R.id.frag_good_gv_root;
      CoordinatorLayout fragGoodGvRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragGoodGvRoot == null) {
        break missingId;
      }

      id = R.id.frag_good_rv_classify;
      RecyclerView fragGoodRvClassify = ViewBindings.findChildViewById(rootView, id);
      if (fragGoodRvClassify == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is used directly as swipeRefreshLayout, and the cast fails with
      // ClassCastException if the layout's root is another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView and swipeRefreshLayout receive the same object, so getRoot() and the public field
      // can be used interchangeably.
      return new FragGoodGvBinding((SwipeRefreshLayout) rootView, appBarLayout, fliterView,
          fragGoodGvRoot, fragGoodRvClassify, recyclerView, swipeRefreshLayout, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
