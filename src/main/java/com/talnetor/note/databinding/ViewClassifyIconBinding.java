/*
 * Binds the view_classify_icon layout, whose root is itself a CardView holding a TextView. bind
 * reuses the root as the cardView field, so rootView and cardView always refer to the same object
 * and only textViewIcon needs a lookup.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ViewClassifyIconBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textViewIcon;

  private ViewClassifyIconBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textViewIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textViewIcon = textViewIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassifyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassifyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the explicit addView afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_classify_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassifyIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-id error below. This cast is what lets the same
      // view serve as both rootView and cardView.
      CardView cardView = (CardView) rootView;

      id = R.id.textViewIcon;
      TextView textViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewIcon == null) {
        break missingId;
      }

      return new ViewClassifyIconBinding((CardView) rootView, cardView, textViewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
