/*
 * Binds the activity_note_user layout, a ConstraintLayout root with thirteen required children:
 * eight TextViews, a CircleImageView, a FrameLayout, a LinearLayout, a Guideline and a plain View.
 * Callers get an instance from inflate or from bind on an existing tree. bind checks the thirteen
 * IDs one after another and throws for the first it cannot resolve, so the order of lookups
 * decides which ID is reported. The private constructor only stores references and does no
 * checking of its own.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.common.view.CircleImageView;
import com.talnetor.note.R;

public final class ActivityNoteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View close;

  @NonNull
  public final FrameLayout flCode;

  /**
   * A Guideline is still a child view, so it must be present under this ID like the rest or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSyn;

  @NonNull
  public final TextView tvUs;

  /**
   * Arguments are positional and several share the TextView type, so swapping two of them would
   * compile and silently bind the wrong views.
   */
  private ActivityNoteUserBinding(@NonNull ConstraintLayout rootView, @NonNull View close,
      @NonNull FrameLayout flCode, @NonNull Guideline guideline, @NonNull LinearLayout header,
      @NonNull CircleImageView ivHead, @NonNull TextView tvCode, @NonNull TextView tvDay,
      @NonNull TextView tvHelp, @NonNull TextView tvName, @NonNull TextView tvOrder,
      @NonNull TextView tvShare, @NonNull TextView tvSyn, @NonNull TextView tvUs) {
    this.rootView = rootView;
    this.close = close;
    this.flCode = flCode;
    this.guideline = guideline;
    this.header = header;
    this.ivHead = ivHead;
    this.tvCode = tvCode;
    this.tvDay = tvDay;
    this.tvHelp = tvHelp;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvShare = tvShare;
    this.tvSyn = tvSyn;
    this.tvUs = tvUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_note_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, not parent, because the inflater was told not to
    // attach.
    return bind(root);
  }

  @NonNull
  public static ActivityNoteUserBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if tv_help is absent, close through tv_day succeed, id was
    // just set to tv_help, and the break carries that value to the error path.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_code;
      FrameLayout flCode = ViewBindings.findChildViewById(rootView, R.id.fl_code);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, R.id.tv_code);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, R.id.tv_help);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_syn;
      TextView tvSyn = ViewBindings.findChildViewById(rootView, R.id.tv_syn);
      if (tvSyn == null) {
        break missingId;
      }

      id = R.id.tv_us;
      TextView tvUs = ViewBindings.findChildViewById(rootView, R.id.tv_us);
      if (tvUs == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all thirteen lookups
      // succeeded.
      return new ActivityNoteUserBinding((ConstraintLayout) rootView, close, flCode, guideline,
          header, ivHead, tvCode, tvDay, tvHelp, tvName, tvOrder, tvShare, tvSyn, tvUs);
    }
    // Only reached by a break, so id here always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
