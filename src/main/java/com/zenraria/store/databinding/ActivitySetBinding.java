/*
 * Builds a typed view holder for the activity_set layout, holding a LinearLayout root and three
 * required text views. The inflate overloads build the tree and pass its root to bind. bind finds
 * each text view by id and throws a NullPointerException naming the first missing one.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to LinearLayout, so any other root class fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actSetTvAgreement;

  @NonNull
  public final TextView actSetTvClear;

  @NonNull
  public final TextView actSetTvPact;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull TextView actSetTvAgreement,
      @NonNull TextView actSetTvClear, @NonNull TextView actSetTvPact) {
    this.rootView = rootView;
    this.actSetTvAgreement = actSetTvAgreement;
    this.actSetTvClear = actSetTvClear;
    this.actSetTvPact = actSetTvPact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is forced off, so the inflater can build layout params
    // from the parent. addView below attaches the view only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id kept for the error message.
    int id;
    // Each id is assigned before its lookup, so a break leaves the missing id in place. With
    // several missing, the first in this order is the one reported.
    missingId: {
      id = R.id.act_set_tv_agreement;
      TextView actSetTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (actSetTvAgreement == null) {
        break missingId;
      }

      id = R.id.act_set_tv_clear;
      TextView actSetTvClear = ViewBindings.findChildViewById(rootView, id);
      if (actSetTvClear == null) {
        break missingId;
      }

      id = R.id.act_set_tv_pact;
      TextView actSetTvPact = ViewBindings.findChildViewById(rootView, id);
      if (actSetTvPact == null) {
        break missingId;
      }

      return new ActivitySetBinding((LinearLayout) rootView, actSetTvAgreement, actSetTvClear,
          actSetTvPact);
    }
    // getResourceName turns the integer id into its full resource name. The local shares its name
    // with the label without clashing, because labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
