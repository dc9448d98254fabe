/*
 * Binds a layout that mapBindings gathers from an array of roots into nine indexed slots, with no
 * included layouts. The constructor casts the slots into the parent's view fields, clears each
 * view's tag, tags the roots and marks the binding dirty. The layout has no variables or observed
 * fields, so executeBindings only clears the dirty flag. That flag lets hasPendingBindings report
 * pending work until the first binding pass runs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressCardBinding extends LoadingStatusBinding {

  /**
   * The slot order passed to super must match the parent constructor's parameters; a slot holding
   * a different view type throws ClassCastException. Slot 2 is the only view kept in this class.
   * dirtyFlags starts at -1, so any set bit counts as pending.
   */
  private static final SparseIntArray includes = null;private final ImageFilterView image;private long dirtyFlags = -1L;public ProgressCardBinding(DataBindingComponent bindingComponent, View[] root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, includes));}private ProgressCardBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (AppCompatImageView) bindings[3],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[7],
        (ProgressBar) bindings[8],
        (AppCompatTextView) bindings[0],
        (AppCompatTextView) bindings[1]);this.iconView.setTag(null);this.image = (ImageFilterView) bindings[2];this.image.setTag(null);this.titleView.setTag(null);this.subtitleView.setTag(null);this.valueView.setTag(null);this.captionView.setTag(null);this.progressBar.setTag(null);this.statusView.setTag(null);this.messageView.setTag(null);
    // setRootTag links the roots to this binding. invalidateAll then sets the flag to 1 and
    // requests a rebind.
    setRootTag(root);invalidateAll();}

  /**
   * The flag is read under the same lock that invalidateAll and executeBindings write under.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Nothing is observed, so a field change never triggers a rebind.
   */
  @Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
  /**
   * There is nothing to bind. Clearing the flag makes hasPendingBindings return false until
   * invalidateAll runs again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
