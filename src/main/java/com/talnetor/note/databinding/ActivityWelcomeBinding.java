/*
 * Wraps the activity_welcome layout: a RelativeLayout root that holds an indicator LinearLayout
 * and a ViewPager, each kept in a final field. Both inflate overloads pass the new tree to bind,
 * which finds the two children in turn and only then calls the private constructor, so a binding
 * never holds a null view.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talnetor.note.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout welcomeIndicators;

  @NonNull
  public final ViewPager welcomeViewpager;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout welcomeIndicators, @NonNull ViewPager welcomeViewpager) {
    this.rootView = rootView;
    this.welcomeIndicators = welcomeIndicators;
    this.welcomeViewpager = welcomeViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, not the parent, and bind
    // needs that root for its RelativeLayout cast. A non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.welcome_indicators;
      LinearLayout welcomeIndicators = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIndicators == null) {
        break missingId;
      }

      id = R.id.welcome_viewpager;
      ViewPager welcomeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeViewpager == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view message.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, welcomeIndicators,
          welcomeViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
