/*
 * Binds the frag_good_gv_order layout, a SwipeRefreshLayout root with a FliterView, a FrameLayout,
 * a RecyclerView and a TextView among its descendants. Unlike FragGoodGvBinding, frag_good_gv_root
 * is a FrameLayout here, and there is no AppBarLayout or classify RecyclerView. inflate produces
 * the tree, and bind resolves the four children by ID, building the binding only if all are
 * present. swipeRefreshLayout is the root itself.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;
import com.calbedor.store.view.FliterView;

public final class FragGoodGvOrderBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FliterView fliterView;

  /**
   * A FrameLayout descendant of the root, not the root itself, even though its ID ends in root.
   */
  @NonNull
  public final FrameLayout fragGoodGvRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTop;

  private FragGoodGvOrderBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FliterView fliterView, @NonNull FrameLayout fragGoodGvRoot,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.fliterView = fliterView;
    this.fragGoodGvRoot = fragGoodGvRoot;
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
  public static FragGoodGvOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGoodGvOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does so once, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_good_gv_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodGvOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    // Children are checked in the order fliterView, frag_good_gv_root, recyclerView, tvTop. If
    // only recyclerView and tvTop are absent, the message names recyclerView.
    missingId: {
      id = R.id.fliterView;
      FliterView fliterView = ViewBindings.findChildViewById(rootView, id);
      if (fliterView == null) {
        break missingId;
      }

      id = R.id.frag_good_gv_root;
      FrameLayout fragGoodGvRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragGoodGvRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast directly, throwing ClassCastException if the layout's
      // root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new FragGoodGvOrderBinding((SwipeRefreshLayout) rootView, fliterView, fragGoodGvRoot,
          recyclerView, swipeRefreshLayout, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
