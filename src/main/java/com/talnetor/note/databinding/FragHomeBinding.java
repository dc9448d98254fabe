/*
 * Binds the frag_home layout, a LinearLayout root holding an ImageView, a ListView and a TextView,
 * to public final fields. Both inflate overloads end in bind. bind finds the three children in
 * order and throws a NullPointerException naming the first missing id; otherwise it casts the root
 * and builds the binding.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class FragHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragMainAdd;

  /**
   * Typed ListView, so the view with id frag_main_tv_list must be a ListView, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final ListView fragMainTvList;

  @NonNull
  public final TextView fragMainTvMonth;

  private FragHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView fragMainAdd,
      @NonNull ListView fragMainTvList, @NonNull TextView fragMainTvMonth) {
    this.rootView = rootView;
    this.fragMainAdd = fragMainAdd;
    this.fragMainTvList = fragMainTvList;
    this.fragMainTvMonth = fragMainTvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes unapplied, so the caller supplies
    // layout params when it adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if every child is absent the message names frag_main_add.
      id = R.id.frag_main_add;
      ImageView fragMainAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragMainAdd == null) {
        break missingId;
      }

      id = R.id.frag_main_tv_list;
      ListView fragMainTvList = ViewBindings.findChildViewById(rootView, id);
      if (fragMainTvList == null) {
        break missingId;
      }

      id = R.id.frag_main_tv_month;
      TextView fragMainTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (fragMainTvMonth == null) {
        break missingId;
      }

      return new FragHomeBinding((LinearLayout) rootView, fragMainAdd, fragMainTvList,
          fragMainTvMonth);
    }
    // For example, if frag_main_add and frag_main_tv_list are found but frag_main_tv_month is not,
    // id holds frag_main_tv_month when control leaves the block, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
