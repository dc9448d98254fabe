/*
 * Binds the item_classify_vp layout, a LinearLayout with a RecyclerView and a TextView, to a typed
 * holder. Both inflate overloads create the views and then call bind, which verifies each child
 * before constructing the binding. The RecyclerView is checked before the TextView, so if both are
 * missing, item_classify_rv is the id reported in the thrown NullPointerException. getRoot hands
 * back the LinearLayout for placement when it was not attached during inflation.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ItemClassifyVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemClassifyRv;

  @NonNull
  public final TextView itemClassifyTv;

  private ItemClassifyVpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemClassifyRv, @NonNull TextView itemClassifyTv) {
    this.rootView = rootView;
    this.itemClassifyRv = itemClassifyRv;
    this.itemClassifyTv = itemClassifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyVpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not parent. Attachment,
    // if requested, happens by the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_classify_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyVpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_classify_rv;
      RecyclerView itemClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (itemClassifyRv == null) {
        break missingId;
      }

      id = R.id.item_classify_tv;
      TextView itemClassifyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemClassifyTv == null) {
        break missingId;
      }

      // Constructed only when both lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ItemClassifyVpBinding((LinearLayout) rootView, itemClassifyRv, itemClassifyTv);
    }
    // After the break, id names the child that was not found, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
