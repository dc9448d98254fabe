/*
 * Holds typed references to the views of the item_count layout, so callers do not repeat id
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind can also
 * take a view inflated elsewhere: it looks up the two text views and the image view, casts the
 * root to LinearLayout, and builds the instance. The root also serves as itemCountLl, so getRoot()
 * and that field return the same object.
 */
package com.talnetor.note.databinding;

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

import com.talnetor.note.R;

public final class ItemCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCountAmout;

  @NonNull
  public final ImageView itemCountIvImg;

  @NonNull
  public final LinearLayout itemCountLl;

  @NonNull
  public final TextView itemCountName;

  private ItemCountBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCountAmout,
      @NonNull ImageView itemCountIvImg, @NonNull LinearLayout itemCountLl,
      @NonNull TextView itemCountName) {
    this.rootView = rootView;
    this.itemCountAmout = itemCountAmout;
    this.itemCountIvImg = itemCountIvImg;
    this.itemCountLl = itemCountLl;
    this.itemCountName = itemCountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no container-derived layout
    // params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching is done on the next line instead, so attachToParent true needs a non-null parent
    // or addView fails.
    View root = inflater.inflate(R.layout.item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_count_amout;
      TextView itemCountAmout = ViewBindings.findChildViewById(rootView, id);
      if (itemCountAmout == null) {
        break missingId;
      }

      id = R.id.item_count_iv_img;
      ImageView itemCountIvImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCountIvImg == null) {
        break missingId;
      }

      // No lookup here: the field is the root itself. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout, even when all children were found.
      LinearLayout itemCountLl = (LinearLayout) rootView;

      id = R.id.item_count_name;
      TextView itemCountName = ViewBindings.findChildViewById(rootView, id);
      if (itemCountName == null) {
        break missingId;
      }

      return new ItemCountBinding((LinearLayout) rootView, itemCountAmout, itemCountIvImg,
          itemCountLl, itemCountName);
    }
    // getResourceName turns the int id into its full name, for example
    // com.talnetor.note:id/item_count_name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
