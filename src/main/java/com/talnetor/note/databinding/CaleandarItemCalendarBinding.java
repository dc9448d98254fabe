/*
 * Binds the caleandar_item_calendar layout, whose LinearLayout root holds a single GridView, and
 * exposes the grid and the root as typed references. That one lookup decides whether bind builds
 * the binding or throws.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class CaleandarItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView itemCalendarGv;

  private CaleandarItemCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull GridView itemCalendarGv) {
    this.rootView = rootView;
    this.itemCalendarGv = itemCalendarGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaleandarItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaleandarItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means the value passed to bind is always
    // the layout root, however the caller attaches it.
    View root = inflater.inflate(R.layout.caleandar_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaleandarItemCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup searches below rootView, so the grid must be a descendant of the root and
      // cannot be the root itself.
      id = R.id.item_calendar_gv;
      GridView itemCalendarGv = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarGv == null) {
        break missingId;
      }

      // This line is reached only when the grid exists. The LinearLayout cast is the last check
      // and throws ClassCastException if the root is of another type.
      return new CaleandarItemCalendarBinding((LinearLayout) rootView, itemCalendarGv);
    }
    // For example, a missing grid gives "Missing required view with ID:
    // com.talnetor.note:id/item_calendar_gv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
