/*
 * Binds the act_store_main layout: a LinearLayout root with a FrameLayout container and a
 * BottomNavigationBar from the bottom-navigation library. bind finds both children in order and
 * throws a NullPointerException naming the first one that is missing. The instance only holds
 * references, and all lookup work happens once in bind.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.zenraria.store.R;

public final class ActStoreMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actMainFl;

  @NonNull
  public final BottomNavigationBar actMainNavigation;

  private ActStoreMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actMainFl,
      @NonNull BottomNavigationBar actMainNavigation) {
    this.rootView = rootView;
    this.actMainFl = actMainFl;
    this.actMainNavigation = actMainNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStoreMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names act_main_fl.
      id = R.id.act_main_fl;
      FrameLayout actMainFl = ViewBindings.findChildViewById(rootView, id);
      if (actMainFl == null) {
        break missingId;
      }

      id = R.id.act_main_navigation;
      // The generic lookup infers BottomNavigationBar. A view of another type under this ID throws
      // ClassCastException rather than returning null.
      BottomNavigationBar actMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (actMainNavigation == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root is detected only after both children
      // are found.
      return new ActStoreMainBinding((LinearLayout) rootView, actMainFl, actMainNavigation);
    }
    // Reached only through a break, with id set to the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
