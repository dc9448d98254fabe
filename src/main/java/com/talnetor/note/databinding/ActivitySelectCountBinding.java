/*
 * Binds the activity_select_count layout: a LinearLayout root with a ListView, a plain View and a
 * LinearLayout registered as list_empty_view. inflate builds the tree and passes it to bind, which
 * returns an instance only after finding all three children and otherwise throws naming the
 * missing ID.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ActivitySelectCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView actSelectCountLv;

  /**
   * Typed as plain View, so whatever widget holds this ID is accepted.
   */
  @NonNull
  public final View actSelectCountSpace;

  @NonNull
  public final LinearLayout listEmptyView;

  private ActivitySelectCountBinding(@NonNull LinearLayout rootView,
      @NonNull ListView actSelectCountLv, @NonNull View actSelectCountSpace,
      @NonNull LinearLayout listEmptyView) {
    this.rootView = rootView;
    this.actSelectCountLv = actSelectCountLv;
    this.actSelectCountSpace = actSelectCountSpace;
    this.listEmptyView = listEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so with both the ListView and the empty view missing, only
    // act_select_count_lv is reported.
    missingId: {
      id = R.id.act_select_count_lv;
      ListView actSelectCountLv = ViewBindings.findChildViewById(rootView, R.id.act_select_count_lv);
      if (actSelectCountLv == null) {
        break missingId;
      }

      id = R.id.act_select_count_space;
      View actSelectCountSpace = ViewBindings.findChildViewById(rootView, R.id.act_select_count_space);
      if (actSelectCountSpace == null) {
        break missingId;
      }

      id = R.id.list_empty_view;
      // The list_empty_view ID also appears in the activity_note_detail binding; the search only
      // covers the children of this root, so it cannot pick up a view from another screen.
      LinearLayout listEmptyView = ViewBindings.findChildViewById(rootView, R.id.list_empty_view);
      if (listEmptyView == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ActivitySelectCountBinding((LinearLayout) rootView, actSelectCountLv,
          actSelectCountSpace, listEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
