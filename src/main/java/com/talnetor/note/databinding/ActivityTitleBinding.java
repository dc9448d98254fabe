/*
 * Binds the activity_title layout, a LinearLayout root with three ImageButtons and two TextViews,
 * plus a field that refers to the root itself. inflate creates the tree and bind fills the fields:
 * five children are looked up by ID and one is the root, so only five lookups can fail. As in the
 * other bindings, the first missing ID ends bind with a NullPointerException.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ActivityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actBaseIbReturn;

  @NonNull
  public final ImageButton actBaseIbRight1;

  @NonNull
  public final ImageButton actBaseIbRight2;

  /**
   * Always the same object as the root returned by getRoot, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout actBaseRlHead;

  @NonNull
  public final TextView actBaseTvRight;

  @NonNull
  public final TextView actBaseTvTitle;

  private ActivityTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actBaseIbReturn, @NonNull ImageButton actBaseIbRight1,
      @NonNull ImageButton actBaseIbRight2, @NonNull LinearLayout actBaseRlHead,
      @NonNull TextView actBaseTvRight, @NonNull TextView actBaseTvTitle) {
    this.rootView = rootView;
    this.actBaseIbReturn = actBaseIbReturn;
    this.actBaseIbRight1 = actBaseIbRight1;
    this.actBaseIbRight2 = actBaseIbRight2;
    this.actBaseRlHead = actBaseRlHead;
    this.actBaseTvRight = actBaseTvRight;
    this.actBaseTvTitle = actBaseTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups before and after the root assignment share one id variable, so the reported ID is
    // always the last one tried.
    missingId: {
      id = R.id.act_base_ib_return;
      ImageButton actBaseIbReturn = ViewBindings.findChildViewById(rootView, R.id.act_base_ib_return);
      if (actBaseIbReturn == null) {
        break missingId;
      }

      id = R.id.act_base_ib_right1;
      ImageButton actBaseIbRight1 = ViewBindings.findChildViewById(rootView, R.id.act_base_ib_right1);
      if (actBaseIbRight1 == null) {
        break missingId;
      }

      id = R.id.act_base_ib_right2;
      ImageButton actBaseIbRight2 = ViewBindings.findChildViewById(rootView, R.id.act_base_ib_right2);
      if (actBaseIbRight2 == null) {
        break missingId;
      }

      // No lookup is made for this field: findChildViewById searches only inside the root, and the
      // root itself fills this role, so the same reference is cast and stored.
      LinearLayout actBaseRlHead = (LinearLayout) rootView;

      id = R.id.act_base_tv_right;
      TextView actBaseTvRight = ViewBindings.findChildViewById(rootView, R.id.act_base_tv_right);
      if (actBaseTvRight == null) {
        break missingId;
      }

      id = R.id.act_base_tv_title;
      TextView actBaseTvTitle = ViewBindings.findChildViewById(rootView, R.id.act_base_tv_title);
      if (actBaseTvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as actBaseRlHead; a root that is not a
      // LinearLayout already failed at the earlier cast.
      return new ActivityTitleBinding((LinearLayout) rootView, actBaseIbReturn, actBaseIbRight1,
          actBaseIbRight2, actBaseRlHead, actBaseTvRight, actBaseTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
