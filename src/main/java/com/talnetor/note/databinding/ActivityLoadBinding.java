/*
 * Binds R.layout.activity_load, whose root is a RelativeLayout, to its three required children: a
 * LinearLayout and two TextViews. inflate creates the tree and passes it to bind, which finds each
 * child by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ActivityLoadBinding implements ViewBinding {
  /**
   * Declared RelativeLayout, so getRoot returns that type and bind casts rootView to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actLoadLlNext;

  @NonNull
  public final TextView actLoadTvDay;

  @NonNull
  public final TextView actLoadTvTime;

  private ActivityLoadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actLoadLlNext, @NonNull TextView actLoadTvDay,
      @NonNull TextView actLoadTvTime) {
    this.rootView = rootView;
    this.actLoadLlNext = actLoadLlNext;
    this.actLoadTvDay = actLoadTvDay;
    this.actLoadTvTime = actLoadTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back; the optional addView afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if both text views were missing, only act_load_tv_day would be
      // reported, because the first break ends the search.
      id = R.id.act_load_ll_next;
      LinearLayout actLoadLlNext = ViewBindings.findChildViewById(rootView, id);
      if (actLoadLlNext == null) {
        break missingId;
      }

      id = R.id.act_load_tv_day;
      TextView actLoadTvDay = ViewBindings.findChildViewById(rootView, id);
      if (actLoadTvDay == null) {
        break missingId;
      }

      id = R.id.act_load_tv_time;
      TextView actLoadTvTime = ViewBindings.findChildViewById(rootView, id);
      if (actLoadTvTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even if all three
      // children were found.
      return new ActivityLoadBinding((RelativeLayout) rootView, actLoadLlNext, actLoadTvDay,
          actLoadTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
