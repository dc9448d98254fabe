/*
 * Binds the layout_refresh layout, whose root is a SwipeRefreshLayout containing a FrameLayout, a
 * RecyclerView and a TextView. bind finds the three children by id in that order. It fills
 * swipeRefreshLayout with the root itself, so that field and getRoot() return the same object. Any
 * child not found stops the lookups and raises a NullPointerException naming its id.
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

public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout fragGoodGvRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind assigns the cast root, so this is never a separate view from
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTop;

  private LayoutRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout fragGoodGvRoot, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTop) {
    this.rootView = rootView;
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
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the view is attached solely by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      // Sits between the recyclerView and tvTop lookups without touching id, so it cannot cause a
      // break. If rootView is not a SwipeRefreshLayout, the cast throws ClassCastException before
      // tvTop is searched.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new LayoutRefreshBinding((SwipeRefreshLayout) rootView, fragGoodGvRoot, recyclerView,
          swipeRefreshLayout, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
