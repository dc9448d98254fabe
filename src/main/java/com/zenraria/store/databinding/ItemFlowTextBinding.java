/*
 * Binds the item_flow_text layout, a LinearLayout wrapping one TextView, into an object with a
 * single typed field. inflate creates the views and calls bind. With only one view to find, bind
 * checks it directly and throws a NullPointerException carrying that id's resource name when the
 * view is absent.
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

public final class ItemFlowTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFlowTv;

  private ItemFlowTextBinding(@NonNull LinearLayout rootView, @NonNull TextView itemFlowTv) {
    this.rootView = rootView;
    this.itemFlowTv = itemFlowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root that bind expects.
    // Otherwise it would be parent.
    View root = inflater.inflate(R.layout.item_flow_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowTextBinding bind(@NonNull View rootView) {
    // A single required view needs no labelled block, so id is used directly in the error message.
    int id = R.id.item_flow_tv;
    TextView itemFlowTv = ViewBindings.findChildViewById(rootView, id);
    if (itemFlowTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the bound view is not a LinearLayout.
    return new ItemFlowTextBinding((LinearLayout) rootView, itemFlowTv);
  }
}
