/*
 * Binds the frag_feature layout, whose root is a SwipeRefreshLayout holding a RecyclerView with ID
 * frag_feature_rv. inflate produces the tree and passes it to bind, which finds the RecyclerView
 * and then builds the binding through the private constructor. swipeRefreshLayout and getRoot()
 * return the same view.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class FragFeatureBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView fragFeatureRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragFeatureBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView fragFeatureRv, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fragFeatureRv = fragFeatureRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFeatureBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // frag_feature_rv is the only ID looked up, so it is the only name the exception can report.
      id = R.id.frag_feature_rv;
      RecyclerView fragFeatureRv = ViewBindings.findChildViewById(rootView, id);
      if (fragFeatureRv == null) {
        break missingId;
      }

      // The root serves as swipeRefreshLayout with no lookup; the cast throws ClassCastException
      // if the root is another view type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragFeatureBinding((SwipeRefreshLayout) rootView, fragFeatureRv,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
