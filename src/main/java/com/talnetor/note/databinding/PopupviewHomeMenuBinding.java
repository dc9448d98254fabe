/*
 * Gives typed access to the popupview_home_menu layout. Both inflate methods build the view tree
 * and pass its root to bind, which finds the three LinearLayout children by id and stores them,
 * with the root, in final fields. The constructor is private, so instances come only from bind,
 * and every field is non-null once an object exists.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class PopupviewHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popupviewHomeIn;

  @NonNull
  public final LinearLayout popupviewHomeOut;

  @NonNull
  public final LinearLayout popupviewHomeQr;

  private PopupviewHomeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupviewHomeIn, @NonNull LinearLayout popupviewHomeOut,
      @NonNull LinearLayout popupviewHomeQr) {
    this.rootView = rootView;
    this.popupviewHomeIn = popupviewHomeIn;
    this.popupviewHomeOut = popupviewHomeOut;
    this.popupviewHomeQr = popupviewHomeQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupviewHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupviewHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Adding
    // the view is done explicitly below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popupview_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a child is missing the break leaves id
    // holding the first absent view, and that view's resource name goes into the exception
    // message. The root must also be a LinearLayout for the cast below to succeed.
    missingId: {
      id = R.id.popupview_home_in;
      LinearLayout popupviewHomeIn = ViewBindings.findChildViewById(rootView, id);
      if (popupviewHomeIn == null) {
        break missingId;
      }

      id = R.id.popupview_home_out;
      LinearLayout popupviewHomeOut = ViewBindings.findChildViewById(rootView, id);
      if (popupviewHomeOut == null) {
        break missingId;
      }

      id = R.id.popupview_home_qr;
      LinearLayout popupviewHomeQr = ViewBindings.findChildViewById(rootView, id);
      if (popupviewHomeQr == null) {
        break missingId;
      }

      return new PopupviewHomeMenuBinding((LinearLayout) rootView, popupviewHomeIn,
          popupviewHomeOut, popupviewHomeQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
