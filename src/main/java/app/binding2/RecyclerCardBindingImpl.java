/*
 * Binds the recycler card layout by collecting its three id-tagged views with mapBindings and
 * handing them to the superclass. No variables exist, so the dirty flag just records whether the
 * rebind requested at construction is still pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

import com.talnetor.note.core.view.NestedRecyclerview;

public class RecyclerCardBindingImpl extends RecyclerCardBinding  {

    /**
     * ViewIds.cardTitle fills slot 1, cardIcon slot 2 and nestedList slot 3; slot 0 is the root,
     * which gives the array size of 4.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.cardTitle, 1);
        viewIdMap.put(ViewIds.cardIcon, 2);
        viewIdMap.put(ViewIds.nestedList, 3);
    }

    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    public RecyclerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private RecyclerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the constructor: slot 2 becomes iconView, slot 3 listView
        // and slot 1 titleView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (NestedRecyclerview) bindings[3], (AppCompatTextView) bindings[1]);
        rootLayout = (LinearLayoutCompat) bindings[0];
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
        // Called after the synchronized block ends, so the rebind request is made without holding
        // this binding's monitor.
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
