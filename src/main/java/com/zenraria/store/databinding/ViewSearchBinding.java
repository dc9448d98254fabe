/*
 * Binds the view_search layout, whose LinearLayout root holds a single ClearEditText. inflate
 * inflates the layout and passes its root to bind. bind finds the edit text by id and builds the
 * binding, or throws a NullPointerException naming the id when the edit text is absent.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.common.view.ClearEditText;
import com.zenraria.store.R;

/**
 * A view binding class for the layout file {@code view_search.xml}.
 *
 * @see R.layout#view_search
 */
public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText viewSearchEt;

  private ViewSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText viewSearchEt) {
    this.rootView = rootView;
    this.viewSearchEt = viewSearchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's root even when a parent is given;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.view_search_et;
      ClearEditText viewSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchEt == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast to succeed.
      return new ViewSearchBinding((LinearLayout) rootView, viewSearchEt);
    }
    // getResourceName gives the id's resource name, so the message shows a readable name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
