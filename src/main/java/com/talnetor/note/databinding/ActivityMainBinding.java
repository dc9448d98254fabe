/*
 * Binds R.layout.activity_main, whose root is a RelativeLayout, to sixteen required children: five
 * FrameLayouts, five ImageViews, five TextViews and one LinearLayout. Both inflate overloads route
 * through bind, which looks the children up by id one at a time. bind stops at the first absent
 * child and throws a NullPointerException naming it. Only a fully resolved tree reaches the
 * private constructor, so every public field of an instance is non-null and fixed for its
 * lifetime.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as FrameLayout; if the layout declares a different view class under act_main_fl, bind
   * fails with ClassCastException at the lookup rather than returning null.
   */
  @NonNull
  public final FrameLayout actMainFl;

  @NonNull
  public final ImageView actMainIvCount;

  @NonNull
  public final ImageView actMainIvNote;

  @NonNull
  public final ImageView actMainIvReport;

  @NonNull
  public final ImageView actMainIvRili;

  @NonNull
  public final LinearLayout actMainLlBottom;

  /**
   * Named Ll but typed FrameLayout; the field type, not the name, decides what bind expects under
   * act_main_ll_count, and the same holds for the note, report and rili fields.
   */
  @NonNull
  public final FrameLayout actMainLlCount;

  @NonNull
  public final FrameLayout actMainLlNote;

  @NonNull
  public final FrameLayout actMainLlReport;

  @NonNull
  public final FrameLayout actMainLlRili;

  @NonNull
  public final TextView actMainTvCount;

  @NonNull
  public final TextView actMainTvFind;

  @NonNull
  public final TextView actMainTvNote;

  @NonNull
  public final TextView actMainTvReport;

  @NonNull
  public final TextView actMainTvRiliDay;

  /**
   * The only public field without the actMain prefix; it is still required, being the last lookup
   * in bind.
   */
  @NonNull
  public final ImageView mainAdd;

  /**
   * Private; bind is the only caller and passes the sixteen views in the same order as these
   * parameters.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout actMainFl,
      @NonNull ImageView actMainIvCount, @NonNull ImageView actMainIvNote,
      @NonNull ImageView actMainIvReport, @NonNull ImageView actMainIvRili,
      @NonNull LinearLayout actMainLlBottom, @NonNull FrameLayout actMainLlCount,
      @NonNull FrameLayout actMainLlNote, @NonNull FrameLayout actMainLlReport,
      @NonNull FrameLayout actMainLlRili, @NonNull TextView actMainTvCount,
      @NonNull TextView actMainTvFind, @NonNull TextView actMainTvNote,
      @NonNull TextView actMainTvReport, @NonNull TextView actMainTvRiliDay,
      @NonNull ImageView mainAdd) {
    this.rootView = rootView;
    this.actMainFl = actMainFl;
    this.actMainIvCount = actMainIvCount;
    this.actMainIvNote = actMainIvNote;
    this.actMainIvReport = actMainIvReport;
    this.actMainIvRili = actMainIvRili;
    this.actMainLlBottom = actMainLlBottom;
    this.actMainLlCount = actMainLlCount;
    this.actMainLlNote = actMainLlNote;
    this.actMainLlReport = actMainLlReport;
    this.actMainLlRili = actMainLlRili;
    this.actMainTvCount = actMainTvCount;
    this.actMainTvFind = actMainTvFind;
    this.actMainTvNote = actMainTvNote;
    this.actMainTvReport = actMainTvReport;
    this.actMainTvRiliDay = actMainTvRiliDay;
    this.mainAdd = mainAdd;
  }

  /**
   * Returns the same RelativeLayout that bind cast, typed narrowly so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree whose root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is left to addView so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so whichever break fires, id identifies the view that was
    // missing for the message below.
    missingId: {
      id = R.id.act_main_fl;
      FrameLayout actMainFl = ViewBindings.findChildViewById(rootView, id);
      if (actMainFl == null) {
        break missingId;
      }

      id = R.id.act_main_iv_count;
      ImageView actMainIvCount = ViewBindings.findChildViewById(rootView, id);
      if (actMainIvCount == null) {
        break missingId;
      }

      id = R.id.act_main_iv_note;
      ImageView actMainIvNote = ViewBindings.findChildViewById(rootView, id);
      if (actMainIvNote == null) {
        break missingId;
      }

      id = R.id.act_main_iv_report;
      ImageView actMainIvReport = ViewBindings.findChildViewById(rootView, id);
      if (actMainIvReport == null) {
        break missingId;
      }

      id = R.id.act_main_iv_rili;
      ImageView actMainIvRili = ViewBindings.findChildViewById(rootView, id);
      if (actMainIvRili == null) {
        break missingId;
      }

      // The only LinearLayout child; a layout that declared act_main_ll_bottom as another
      // ViewGroup type would fail here with ClassCastException.
      id = R.id.act_main_ll_bottom;
      LinearLayout actMainLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (actMainLlBottom == null) {
        break missingId;
      }

      id = R.id.act_main_ll_count;
      FrameLayout actMainLlCount = ViewBindings.findChildViewById(rootView, id);
      if (actMainLlCount == null) {
        break missingId;
      }

      id = R.id.act_main_ll_note;
      FrameLayout actMainLlNote = ViewBindings.findChildViewById(rootView, id);
      if (actMainLlNote == null) {
        break missingId;
      }

      id = R.id.act_main_ll_report;
      FrameLayout actMainLlReport = ViewBindings.findChildViewById(rootView, id);
      if (actMainLlReport == null) {
        break missingId;
      }

      id = R.id.act_main_ll_rili;
      FrameLayout actMainLlRili = ViewBindings.findChildViewById(rootView, id);
      if (actMainLlRili == null) {
        break missingId;
      }

      id = R.id.act_main_tv_count;
      TextView actMainTvCount = ViewBindings.findChildViewById(rootView, id);
      if (actMainTvCount == null) {
        break missingId;
      }

      id = R.id.act_main_tv_find;
      TextView actMainTvFind = ViewBindings.findChildViewById(rootView, id);
      if (actMainTvFind == null) {
        break missingId;
      }

      id = R.id.act_main_tv_note;
      TextView actMainTvNote = ViewBindings.findChildViewById(rootView, id);
      if (actMainTvNote == null) {
        break missingId;
      }

      id = R.id.act_main_tv_report;
      TextView actMainTvReport = ViewBindings.findChildViewById(rootView, id);
      if (actMainTvReport == null) {
        break missingId;
      }

      id = R.id.act_main_tv_rili_day;
      TextView actMainTvRiliDay = ViewBindings.findChildViewById(rootView, id);
      if (actMainTvRiliDay == null) {
        break missingId;
      }

      // Last in the chain, so it is checked only after the fifteen lookups above have all
      // succeeded.
      id = R.id.main_add;
      ImageView mainAdd = ViewBindings.findChildViewById(rootView, id);
      if (mainAdd == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the RelativeLayout cast can still throw
      // ClassCastException for a different root type.
      return new ActivityMainBinding((RelativeLayout) rootView, actMainFl, actMainIvCount,
          actMainIvNote, actMainIvReport, actMainIvRili, actMainLlBottom, actMainLlCount,
          actMainLlNote, actMainLlReport, actMainLlRili, actMainTvCount, actMainTvFind,
          actMainTvNote, actMainTvReport, actMainTvRiliDay, mainAdd);
    }
    // Resolves the id to its full resource name, e.g. main_add gives "com.talnetor.note:id/main_add",
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child ends up here, with the full resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
