/*
 * Resolves the tab screen's views through mapBindings, wraps the included content root in
 * ContentBinding, and keeps a dirty flag. With no variables, executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import com.google.android.material.tabs.TabLayout;

public class TabBindingImpl extends TabBinding {

    /**
     * contentLayout is slot 1, the TabLayout slot 2 and the RecyclerView slot 3; slot 0 is the
     * root.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.contentLayout, 1);
        viewIdMap.put(ViewIds.tabLayout, 2);
        viewIdMap.put(ViewIds.tabRecyclerView, 3);
    }

    // views
    private final LinearLayoutCompat rootLayout;

    /**
     * Starts with all bits set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;
    public TabBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                null, viewIdMap));
    }
    private TabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed first because the superclass takes the RecyclerView before the
        // TabLayout.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TabLayout) bindings[2]
            , bindings[1] != null ? ContentBinding.bind((View) bindings[1]) : null
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs on the next pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
