/*
 * Binds the activity_syn layout: a LinearLayout root and four TextViews. A caller inflates the
 * layout or passes an existing root to bind. bind resolves the four TextViews in order, stops at
 * the first one it cannot find, and reports it by resource name in a NullPointerException, so a
 * returned instance has no null fields.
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

public final class ActivitySynBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actSynTvSyn;

  @NonNull
  public final TextView actSynTvSynmsg;

  @NonNull
  public final TextView actSynTvTimeSubmit;

  @NonNull
  public final TextView actSynTvTimeUpdate;

  /**
   * Stores references only; all null checks happen in bind before this is called.
   */
  private ActivitySynBinding(@NonNull LinearLayout rootView, @NonNull TextView actSynTvSyn,
      @NonNull TextView actSynTvSynmsg, @NonNull TextView actSynTvTimeSubmit,
      @NonNull TextView actSynTvTimeUpdate) {
    this.rootView = rootView;
    this.actSynTvSyn = actSynTvSyn;
    this.actSynTvSynmsg = actSynTvSynmsg;
    this.actSynTvTimeSubmit = actSynTvTimeSubmit;
    this.actSynTvTimeUpdate = actSynTvTimeUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the value passed to bind is always the
    // layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_syn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the shared throw,
    // with id left on the failed lookup.
    missingId: {
      id = R.id.act_syn_tv_syn;
      TextView actSynTvSyn = ViewBindings.findChildViewById(rootView, R.id.act_syn_tv_syn);
      if (actSynTvSyn == null) {
        break missingId;
      }

      id = R.id.act_syn_tv_synmsg;
      TextView actSynTvSynmsg = ViewBindings.findChildViewById(rootView, R.id.act_syn_tv_synmsg);
      if (actSynTvSynmsg == null) {
        break missingId;
      }

      id = R.id.act_syn_tv_time_submit;
      TextView actSynTvTimeSubmit = ViewBindings.findChildViewById(rootView, R.id.act_syn_tv_time_submit);
      if (actSynTvTimeSubmit == null) {
        break missingId;
      }

      id = R.id.act_syn_tv_time_update;
      TextView actSynTvTimeUpdate = ViewBindings.findChildViewById(rootView, R.id.act_syn_tv_time_update);
      if (actSynTvTimeUpdate == null) {
        break missingId;
      }

      return new ActivitySynBinding((LinearLayout) rootView, actSynTvSyn, actSynTvSynmsg,
          actSynTvTimeSubmit, actSynTvTimeUpdate);
    }
    // A tree lacking act_syn_tv_time_submit passes the first two checks and breaks on the third,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
