/*
 * Binds the caleandar_item_calendar_gv layout: a RelativeLayout root with two TextViews,
 * item_calendar_gv_tv and item_calendar_gv_tv_error. Each inflate call builds a new view tree,
 * while bind can also wrap a tree that was inflated elsewhere. If either text view is missing,
 * bind throws one NullPointerException that names the first id it could not find.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class CaleandarItemCalendarGvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCalendarGvTv;

  /**
   * Both fields are TextViews, so only the order of the constructor arguments keeps each id tied
   * to its own field. Swapping the two would still compile.
   */
  @NonNull
  public final TextView itemCalendarGvTvError;

  private CaleandarItemCalendarGvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCalendarGvTv, @NonNull TextView itemCalendarGvTvError) {
    this.rootView = rootView;
    this.itemCalendarGvTv = itemCalendarGvTv;
    this.itemCalendarGvTvError = itemCalendarGvTvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaleandarItemCalendarGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaleandarItemCalendarGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caleandar_item_calendar_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, because inflate was called with attachToParent false.
    return bind(root);
  }

  @NonNull
  public static CaleandarItemCalendarGvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This lookup is checked first, so if both text views are absent the exception names
      // item_calendar_gv_tv.
      id = R.id.item_calendar_gv_tv;
      TextView itemCalendarGvTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarGvTv == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a failure here reports the error view's id, not
      // the first one.
      id = R.id.item_calendar_gv_tv_error;
      TextView itemCalendarGvTvError = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarGvTvError == null) {
        break missingId;
      }

      return new CaleandarItemCalendarGvBinding((RelativeLayout) rootView, itemCalendarGvTv,
          itemCalendarGvTvError);
    }
    // getResourceName returns the full name, such as "com.talnetor.note:id/item_calendar_gv_tv_error",
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
