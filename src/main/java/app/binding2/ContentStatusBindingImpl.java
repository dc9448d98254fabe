/*
 * Builds the status-layout binding: the public constructor maps the inflated tree into a six-slot
 * array, and the private one casts each slot into the parent's fields, clears the mapping tag and
 * marks the binding dirty. The layout has no variables or observed fields, so a rebind only clears
 * the dirty flag that hasPendingBindings() reads.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ContentStatusBindingImpl extends ContentStatusBinding {
    /**
     * Maps a view id to its slot index in the bindings array; slot 0 is absent because mapBindings
     * fills the root from its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() is true even before the constructor's
     * invalidateAll() narrows it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.icon, 1);
        sViewsWithIds.put(ViewIds.primaryText, 2);
        sViewsWithIds.put(ViewIds.statusAction, 3);
        sViewsWithIds.put(ViewIds.statusTitle, 4);
        sViewsWithIds.put(ViewIds.statusProgress, 5);
    }

    public ContentStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ContentStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order: 3 is the action text, 1 the icon, 2 the
        // message, 4 the title, 0 the container and 5 the progress bar.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ProgressBar) bindings[5]);
        // Clears the tag that mapBindings used to locate the root, once its slot is filled.
        this.container.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The lock is held only for the write, so requestRebind() does not run under this object's monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
