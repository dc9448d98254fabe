/*
 * Binds the card switch layout by mapping its two id-tagged child views into array slots and
 * wrapping each one as a nested binding. The layout has no variables, so dirtyFlags only tracks
 * whether the first rebind is still pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class CardSwitchBindingImpl extends CardSwitchBinding  {

    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is kept for the root, so
     * the array length is 3.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.toolbar, 1);
        viewIdMap.put(ViewIds.detailScreen, 2);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CardSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private CardSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (ViewIds.detailScreen) becomes headerView and slot 1 (ViewIds.toolbar) becomes
        // bodyView; a null slot is passed through as null instead of being bound.
        super(bindingComponent, root, 0, bindings[2] != null ? DetailScreenBinding.bind((View) bindings[2]) : null, bindings[1] != null ? ContentBinding.bind((View) bindings[1]) : null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
