/*
 * Binds the activity_note_detail layout: a LinearLayout root holding a ListView, two TextViews and
 * a LinearLayout with ID list_empty_view. inflate creates the tree and delegates to bind, which
 * looks up the four children in order and either returns a fully populated instance or throws for
 * the first ID it cannot find.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;

public final class ActivityNoteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView actNoteDetailLv;

  @NonNull
  public final TextView actNoteDetailTvIn;

  @NonNull
  public final TextView actNoteDetailTvOut;

  @NonNull
  public final LinearLayout listEmptyView;

  /**
   * Private, so bind is the only way to create an instance and every field arrives already checked
   * non-null.
   */
  private ActivityNoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView actNoteDetailLv, @NonNull TextView actNoteDetailTvIn,
      @NonNull TextView actNoteDetailTvOut, @NonNull LinearLayout listEmptyView) {
    this.rootView = rootView;
    this.actNoteDetailLv = actNoteDetailLv;
    this.actNoteDetailTvIn = actNoteDetailTvIn;
    this.actNoteDetailTvOut = actNoteDetailTvOut;
    this.listEmptyView = listEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no container layout params and stays detached; the
    // caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_note_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, since nothing
      // checks for that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_note_detail_lv;
      ListView actNoteDetailLv = ViewBindings.findChildViewById(rootView, R.id.act_note_detail_lv);
      if (actNoteDetailLv == null) {
        break missingId;
      }

      id = R.id.act_note_detail_tv_in;
      TextView actNoteDetailTvIn = ViewBindings.findChildViewById(rootView, R.id.act_note_detail_tv_in);
      if (actNoteDetailTvIn == null) {
        break missingId;
      }

      id = R.id.act_note_detail_tv_out;
      TextView actNoteDetailTvOut = ViewBindings.findChildViewById(rootView, R.id.act_note_detail_tv_out);
      if (actNoteDetailTvOut == null) {
        break missingId;
      }

      id = R.id.list_empty_view;
      LinearLayout listEmptyView = ViewBindings.findChildViewById(rootView, R.id.list_empty_view);
      if (listEmptyView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException even though all children were found.
      return new ActivityNoteDetailBinding((LinearLayout) rootView, actNoteDetailLv,
          actNoteDetailTvIn, actNoteDetailTvOut, listEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
