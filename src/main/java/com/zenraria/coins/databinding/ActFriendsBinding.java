/*
 * Binds the act_friends layout: three TextViews and a ViewPager under a LinearLayout root become
 * public final fields. inflate creates the tree, optionally adds it to a parent, then calls bind;
 * bind finds each child by id in declaration order and either returns a full holder or throws
 * NullPointerException naming the first missing id.
 */
package com.zenraria.coins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenraria.coins.R;

public final class ActFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actFriendsTvDetail;

  @NonNull
  public final TextView actFriendsTvDownload;

  @NonNull
  public final TextView actFriendsTvShare;

  @NonNull
  public final ViewPager actFriendsVp;

  /**
   * Private, so every instance comes from bind and so has all four views non-null.
   */
  private ActFriendsBinding(@NonNull LinearLayout rootView, @NonNull TextView actFriendsTvDetail,
      @NonNull TextView actFriendsTvDownload, @NonNull TextView actFriendsTvShare,
      @NonNull ViewPager actFriendsVp) {
    this.rootView = rootView;
    this.actFriendsTvDetail = actFriendsTvDetail;
    this.actFriendsTvDownload = actFriendsTvDownload;
    this.actFriendsTvShare = actFriendsTvShare;
    this.actFriendsVp = actFriendsVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_friends, parent, false);
    // Adding happens after inflation with attach set to false, so the returned binding wraps the
    // inflated root rather than the parent; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a forward jump: a break skips the return and lands on the error path
    // with id naming the absent view.
    missingId: {
      id = R.id.act_friends_tv_detail;
      TextView actFriendsTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (actFriendsTvDetail == null) {
        break missingId;
      }

      id = R.id.act_friends_tv_download;
      TextView actFriendsTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (actFriendsTvDownload == null) {
        break missingId;
      }

      id = R.id.act_friends_tv_share;
      TextView actFriendsTvShare = ViewBindings.findChildViewById(rootView, id);
      if (actFriendsTvShare == null) {
        break missingId;
      }

      id = R.id.act_friends_vp;
      ViewPager actFriendsVp = ViewBindings.findChildViewById(rootView, id);
      if (actFriendsVp == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is unchecked until here; calling bind on a view of
      // another type fails with ClassCastException.
      return new ActFriendsBinding((LinearLayout) rootView, actFriendsTvDetail,
          actFriendsTvDownload, actFriendsTvShare, actFriendsVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
