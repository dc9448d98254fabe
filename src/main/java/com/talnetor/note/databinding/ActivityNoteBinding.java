/*
 * Holds typed references to the views of the activity_note layout: a LinearLayout root, a
 * FrameLayout, a RadioGroup and three RadioButtons. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves each child by ID in a fixed order and constructs the object
 * only once all five are found. A missing child ends bind with a NullPointerException naming that
 * ID, so a returned binding never holds a null field.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actNoteFl;

  @NonNull
  public final RadioButton actNoteRb1;

  @NonNull
  public final RadioButton actNoteRb2;

  @NonNull
  public final RadioButton actNoteRb3;

  @NonNull
  public final RadioGroup actNoteRg;

  private ActivityNoteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actNoteFl,
      @NonNull RadioButton actNoteRb1, @NonNull RadioButton actNoteRb2,
      @NonNull RadioButton actNoteRb3, @NonNull RadioGroup actNoteRg) {
    this.rootView = rootView;
    this.actNoteFl = actNoteFl;
    this.actNoteRb1 = actNoteRb1;
    this.actNoteRb2 = actNoteRb2;
    this.actNoteRb3 = actNoteRb3;
    this.actNoteRg = actNoteRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root, which bind
    // needs; attaching happens through addView below, while passing parent still lets the root's
    // layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the ID that failed; if
    // act_note_rb2 and act_note_rb3 were both absent, checks stop at rb2 and only it is reported.
    missingId: {
      id = R.id.act_note_fl;
      FrameLayout actNoteFl = ViewBindings.findChildViewById(rootView, R.id.act_note_fl);
      if (actNoteFl == null) {
        break missingId;
      }

      id = R.id.act_note_rb1;
      RadioButton actNoteRb1 = ViewBindings.findChildViewById(rootView, R.id.act_note_rb1);
      if (actNoteRb1 == null) {
        break missingId;
      }

      id = R.id.act_note_rb2;
      RadioButton actNoteRb2 = ViewBindings.findChildViewById(rootView, R.id.act_note_rb2);
      if (actNoteRb2 == null) {
        break missingId;
      }

      id = R.id.act_note_rb3;
      RadioButton actNoteRb3 = ViewBindings.findChildViewById(rootView, R.id.act_note_rb3);
      if (actNoteRb3 == null) {
        break missingId;
      }

      id = R.id.act_note_rg;
      RadioGroup actNoteRg = ViewBindings.findChildViewById(rootView, R.id.act_note_rg);
      if (actNoteRg == null) {
        break missingId;
      }

      return new ActivityNoteBinding((LinearLayout) rootView, actNoteFl, actNoteRb1, actNoteRb2,
          actNoteRb3, actNoteRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
