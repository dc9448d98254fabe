/*
 * Builds a typed view holder for the activity_login layout. The inflate overloads create the view
 * tree and pass its root to bind. bind finds eight required descendants by id and stores them with
 * the root in an instance whose fields never change. The fields hold text views, a check box, two
 * ClearEditText inputs and two LinearLayout containers. A missing id makes bind throw a
 * NullPointerException naming the first absent view.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.common.view.ClearEditText;
import com.zenraria.store.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to LinearLayout. A root of any other class makes bind fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actLoginAgreement;

  @NonNull
  public final CheckBox actLoginCheck;

  /**
   * Both input fields are typed ClearEditText from the common view package. bind's lookups infer
   * that class from the declared locals, so a plain view with the same id fails there with
   * ClassCastException.
   */
  @NonNull
  public final ClearEditText actLoginEtName;

  @NonNull
  public final ClearEditText actLoginEtPassword;

  @NonNull
  public final TextView actLoginPact;

  @NonNull
  public final LinearLayout actLoginTaobao;

  @NonNull
  public final TextView actLoginTvNext;

  @NonNull
  public final LinearLayout actLoginWechat;

  /**
   * Private and called only from bind, with the eight views in this exact positional order.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actLoginAgreement, @NonNull CheckBox actLoginCheck,
      @NonNull ClearEditText actLoginEtName, @NonNull ClearEditText actLoginEtPassword,
      @NonNull TextView actLoginPact, @NonNull LinearLayout actLoginTaobao,
      @NonNull TextView actLoginTvNext, @NonNull LinearLayout actLoginWechat) {
    this.rootView = rootView;
    this.actLoginAgreement = actLoginAgreement;
    this.actLoginCheck = actLoginCheck;
    this.actLoginEtName = actLoginEtName;
    this.actLoginEtPassword = actLoginEtPassword;
    this.actLoginPact = actLoginPact;
    this.actLoginTaobao = actLoginTaobao;
    this.actLoginTvNext = actLoginTvNext;
    this.actLoginWechat = actLoginWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is forced off, so layout params come from the parent
    // without adding the view. The addView below attaches it, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id kept for the error message.
    int id;
    // Each lookup assigns id before searching, so every break leaves id naming the view that was
    // not found, and id is definitely assigned at the error below. Checks run in this order, so if
    // the check box and the name input are both missing, only the check box's id is reported.
    missingId: {
      id = R.id.act_login_agreement;
      TextView actLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (actLoginAgreement == null) {
        break missingId;
      }

      id = R.id.act_login_check;
      CheckBox actLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (actLoginCheck == null) {
        break missingId;
      }

      id = R.id.act_login_et_name;
      ClearEditText actLoginEtName = ViewBindings.findChildViewById(rootView, id);
      if (actLoginEtName == null) {
        break missingId;
      }

      id = R.id.act_login_et_password;
      ClearEditText actLoginEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (actLoginEtPassword == null) {
        break missingId;
      }

      id = R.id.act_login_pact;
      TextView actLoginPact = ViewBindings.findChildViewById(rootView, id);
      if (actLoginPact == null) {
        break missingId;
      }

      id = R.id.act_login_taobao;
      LinearLayout actLoginTaobao = ViewBindings.findChildViewById(rootView, id);
      if (actLoginTaobao == null) {
        break missingId;
      }

      id = R.id.act_login_tv_next;
      TextView actLoginTvNext = ViewBindings.findChildViewById(rootView, id);
      if (actLoginTvNext == null) {
        break missingId;
      }

      id = R.id.act_login_wechat;
      LinearLayout actLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (actLoginWechat == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null.
      return new ActivityLoginBinding((LinearLayout) rootView, actLoginAgreement, actLoginCheck,
          actLoginEtName, actLoginEtPassword, actLoginPact, actLoginTaobao, actLoginTvNext,
          actLoginWechat);
    }
    // The String and the block label share the name missingId without clashing, because labels
    // live in their own namespace. getResourceName turns the integer id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
