/*
 * Binds the act_code layout, a LinearLayout root holding an EditText and a TextView, to typed
 * public fields. inflate builds the view tree and hands it to bind, which finds each child by id
 * and throws when one is absent, so a holder exists only with both views present.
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

public final class ActCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText actCodeEtCode;

  @NonNull
  public final TextView actCodeTvNext;

  private ActCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText actCodeEtCode,
      @NonNull TextView actCodeTvNext) {
    this.rootView = rootView;
    this.actCodeEtCode = actCodeEtCode;
    this.actCodeTvNext = actCodeTvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the view is inflated without parent layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root that bind needs; attaching is left to addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set, so the error path can name the missing view.
    missingId: {
      id = R.id.act_code_et_code;
      EditText actCodeEtCode = ViewBindings.findChildViewById(rootView, id);
      if (actCodeEtCode == null) {
        break missingId;
      }

      id = R.id.act_code_tv_next;
      TextView actCodeTvNext = ViewBindings.findChildViewById(rootView, id);
      if (actCodeTvNext == null) {
        break missingId;
      }

      return new ActCodeBinding((LinearLayout) rootView, actCodeEtCode, actCodeTvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
