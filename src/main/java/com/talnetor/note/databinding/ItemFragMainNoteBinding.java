/*
 * Binds the item_frag_main_note layout, which holds fourteen child views under a LinearLayout
 * root: two image views, six text views, three nested linear layouts and three plain views. The
 * static inflate overloads build the tree and feed its root to bind. bind looks up each child in a
 * fixed order and stops at the first one it cannot find. Every field is final and set once by the
 * private constructor. An instance is obtained only through bind and holds the views found at bind
 * time.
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

public final class ItemFragMainNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFragMainNoteIvChange;

  /**
   * Typed TextView: bind assigns the lookup result to this type, so an element of another type at
   * this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView itemFragMainNoteIvClassify;

  @NonNull
  public final ImageView itemFragMainNoteIvDelete;

  @NonNull
  public final LinearLayout itemFragMainNoteLlMonth;

  @NonNull
  public final LinearLayout itemFragMainNoteLlNote;

  @NonNull
  public final LinearLayout itemFragMainNoteLlTime;

  @NonNull
  public final TextView itemFragMainNoteTvDayLeft;

  @NonNull
  public final TextView itemFragMainNoteTvDayRight;

  @NonNull
  public final TextView itemFragMainNoteTvIn;

  @NonNull
  public final TextView itemFragMainNoteTvMonth;

  @NonNull
  public final TextView itemFragMainNoteTvOut;

  /**
   * This field and the next two are plain View, so without a cast only View methods such as
   * setVisibility or setBackgroundColor apply to them.
   */
  @NonNull
  public final View itemFragMainNoteVCenter;

  @NonNull
  public final View itemFragMainNoteVLine;

  @NonNull
  public final View itemFragMainNoteVTotal;

  /**
   * Private, so instances come only from bind. The arguments arrive in the order bind checks them,
   * and none can be null, because bind calls this only after every lookup succeeded.
   */
  private ItemFragMainNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemFragMainNoteIvChange, @NonNull TextView itemFragMainNoteIvClassify,
      @NonNull ImageView itemFragMainNoteIvDelete, @NonNull LinearLayout itemFragMainNoteLlMonth,
      @NonNull LinearLayout itemFragMainNoteLlNote, @NonNull LinearLayout itemFragMainNoteLlTime,
      @NonNull TextView itemFragMainNoteTvDayLeft, @NonNull TextView itemFragMainNoteTvDayRight,
      @NonNull TextView itemFragMainNoteTvIn, @NonNull TextView itemFragMainNoteTvMonth,
      @NonNull TextView itemFragMainNoteTvOut, @NonNull View itemFragMainNoteVCenter,
      @NonNull View itemFragMainNoteVLine, @NonNull View itemFragMainNoteVTotal) {
    this.rootView = rootView;
    this.itemFragMainNoteIvChange = itemFragMainNoteIvChange;
    this.itemFragMainNoteIvClassify = itemFragMainNoteIvClassify;
    this.itemFragMainNoteIvDelete = itemFragMainNoteIvDelete;
    this.itemFragMainNoteLlMonth = itemFragMainNoteLlMonth;
    this.itemFragMainNoteLlNote = itemFragMainNoteLlNote;
    this.itemFragMainNoteLlTime = itemFragMainNoteLlTime;
    this.itemFragMainNoteTvDayLeft = itemFragMainNoteTvDayLeft;
    this.itemFragMainNoteTvDayRight = itemFragMainNoteTvDayRight;
    this.itemFragMainNoteTvIn = itemFragMainNoteTvIn;
    this.itemFragMainNoteTvMonth = itemFragMainNoteTvMonth;
    this.itemFragMainNoteTvOut = itemFragMainNoteTvOut;
    this.itemFragMainNoteVCenter = itemFragMainNoteVCenter;
    this.itemFragMainNoteVLine = itemFragMainNoteVLine;
    this.itemFragMainNoteVTotal = itemFragMainNoteVTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragMainNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller adds the root itself, for
    // example from an adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragMainNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Adding it
    // is left to addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_frag_main_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragMainNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before searching, so a break leaves id on the view that failed.
      // Example: if item_frag_main_note_ll_month is absent, the first three lookups succeed, id
      // stays at ll_month, and the remaining ten are never searched.
      id = R.id.item_frag_main_note_iv_change;
      ImageView itemFragMainNoteIvChange = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteIvChange == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_iv_classify;
      TextView itemFragMainNoteIvClassify = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteIvClassify == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_iv_delete;
      ImageView itemFragMainNoteIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteIvDelete == null) {
        break missingId;
      }

      // This lookup and the next two assign to LinearLayout, so the layout must use that class, or
      // a subclass, at these ids.
      id = R.id.item_frag_main_note_ll_month;
      LinearLayout itemFragMainNoteLlMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteLlMonth == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_ll_note;
      LinearLayout itemFragMainNoteLlNote = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteLlNote == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_ll_time;
      LinearLayout itemFragMainNoteLlTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteLlTime == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_tv_day_left;
      TextView itemFragMainNoteTvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteTvDayLeft == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_tv_day_right;
      TextView itemFragMainNoteTvDayRight = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteTvDayRight == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_tv_in;
      TextView itemFragMainNoteTvIn = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteTvIn == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_tv_month;
      TextView itemFragMainNoteTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteTvMonth == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_tv_out;
      TextView itemFragMainNoteTvOut = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteTvOut == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_v_center;
      View itemFragMainNoteVCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteVCenter == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_v_line;
      View itemFragMainNoteVLine = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteVLine == null) {
        break missingId;
      }

      id = R.id.item_frag_main_note_v_total;
      View itemFragMainNoteVTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemFragMainNoteVTotal == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFragMainNoteBinding((LinearLayout) rootView, itemFragMainNoteIvChange,
          itemFragMainNoteIvClassify, itemFragMainNoteIvDelete, itemFragMainNoteLlMonth,
          itemFragMainNoteLlNote, itemFragMainNoteLlTime, itemFragMainNoteTvDayLeft,
          itemFragMainNoteTvDayRight, itemFragMainNoteTvIn, itemFragMainNoteTvMonth,
          itemFragMainNoteTvOut, itemFragMainNoteVCenter, itemFragMainNoteVLine,
          itemFragMainNoteVTotal);
    }
    // Converts the failing int id to its resource name, so the NullPointerException message
    // reports one readable id, the first absent one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
