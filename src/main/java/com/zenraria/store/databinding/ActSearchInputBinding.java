/*
 * Binds the act_search_input layout: a LinearLayout root holding a delete button, an image view, a
 * history container, a scroll view, two radio buttons, a radio group and two lists. bind looks up
 * all nine children in a fixed order and returns only when every one is found. The first missing
 * child stops binding with a NullPointerException that names its ID.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class ActSearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a direct reference to a view in the inflated tree. The binding only holds
   * these references and does not copy the views.
   */
  @NonNull
  public final ImageButton actSearchInputIbDelete;

  @NonNull
  public final ImageView actSearchInputIvSuperSearch;

  @NonNull
  public final LinearLayout actSearchInputLlHistory;

  @NonNull
  public final NestedScrollView actSearchInputNsv;

  @NonNull
  public final RadioButton actSearchInputRb1;

  @NonNull
  public final RadioButton actSearchInputRb2;

  @NonNull
  public final RadioGroup actSearchInputRg;

  @NonNull
  public final RecyclerView actSearchInputRvHistory;

  @NonNull
  public final RecyclerView actSearchInputRvHot;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * presence and type.
   */
  private ActSearchInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actSearchInputIbDelete, @NonNull ImageView actSearchInputIvSuperSearch,
      @NonNull LinearLayout actSearchInputLlHistory, @NonNull NestedScrollView actSearchInputNsv,
      @NonNull RadioButton actSearchInputRb1, @NonNull RadioButton actSearchInputRb2,
      @NonNull RadioGroup actSearchInputRg, @NonNull RecyclerView actSearchInputRvHistory,
      @NonNull RecyclerView actSearchInputRvHot) {
    this.rootView = rootView;
    this.actSearchInputIbDelete = actSearchInputIbDelete;
    this.actSearchInputIvSuperSearch = actSearchInputIvSuperSearch;
    this.actSearchInputLlHistory = actSearchInputLlHistory;
    this.actSearchInputNsv = actSearchInputNsv;
    this.actSearchInputRb1 = actSearchInputRb1;
    this.actSearchInputRb2 = actSearchInputRb2;
    this.actSearchInputRg = actSearchInputRg;
    this.actSearchInputRvHistory = actSearchInputRvHistory;
    this.actSearchInputRvHot = actSearchInputRvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form with no parent. The root's layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view by hand only when asked. A null parent with
    // attachToParent set to true would fail at addView.
    View root = inflater.inflate(R.layout.act_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchInputBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path. Because id is set before
    // each lookup, the message always names the view that was being searched for.
    missingId: {
      id = R.id.act_search_input_ib_delete;
      // findChildViewById returns null only when the ID is absent. A view of the wrong type
      // instead fails with ClassCastException at this assignment.
      ImageButton actSearchInputIbDelete = ViewBindings.findChildViewById(rootView, id);
      if (actSearchInputIbDelete == null) {
        break missingId;
      }

      id = R.id.act_search_input_iv_super_search;
      ImageView actSearchInputIvSuperSearch = ViewBindings.findChildViewById(rootView, id);
      if (actSearchInputIvSuperSearch == null) {
        break missingId;
      }

      id = R.id.act_search_input_ll_history;
      LinearLayout actSearchInputLlHistory = ViewBindings.findChildViewById(rootView, id);
      if (actSearchInputLlHistory == null) {
        break missingId;
      }

      id = R.id.act_search_input_nsv;
      NestedScrollView actSearchInputNsv = ViewBindings.findChildViewById(rootView, id);
      if (actSearchInputNsv == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are missing, because the earliest
      // one wins. For example, if both rb1 and rg are absent, the error names rb1.
      id = R.id.act_search_input_rb1;
      RadioButton actSearchInputRb1 = ViewBindings.findChildViewById(rootView, id);
      if (actSearchInputRb1 == null) {
        break missingId;
      }

      id = R.id.act_search_input_rb2;
      RadioButton actSearchInputRb2 = ViewBindings.findChildViewById(rootView, id);
      if (actSearchInputRb2 == null) {
        break missingId;
      }

      id = R.id.act_search_input_rg;
      RadioGroup actSearchInputRg = ViewBindings.findChildViewById(rootView, id);
      if (actSearchInputRg == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up separately by their own IDs. Swapping their IDs in the
      // layout would silently swap the fields.
      id = R.id.act_search_input_rv_history;
      RecyclerView actSearchInputRvHistory = ViewBindings.findChildViewById(rootView, id);
      if (actSearchInputRvHistory == null) {
        break missingId;
      }

      id = R.id.act_search_input_rv_hot;
      RecyclerView actSearchInputRvHot = ViewBindings.findChildViewById(rootView, id);
      if (actSearchInputRvHot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found. A wrong root type
      // therefore shows up as ClassCastException only in an otherwise complete layout.
      return new ActSearchInputBinding((LinearLayout) rootView, actSearchInputIbDelete,
          actSearchInputIvSuperSearch, actSearchInputLlHistory, actSearchInputNsv,
          actSearchInputRb1, actSearchInputRb2, actSearchInputRg, actSearchInputRvHistory,
          actSearchInputRvHot);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
