/*
 * Binds the item_in_class layout, whose children are a MyGridView and a title text view. inflate
 * builds the tree and bind looks up item_class_gr and then item_class_title. bind returns a
 * binding only when both are found, and throws NullPointerException naming the first missing id
 * otherwise. Assigning the lookup result to MyGridView requires the view at item_class_gr to be
 * that class or a subclass.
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
import com.talnetor.note.view.MyGridView;

public final class ItemInClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView itemClassGr;

  @NonNull
  public final TextView itemClassTitle;

  private ItemInClassBinding(@NonNull LinearLayout rootView, @NonNull MyGridView itemClassGr,
      @NonNull TextView itemClassTitle) {
    this.rootView = rootView;
    this.itemClassGr = itemClassGr;
    this.itemClassTitle = itemClassTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params without attaching it. The explicit
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_in_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_class_gr;
      // Assigning to MyGridView casts the found view. A different view type at this id throws
      // ClassCastException instead of the missing-view error.
      MyGridView itemClassGr = ViewBindings.findChildViewById(rootView, id);
      if (itemClassGr == null) {
        break missingId;
      }

      id = R.id.item_class_title;
      TextView itemClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemClassTitle == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so a different root type fails here after both
      // lookups succeed.
      return new ItemInClassBinding((LinearLayout) rootView, itemClassGr, itemClassTitle);
    }
    // id holds item_class_gr or item_class_title, whichever lookup broke out. Its resource name is
    // built into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
