/*
 * Wraps the item_flter_month layout, whose only required child is the month text view. inflate
 * builds the tree and hands its root to bind, which finds that child by id and throws
 * NullPointerException naming the id if it is absent.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ItemFlterMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFlterMonthTvMonth;

  private ItemFlterMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFlterMonthTvMonth) {
    this.rootView = rootView;
    this.itemFlterMonthTvMonth = itemFlterMonthTvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlterMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlterMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params without adding
    // it. addView then does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flter_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlterMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_flter_month_tv_month;
      TextView itemFlterMonthTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemFlterMonthTvMonth == null) {
        break missingId;
      }

      // The root is cast without a check. A root of another type fails here with
      // ClassCastException even though the text view was found.
      return new ItemFlterMonthBinding((LinearLayout) rootView, itemFlterMonthTvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
