/*
 * Binds a linear-list layout to typed references: two RecyclerViews and a nested header binding
 * under a LinearLayout root. The inflate methods inflate the layout and pass the view to bind.
 * bind looks up each required child and fails with the name of the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearListBinding implements ViewBinding {
  private final LinearLayout root;
  public final RecyclerView recyclerTop;
  public final RecyclerView recyclerBottom;
  public final ListHeaderBinding headerBinding;

  private LinearListBinding(LinearLayout rootLayout, RecyclerView topRecycler, RecyclerView bottomRecycler, ListHeaderBinding header) {
    root = rootLayout;
    recyclerTop = topRecycler;
    recyclerBottom = bottomRecycler;
    headerBinding = header;
  }

  /**
   * The lookups run in the order top list, bottom list, header, and valId always holds the id
   * looked up last. When a lookup returns null, the exception therefore names that view. The root
   * view must be a LinearLayout, or the cast throws.
   */
  public static LinearListBinding bind(View view) {
    int valId = ViewIds.recyclerTop;
    RecyclerView topView = ViewBindings.findChildViewById(view, valId);
    if (topView != null) {
      valId = ViewIds.recyclerBottom;
      RecyclerView rv = ViewBindings.findChildViewById(view, valId);
      if (rv != null) {
        valId = ViewIds.listHeader;
        View headerView = ViewBindings.findChildViewById(view, valId);
        if (headerView != null) {
          ListHeaderBinding header = ListHeaderBinding.bind(headerView);
          return new LinearListBinding((LinearLayout)view, topView, rv, header);
        } 
      } 
    } 
    // This is reached only when a lookup returned null, so valId is the missing view's id.
    String msg = view.getResources().getResourceName(valId);
    throw new NullPointerException("Missing required view with ID: ".concat(msg));
  }

  /**
   * Inflates with no parent, so the root gets no layout params from any container.
   */
  public static LinearListBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static LinearListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. It is added
    // explicitly afterwards, and parent must be non-null when attachToParent is true.
    View view = inflater.inflate(LayoutIds.linearList, parent, false);
    if (attachToParent) parent.addView(view); 
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return this.root;
  }
}
