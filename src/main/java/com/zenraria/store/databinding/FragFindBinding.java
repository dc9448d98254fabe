/*
 * Provides the tab strip and content frame of the frag_find layout under its LinearLayout root.
 * inflate creates the views and calls bind, which finds frag_find_fl and then tabLayout by ID.
 * Only when both exist does it build the binding through the private constructor, so neither field
 * is null afterwards.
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

import com.google.android.material.tabs.TabLayout;
import com.zenraria.store.R;

public final class FragFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragFindFl;

  @NonNull
  public final TabLayout tabLayout;

  private FragFindBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragFindFl,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragFindFl = fragFindFl;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done once below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFindBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.frag_find_fl;
      FrameLayout fragFindFl = ViewBindings.findChildViewById(rootView, id);
      if (fragFindFl == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a missing tabLayout is reported under its own
      // name, not under frag_find_fl.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragFindBinding((LinearLayout) rootView, fragFindFl, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
