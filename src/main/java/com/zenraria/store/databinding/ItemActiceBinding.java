/*
 * Binds the item_actice layout, a LinearLayout holding one ImageView and one TextView, into an
 * object with typed fields. inflate creates the views and passes the root to bind. bind finds the
 * image first and then the text, and throws a NullPointerException naming the first one it cannot
 * find. getRoot returns the LinearLayout the caller adds to the screen when attachToParent was
 * false.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ItemActiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemActiveIv;

  @NonNull
  public final TextView itemActiveTv;

  private ItemActiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemActiveIv,
      @NonNull TextView itemActiveTv) {
    this.rootView = rootView;
    this.itemActiveIv = itemActiveIv;
    this.itemActiveTv = itemActiveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that root stays the layout's own view. It is added to
    // parent afterwards only on request, since bind must search inside this root.
    View root = inflater.inflate(R.layout.item_actice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_active_iv;
      ImageView itemActiveIv = ViewBindings.findChildViewById(rootView, id);
      if (itemActiveIv == null) {
        break missingId;
      }

      id = R.id.item_active_tv;
      TextView itemActiveTv = ViewBindings.findChildViewById(rootView, id);
      if (itemActiveTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the root to be a LinearLayout.
      return new ItemActiceBinding((LinearLayout) rootView, itemActiveIv, itemActiveTv);
    }
    // id holds whichever of the two ids failed last assignment, so the message names exactly the
    // view that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
