/*
 * Binds R.layout.activity_edit to its single required child, a FrameLayout: inflate builds the
 * tree and hands it to bind, which finds that child by id and wraps it together with the
 * LinearLayout root.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actEditFl;

  /**
   * Only bind calls this, after checking that actEditFl is not null.
   */
  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actEditFl) {
    this.rootView = rootView;
    this.actEditFl = actEditFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own root; addView below does the
    // attaching when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_edit_fl;
      FrameLayout actEditFl = ViewBindings.findChildViewById(rootView, id);
      if (actEditFl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityEditBinding((LinearLayout) rootView, actEditFl);
    }
    // Only reached after the lookup for act_edit_fl failed, so id still holds that id when its
    // name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
