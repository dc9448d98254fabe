/*
 * Wraps the item_text_large layout, a LinearLayout root holding one TextView reached through
 * itemLargeTv. Every instance is built by bind, and only after that TextView is found by id;
 * otherwise bind throws a NullPointerException naming item_large_tv.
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

public final class ItemTextLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLargeTv;

  private ItemTextLargeBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLargeTv) {
    this.rootView = rootView;
    this.itemLargeTv = itemLargeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the view detached and without layout params from a container.
   */
  @NonNull
  public static ItemTextLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one lookup, so any failure leaves id equal to R.id.item_large_tv and the message
   * always names that view.
   */
  @NonNull
  public static ItemTextLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_large_tv;
      TextView itemLargeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLargeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemTextLargeBinding((LinearLayout) rootView, itemLargeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
