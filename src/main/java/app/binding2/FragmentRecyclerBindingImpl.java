/*
 * Builds the list-layout binding: mapBindings fills three slots from ids and the root tag, and the
 * constructor wraps slot 1 in a ContentBinding when present, stores the FrameLayout root and marks
 * the binding dirty. No variables or observed fields exist, so rebinding only clears the dirty
 * flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {
    /**
     * Slot 1 is the included view and slot 2 the list; slot 0, the root, is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    private final FrameLayout rootFrame;

    static {
        sViewsWithIds.put(ViewIds.includedContent, 1);
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }

    public FragmentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the include is missing, slot 1 is null and includedBinding stays null instead of
        // throwing.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], bindings[1] != null ? ContentBinding.bind((android.view.View) bindings[1]) : null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag once its slot is filled.
        this.rootFrame.setTag(null);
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

    /**
     * Sets the single dirty bit under the lock, then schedules a rebind after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every flag, so hasPendingBindings() reports false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
