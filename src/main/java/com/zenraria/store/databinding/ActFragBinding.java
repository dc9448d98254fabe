/*
 * View binding for the act_frag layout, whose only bound view is the FrameLayout root. The root is
 * exposed both through getRoot() and through the actFragRoot field. There are no child lookups, so
 * binding can only fail on a null or wrongly typed root.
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

public final class ActFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actFragRoot;

  private ActFragBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actFragRoot) {
    this.rootView = rootView;
    this.actFragRoot = actFragRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the parent's layout params and delays attaching. The
    // explicit addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFragBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a FrameLayout fails here with ClassCastException instead of the
    // missing-ID error.
    FrameLayout actFragRoot = (FrameLayout) rootView;

    return new ActFragBinding((FrameLayout) rootView, actFragRoot);
  }
}
