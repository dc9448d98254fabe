/*
 * Binds the frag_friends layout, whose root is a FrameLayout, and exposes two ImageViews, a
 * LinearLayout and a TextView as typed fields. Callers either inflate the layout or pass an
 * existing tree to bind. bind must find all four children before it builds the object, and
 * otherwise throws with the first missing ID.
 */
package com.zenraria.coins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.coins.R;

public final class FragFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragFriendsIvBac;

  @NonNull
  public final ImageView fragFriendsIvErcode;

  @NonNull
  public final LinearLayout fragFriendsLlCode;

  @NonNull
  public final TextView fragFriendsTvCode;

  private FragFriendsBinding(@NonNull FrameLayout rootView, @NonNull ImageView fragFriendsIvBac,
      @NonNull ImageView fragFriendsIvErcode, @NonNull LinearLayout fragFriendsLlCode,
      @NonNull TextView fragFriendsTvCode) {
    this.rootView = rootView;
    this.fragFriendsIvBac = fragFriendsIvBac;
    this.fragFriendsIvErcode = fragFriendsIvErcode;
    this.fragFriendsLlCode = fragFriendsLlCode;
    this.fragFriendsTvCode = fragFriendsTvCode;
  }

  /**
   * Typed as FrameLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; adding it to the parent happens next, and only
    // on request.
    View root = inflater.inflate(R.layout.frag_friends, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFriendsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order decides which ID is reported: a tree missing both the code LinearLayout and the
    // code TextView reports frag_friends_ll_code.
    missingId: {
      id = R.id.frag_friends_iv_bac;
      ImageView fragFriendsIvBac = ViewBindings.findChildViewById(rootView, id);
      if (fragFriendsIvBac == null) {
        break missingId;
      }

      id = R.id.frag_friends_iv_ercode;
      ImageView fragFriendsIvErcode = ViewBindings.findChildViewById(rootView, id);
      if (fragFriendsIvErcode == null) {
        break missingId;
      }

      id = R.id.frag_friends_ll_code;
      // If a view with this ID exists but is not a LinearLayout, the assignment throws
      // ClassCastException instead of reaching the missing-view error.
      LinearLayout fragFriendsLlCode = ViewBindings.findChildViewById(rootView, id);
      if (fragFriendsLlCode == null) {
        break missingId;
      }

      id = R.id.frag_friends_tv_code;
      TextView fragFriendsTvCode = ViewBindings.findChildViewById(rootView, id);
      if (fragFriendsTvCode == null) {
        break missingId;
      }

      // Casting to FrameLayout throws if bind is given a root of another type.
      return new FragFriendsBinding((FrameLayout) rootView, fragFriendsIvBac, fragFriendsIvErcode,
          fragFriendsLlCode, fragFriendsTvCode);
    }
    // getResourceName expands the failed integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
