/*
 * Binds the activity_classify_detail layout: a LinearLayout root with one required FrameLayout
 * child. bind finds that child, throws a NullPointerException naming its ID when it is absent, and
 * otherwise returns the binding. The inflate overloads only build the view tree and delegate to
 * bind.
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

import com.zenraria.store.R;

public final class ActivityClassifyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actClassifyDetailFl;

  private ActivityClassifyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actClassifyDetailFl) {
    this.rootView = rootView;
    this.actClassifyDetailFl = actClassifyDetailFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view itself. Attaching happens below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_classify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_classify_detail_fl;
      // Returns null when the ID is missing or the root is not a ViewGroup, and both cases lead to
      // the same missing-ID error.
      FrameLayout actClassifyDetailFl = ViewBindings.findChildViewById(rootView, id);
      if (actClassifyDetailFl == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the child lookup succeeds, so a wrong root type
      // surfaces as ClassCastException.
      return new ActivityClassifyDetailBinding((LinearLayout) rootView, actClassifyDetailFl);
    }
    // Uses the ID recorded just before the failed lookup, so the message names
    // act_classify_detail_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
