/*
 * Binds the act_root_full layout: a FrameLayout root with one required FrameLayout child,
 * contentView. The private root field and the public rootView field both refer to the layout root.
 * bind fails fast with a NullPointerException that names the missing ID.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ActRootFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout rootView;

  private ActRootFullBinding(@NonNull FrameLayout root, @NonNull FrameLayout contentView,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.contentView = contentView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActRootFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRootFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_root_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRootFullBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the ID it searched for,
    // which the error message uses. A successful bind returns from inside the block.
    missingId: {
      id = R.id.contentView;
      // Searches the subtrees of the root's children but not the root itself. It returns null when
      // the ID is absent or when the root is not a ViewGroup.
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Gets its own cast so that the public rootView field and the private root share one
      // instance.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ActRootFullBinding((FrameLayout) rootView, contentView, rootView_);
    }
    // Turns the numeric ID into its resource name, in the form package:id/contentView, for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
