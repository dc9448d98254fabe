/*
 * Binds the act_edit_alipay layout: under a LinearLayout root, two EditText fields, a TextView and
 * an inner LinearLayout are exposed as public final fields. Callers either use inflate, which
 * builds the tree and delegates to bind, or call bind on an existing tree; bind checks the four
 * children in a fixed order and stops at the first missing one, throwing with its resource name.
 */
package com.zenraria.coins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.coins.R;

public final class ActEditAlipayBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText actEditAlipayEtName;

  @NonNull
  public final EditText actEditAlipayEtNick;

  @NonNull
  public final TextView actEditAlipayTvNext;

  @NonNull
  public final LinearLayout actLlWechat;

  private ActEditAlipayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText actEditAlipayEtName, @NonNull EditText actEditAlipayEtNick,
      @NonNull TextView actEditAlipayTvNext, @NonNull LinearLayout actLlWechat) {
    this.rootView = rootView;
    this.actEditAlipayEtName = actEditAlipayEtName;
    this.actEditAlipayEtNick = actEditAlipayEtNick;
    this.actEditAlipayTvNext = actEditAlipayTvNext;
    this.actLlWechat = actLlWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is created without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps both inflate paths returning the layout
    // root itself, which bind requires; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_edit_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditAlipayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first absent
    // child, and later children are not checked.
    missingId: {
      id = R.id.act_edit_alipay_et_name;
      EditText actEditAlipayEtName = ViewBindings.findChildViewById(rootView, id);
      if (actEditAlipayEtName == null) {
        break missingId;
      }

      id = R.id.act_edit_alipay_et_nick;
      EditText actEditAlipayEtNick = ViewBindings.findChildViewById(rootView, id);
      if (actEditAlipayEtNick == null) {
        break missingId;
      }

      id = R.id.act_edit_alipay_tv_next;
      TextView actEditAlipayTvNext = ViewBindings.findChildViewById(rootView, id);
      if (actEditAlipayTvNext == null) {
        break missingId;
      }

      id = R.id.act_ll_wechat;
      LinearLayout actLlWechat = ViewBindings.findChildViewById(rootView, id);
      if (actLlWechat == null) {
        break missingId;
      }

      return new ActEditAlipayBinding((LinearLayout) rootView, actEditAlipayEtName,
          actEditAlipayEtNick, actEditAlipayTvNext, actLlWechat);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
