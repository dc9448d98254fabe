/*
 * Binds the activity_note_search layout, whose root is a NestedScrollView, to eight typed child
 * views: two LinearLayouts, an ImageView, three TextViews, a RecyclerView and a MyListView.
 * Callers can inflate through either inflate overload or wrap an existing tree with bind. Both
 * paths end in bind, which resolves the children in declaration order and throws on the first
 * absent one. The fields are final and set once in the private constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.R;
import com.talnetor.note.view.MyListView;

public final class ActivityNoteSearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageVIewRecommend;

  @NonNull
  public final LinearLayout linearLayoutDetail;

  @NonNull
  public final LinearLayout linearLayoutRecommend;

  /**
   * Typed as MyListView, so the view under this ID must be that class or a subclass; a view of
   * another class makes bind fail with ClassCastException at the assignment rather than with the
   * missing-ID exception.
   */
  @NonNull
  public final MyListView listViewDetail;

  @NonNull
  public final RecyclerView recyclerViewRecommend;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewRecommend;

  private ActivityNoteSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageVIewRecommend, @NonNull LinearLayout linearLayoutDetail,
      @NonNull LinearLayout linearLayoutRecommend, @NonNull MyListView listViewDetail,
      @NonNull RecyclerView recyclerViewRecommend, @NonNull TextView textViewDetail,
      @NonNull TextView textViewEmpty, @NonNull TextView textViewRecommend) {
    this.rootView = rootView;
    this.imageVIewRecommend = imageVIewRecommend;
    this.linearLayoutDetail = linearLayoutDetail;
    this.linearLayoutRecommend = linearLayoutRecommend;
    this.listViewDetail = listViewDetail;
    this.recyclerViewRecommend = recyclerViewRecommend;
    this.textViewDetail = textViewDetail;
    this.textViewEmpty = textViewEmpty;
    this.textViewRecommend = textViewRecommend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; the root is added to it separately
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_note_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteSearchBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump past the constructor call to the shared error path
    // with a single break; id always holds the ID of the lookup in progress.
    missingId: {
      id = R.id.imageVIewRecommend;
      ImageView imageVIewRecommend = ViewBindings.findChildViewById(rootView, R.id.imageVIewRecommend);
      if (imageVIewRecommend == null) {
        break missingId;
      }

      id = R.id.linearLayoutDetail;
      LinearLayout linearLayoutDetail = ViewBindings.findChildViewById(rootView, R.id.linearLayoutDetail);
      if (linearLayoutDetail == null) {
        break missingId;
      }

      id = R.id.linearLayoutRecommend;
      LinearLayout linearLayoutRecommend = ViewBindings.findChildViewById(rootView, R.id.linearLayoutRecommend);
      if (linearLayoutRecommend == null) {
        break missingId;
      }

      id = R.id.listViewDetail;
      MyListView listViewDetail = ViewBindings.findChildViewById(rootView, R.id.listViewDetail);
      if (listViewDetail == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecommend;
      RecyclerView recyclerViewRecommend = ViewBindings.findChildViewById(rootView, R.id.recyclerViewRecommend);
      if (recyclerViewRecommend == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, R.id.textViewDetail);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, R.id.textViewEmpty);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewRecommend;
      TextView textViewRecommend = ViewBindings.findChildViewById(rootView, R.id.textViewRecommend);
      if (textViewRecommend == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root passed to bind
      // to be a NestedScrollView.
      return new ActivityNoteSearchBinding((NestedScrollView) rootView, imageVIewRecommend,
          linearLayoutDetail, linearLayoutRecommend, listViewDetail, recyclerViewRecommend,
          textViewDetail, textViewEmpty, textViewRecommend);
    }
    // getResourceName turns the int ID into its full package:type/name string, so a tree without
    // textViewEmpty yields a message ending in id/textViewEmpty; the exception type is
    // NullPointerException for every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
