/*
 * Binds the act_sort layout, whose SwipeRefreshLayout root is also exposed as the
 * swipeRefreshLayout field. It has three required descendants: a FliterView, a RecyclerView and a
 * TextView. bind checks them in that order and reports the first missing ID in a
 * NullPointerException.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;
import com.calbedor.store.view.FliterView;

public final class ActSortBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FliterView fliterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTop;

  private ActSortBinding(@NonNull SwipeRefreshLayout rootView, @NonNull FliterView fliterView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.fliterView = fliterView;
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
  public static ActSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fliterView;
      // Only descendants are searched, so this ID cannot match the root itself.
      FliterView fliterView = ViewBindings.findChildViewById(rootView, id);
      if (fliterView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done here because the root is the refresh layout. This cast can throw
      // ClassCastException but never takes the missing-ID path. At this point id still holds the
      // recyclerView ID until the next step reassigns it.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Both the private root and the public swipeRefreshLayout field receive the same root
      // instance.
      return new ActSortBinding((SwipeRefreshLayout) rootView, fliterView, recyclerView,
          swipeRefreshLayout, tvTop);
    }
    // Names the first missing view. For example, if tvTop alone is absent, the message carries the
    // tvTop resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
