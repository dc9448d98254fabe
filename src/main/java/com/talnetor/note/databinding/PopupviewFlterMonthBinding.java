/*
 * Binds the popupview_flter_month layout: a LinearLayout root holding a ListView and a text view.
 * inflate builds the tree and passes it to bind. bind finds popup_flter_lv before
 * popup_flter_tv_empty and throws NullPointerException naming the first id it cannot find. Both
 * fields are public and final, so callers set the list's adapter and the text directly on them.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class PopupviewFlterMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView popupFlterLv;

  @NonNull
  public final TextView popupFlterTvEmpty;

  private PopupviewFlterMonthBinding(@NonNull LinearLayout rootView, @NonNull ListView popupFlterLv,
      @NonNull TextView popupFlterTvEmpty) {
    this.rootView = rootView;
    this.popupFlterLv = popupFlterLv;
    this.popupFlterTvEmpty = popupFlterTvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupviewFlterMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached, ready to be placed in a popup or
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupviewFlterMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false sizes the root's layout params for that parent without
    // adding it. addView does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.popupview_flter_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewFlterMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.popup_flter_lv;
      // Assigning to ListView casts the found view. A different type at this id throws
      // ClassCastException rather than the missing-view error.
      ListView popupFlterLv = ViewBindings.findChildViewById(rootView, id);
      if (popupFlterLv == null) {
        break missingId;
      }

      id = R.id.popup_flter_tv_empty;
      TextView popupFlterTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (popupFlterTvEmpty == null) {
        break missingId;
      }

      // Both lookups succeeded. The unchecked root cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new PopupviewFlterMonthBinding((LinearLayout) rootView, popupFlterLv,
          popupFlterTvEmpty);
    }
    // id is either popup_flter_lv or popup_flter_tv_empty, depending on which lookup broke out;
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
