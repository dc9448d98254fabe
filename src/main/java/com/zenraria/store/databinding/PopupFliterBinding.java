/*
 * Binds the popup_fliter layout: a LinearLayout root with a RadioGroup, three RadioButtons and a
 * plain View at id popup_view_space. bind looks up the three buttons first, then the group, then
 * the plain view. It returns an instance only if all five are present; a missing one makes it
 * throw a NullPointerException naming that id. Both inflate overloads pass their result to bind.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class PopupFliterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton popupFliterRb1;

  @NonNull
  public final RadioButton popupFliterRb2;

  @NonNull
  public final RadioButton popupFliterRb3;

  /**
   * The group and the three buttons are fetched as separate fields. bind does not check that the
   * buttons sit inside the group, only that each id is found.
   */
  @NonNull
  public final RadioGroup popupFliterRg;

  /**
   * Typed only as View, so the element with this id can be of any view class without breaking the
   * lookup.
   */
  @NonNull
  public final View popupViewSpace;

  private PopupFliterBinding(@NonNull LinearLayout rootView, @NonNull RadioButton popupFliterRb1,
      @NonNull RadioButton popupFliterRb2, @NonNull RadioButton popupFliterRb3,
      @NonNull RadioGroup popupFliterRg, @NonNull View popupViewSpace) {
    this.rootView = rootView;
    this.popupFliterRb1 = popupFliterRb1;
    this.popupFliterRb2 = popupFliterRb2;
    this.popupFliterRb3 = popupFliterRb3;
    this.popupFliterRg = popupFliterRg;
    this.popupViewSpace = popupViewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFliterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_fliter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFliterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The buttons are checked before the group, so a layout missing both popup_fliter_rb2 and
      // popup_fliter_rg reports popup_fliter_rb2.
      id = R.id.popup_fliter_rb1;
      RadioButton popupFliterRb1 = ViewBindings.findChildViewById(rootView, id);
      if (popupFliterRb1 == null) {
        break missingId;
      }

      id = R.id.popup_fliter_rb2;
      RadioButton popupFliterRb2 = ViewBindings.findChildViewById(rootView, id);
      if (popupFliterRb2 == null) {
        break missingId;
      }

      id = R.id.popup_fliter_rb3;
      RadioButton popupFliterRb3 = ViewBindings.findChildViewById(rootView, id);
      if (popupFliterRb3 == null) {
        break missingId;
      }

      id = R.id.popup_fliter_rg;
      RadioGroup popupFliterRg = ViewBindings.findChildViewById(rootView, id);
      if (popupFliterRg == null) {
        break missingId;
      }

      id = R.id.popup_view_space;
      View popupViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (popupViewSpace == null) {
        break missingId;
      }

      return new PopupFliterBinding((LinearLayout) rootView, popupFliterRb1, popupFliterRb2,
          popupFliterRb3, popupFliterRg, popupViewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
