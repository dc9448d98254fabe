/*
 * Binds the item_note_detail layout: five text views under a LinearLayout root. inflate creates
 * the tree and passes its root to bind. bind searches the five ids in the order amount, class,
 * img, sub, time, and stops at the first that is absent. The private constructor stores the views
 * in public final fields. Callers can change the views' text and appearance but cannot replace the
 * views.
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

public final class ItemNoteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNoteDetialAmount;

  @NonNull
  public final TextView itemNoteDetialClass;

  /**
   * Typed TextView like the other four fields; bind assigns the lookup to TextView, so this id
   * must hold a TextView or a subclass.
   */
  @NonNull
  public final TextView itemNoteDetialImg;

  @NonNull
  public final TextView itemNoteDetialSub;

  @NonNull
  public final TextView itemNoteDetialTime;

  /**
   * Private, so the only way to get an instance is bind, which passes five views it has already
   * checked for null.
   */
  private ItemNoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNoteDetialAmount, @NonNull TextView itemNoteDetialClass,
      @NonNull TextView itemNoteDetialImg, @NonNull TextView itemNoteDetialSub,
      @NonNull TextView itemNoteDetialTime) {
    this.rootView = rootView;
    this.itemNoteDetialAmount = itemNoteDetialAmount;
    this.itemNoteDetialClass = itemNoteDetialClass;
    this.itemNoteDetialImg = itemNoteDetialImg;
    this.itemNoteDetialSub = itemNoteDetialSub;
    this.itemNoteDetialTime = itemNoteDetialTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. Attaching happens only in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if only item_note_detial_sub is missing, amount, class and img are found and id
      // is set to sub. The break skips time, and the message reports sub.
      id = R.id.item_note_detial_amount;
      TextView itemNoteDetialAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteDetialAmount == null) {
        break missingId;
      }

      id = R.id.item_note_detial_class;
      TextView itemNoteDetialClass = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteDetialClass == null) {
        break missingId;
      }

      id = R.id.item_note_detial_img;
      TextView itemNoteDetialImg = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteDetialImg == null) {
        break missingId;
      }

      id = R.id.item_note_detial_sub;
      TextView itemNoteDetialSub = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteDetialSub == null) {
        break missingId;
      }

      id = R.id.item_note_detial_time;
      TextView itemNoteDetialTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteDetialTime == null) {
        break missingId;
      }

      // All five lookups succeeded. The unchecked cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemNoteDetailBinding((LinearLayout) rootView, itemNoteDetialAmount,
          itemNoteDetialClass, itemNoteDetialImg, itemNoteDetialSub, itemNoteDetialTime);
    }
    // Turns the int id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
