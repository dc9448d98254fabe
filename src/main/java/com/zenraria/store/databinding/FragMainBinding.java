/*
 * Wraps the frag_main layout, a LinearLayout root holding one ImageView with ID
 * frag_main_iv_activity. inflate builds the tree and passes it to bind. bind finds that ImageView
 * and builds the binding through the private constructor, or throws naming the ID when it is
 * absent.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class FragMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragMainIvActivity;

  private FragMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView fragMainIvActivity) {
    this.rootView = rootView;
    this.fragMainIvActivity = fragMainIvActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the root's layout params; attaching happens once below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.frag_main_iv_activity;
      ImageView fragMainIvActivity = ViewBindings.findChildViewById(rootView, id);
      if (fragMainIvActivity == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragMainBinding((LinearLayout) rootView, fragMainIvActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
