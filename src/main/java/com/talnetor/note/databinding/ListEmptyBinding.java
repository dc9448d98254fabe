/*
 * Binds the list_empty layout: an image view and an error text view inside a LinearLayout root.
 * The root is also exposed as listEmptyView. inflate builds the tree and calls bind. bind finds
 * the two children by id and reuses the root for the third field instead of searching for it.
 * getRoot() and listEmptyView therefore return the same object.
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

public final class ListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listEmptyIvImg;

  @NonNull
  public final TextView listEmptyTvError;

  /**
   * Same object as rootView, so changing its visibility or layout affects the whole bound layout.
   */
  @NonNull
  public final LinearLayout listEmptyView;

  private ListEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView listEmptyIvImg,
      @NonNull TextView listEmptyTvError, @NonNull LinearLayout listEmptyView) {
    this.rootView = rootView;
    this.listEmptyIvImg = listEmptyIvImg;
    this.listEmptyTvError = listEmptyTvError;
    this.listEmptyView = listEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. addView below attaches the root and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_empty_iv_img;
      ImageView listEmptyIvImg = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyIvImg == null) {
        break missingId;
      }

      id = R.id.list_empty_tv_error;
      TextView listEmptyTvError = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyTvError == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be reported missing. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout listEmptyView = (LinearLayout) rootView;

      return new ListEmptyBinding((LinearLayout) rootView, listEmptyIvImg, listEmptyTvError,
          listEmptyView);
    }
    // Only list_empty_iv_img or list_empty_tv_error can reach this point; the thrown message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
