/*
 * Gives typed access to the views of the dialog_active layout: a LinearLayout root holding two
 * ImageViews and two TextViews. inflate builds the view tree and hands it to bind, which looks up
 * every required child by ID before calling the private constructor, so each public field is
 * non-null once an instance exists. The root also serves as dialogActiveRoot.
 */
package com.zenraria.store.databinding;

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

import com.zenraria.store.R;

public final class DialogActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogActiveClose;

  @NonNull
  public final ImageView dialogActiveIv;

  @NonNull
  public final TextView dialogActiveNext;

  @NonNull
  public final LinearLayout dialogActiveRoot;

  @NonNull
  public final TextView dialogActiveTitle;

  private DialogActiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogActiveClose, @NonNull ImageView dialogActiveIv,
      @NonNull TextView dialogActiveNext, @NonNull LinearLayout dialogActiveRoot,
      @NonNull TextView dialogActiveTitle) {
    this.rootView = rootView;
    this.dialogActiveClose = dialogActiveClose;
    this.dialogActiveIv = dialogActiveIv;
    this.dialogActiveNext = dialogActiveNext;
    this.dialogActiveRoot = dialogActiveRoot;
    this.dialogActiveTitle = dialogActiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that happens below, so when attachToParent is true parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the ID currently being looked up, so after a break it names the first
    // missing child in the order close, iv, next, title.
    missingId: {
      id = R.id.dialog_active_close;
      ImageView dialogActiveClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogActiveClose == null) {
        break missingId;
      }

      id = R.id.dialog_active_iv;
      ImageView dialogActiveIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogActiveIv == null) {
        break missingId;
      }

      id = R.id.dialog_active_next;
      TextView dialogActiveNext = ViewBindings.findChildViewById(rootView, id);
      if (dialogActiveNext == null) {
        break missingId;
      }

      // No lookup is needed here because the root is this view; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout dialogActiveRoot = (LinearLayout) rootView;

      id = R.id.dialog_active_title;
      TextView dialogActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActiveTitle == null) {
        break missingId;
      }

      return new DialogActiveBinding((LinearLayout) rootView, dialogActiveClose, dialogActiveIv,
          dialogActiveNext, dialogActiveRoot, dialogActiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
