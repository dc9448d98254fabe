/*
 * Binds the act_subject layout: a NestedScrollView root holding a RecyclerView, a banner ImageView
 * and a content TextView. bind finds the three views in that order and throws a
 * NullPointerException naming the first one that is missing. No view is created here beyond what
 * the inflater builds.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ActSubjectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView actSubjectGv;

  @NonNull
  public final ImageView actSubjectIvBanner;

  @NonNull
  public final TextView actSubjectTvContent;

  private ActSubjectBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView actSubjectGv, @NonNull ImageView actSubjectIvBanner,
      @NonNull TextView actSubjectTvContent) {
    this.rootView = rootView;
    this.actSubjectGv = actSubjectGv;
    this.actSubjectIvBanner = actSubjectIvBanner;
    this.actSubjectTvContent = actSubjectTvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still provides layout params. With attachToParent set to
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.act_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers every level below the root's children, so these views may be nested at
      // any depth.
      id = R.id.act_subject_gv;
      RecyclerView actSubjectGv = ViewBindings.findChildViewById(rootView, id);
      if (actSubjectGv == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching. If this one fails, the error reports the banner
      // ID, not the earlier RecyclerView ID.
      id = R.id.act_subject_iv_banner;
      ImageView actSubjectIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (actSubjectIvBanner == null) {
        break missingId;
      }

      id = R.id.act_subject_tv_content;
      TextView actSubjectTvContent = ViewBindings.findChildViewById(rootView, id);
      if (actSubjectTvContent == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child is found. A layout with a
      // different root type throws ClassCastException here.
      return new ActSubjectBinding((NestedScrollView) rootView, actSubjectGv, actSubjectIvBanner,
          actSubjectTvContent);
    }
    // Produces a message such as "Missing required view with ID:
    // package:id/act_subject_tv_content" when the content text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
