/*
 * Binds R.layout.activity_input to nineteen required children: actInputClose, actInputSpace, the
 * two amount TextViews, key0 to key9, and keyAdd, keySub, keyPoint, keyOk and keyX. inflate builds
 * the tree and always goes through bind. bind checks the children in a fixed order and stops at
 * the first one that is absent. Only when all are present does the private constructor store them
 * in public final fields alongside the LinearLayout root.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under act_input_close, but code using it
   * gets no widget-specific methods without a cast.
   */
  @NonNull
  public final View actInputClose;

  @NonNull
  public final FrameLayout actInputSpace;

  @NonNull
  public final TextView actInputTvAmount;

  @NonNull
  public final TextView actInputTvAmountResult;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView keyAdd;

  @NonNull
  public final TextView keyOk;

  @NonNull
  public final TextView keyPoint;

  @NonNull
  public final TextView keySub;

  /**
   * Unlike the other keys this one is an ImageButton; if the layout put a different class under
   * key_x, the assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final ImageButton keyX;

  /**
   * Nineteen children plus the root, in the same order that bind finds them; all arrive non-null.
   */
  private ActivityInputBinding(@NonNull LinearLayout rootView, @NonNull View actInputClose,
      @NonNull FrameLayout actInputSpace, @NonNull TextView actInputTvAmount,
      @NonNull TextView actInputTvAmountResult, @NonNull TextView key0, @NonNull TextView key1,
      @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4,
      @NonNull TextView key5, @NonNull TextView key6, @NonNull TextView key7,
      @NonNull TextView key8, @NonNull TextView key9, @NonNull TextView keyAdd,
      @NonNull TextView keyOk, @NonNull TextView keyPoint, @NonNull TextView keySub,
      @NonNull ImageButton keyX) {
    this.rootView = rootView;
    this.actInputClose = actInputClose;
    this.actInputSpace = actInputSpace;
    this.actInputTvAmount = actInputTvAmount;
    this.actInputTvAmountResult = actInputTvAmountResult;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyAdd = keyAdd;
    this.keyOk = keyOk;
    this.keyPoint = keyPoint;
    this.keySub = keySub;
    this.keyX = keyX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received, the same instance each time.
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the new root
    // rather than parent, and bind needs that root to find the children under it.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up. If key_5 is absent, for example, the break leaves id
    // equal to R.id.key_5, key_6 onward are never searched, and the message names key_5's
    // resource.
    missingId: {
      id = R.id.act_input_close;
      View actInputClose = ViewBindings.findChildViewById(rootView, id);
      if (actInputClose == null) {
        break missingId;
      }

      id = R.id.act_input_space;
      FrameLayout actInputSpace = ViewBindings.findChildViewById(rootView, id);
      if (actInputSpace == null) {
        break missingId;
      }

      id = R.id.act_input_tv_amount;
      TextView actInputTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (actInputTvAmount == null) {
        break missingId;
      }

      id = R.id.act_input_tv_amount_result;
      TextView actInputTvAmountResult = ViewBindings.findChildViewById(rootView, id);
      if (actInputTvAmountResult == null) {
        break missingId;
      }

      // The digit keys are checked in order 0 through 9, then the other keys; the first missing
      // one in that order is the one reported even if several are absent.
      id = R.id.key_0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_add;
      TextView keyAdd = ViewBindings.findChildViewById(rootView, id);
      if (keyAdd == null) {
        break missingId;
      }

      id = R.id.key_ok;
      TextView keyOk = ViewBindings.findChildViewById(rootView, id);
      if (keyOk == null) {
        break missingId;
      }

      id = R.id.key_point;
      TextView keyPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyPoint == null) {
        break missingId;
      }

      id = R.id.key_sub;
      TextView keySub = ViewBindings.findChildViewById(rootView, id);
      if (keySub == null) {
        break missingId;
      }

      id = R.id.key_x;
      ImageButton keyX = ViewBindings.findChildViewById(rootView, id);
      if (keyX == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityInputBinding((LinearLayout) rootView, actInputClose, actInputSpace,
          actInputTvAmount, actInputTvAmountResult, key0, key1, key2, key3, key4, key5, key6, key7,
          key8, key9, keyAdd, keyOk, keyPoint, keySub, keyX);
    }
    // getResourceName turns the int id into its package, type and entry name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
