/*
 * Wraps the root of the activity_store_web layout, a FrameLayout, as a binding. Both inflate
 * overloads lead into bind, and bind is the only way to reach the private constructor. Since this
 * layout has no children looked up by ID, bind needs only the root view.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenraria.store.R;

public final class ActivityStoreWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actStoreWeb;

  private ActivityStoreWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actStoreWeb) {
    this.rootView = rootView;
    this.actStoreWeb = actStoreWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_store_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as actStoreWeb, so getRoot() and the field return the same
    // FrameLayout; a root of any other type fails this cast.
    FrameLayout actStoreWeb = (FrameLayout) rootView;

    return new ActivityStoreWebBinding((FrameLayout) rootView, actStoreWeb);
  }
}
