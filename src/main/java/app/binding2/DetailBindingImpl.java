/*
 * Resolves the detail layout's views from an id-to-slot map and tracks whether a rebind is
 * pending. The layout has no variables or observed fields, so binding only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import com.talnetor.note.core.view.NestedRecyclerview;

public class DetailBindingImpl extends DetailBinding2 {

    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is the
     * root, and slots 1 to 6 hold the mapped views.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.detailMessage, 1);
        viewIdMap.put(ViewIds.detailGroup, 2);
        viewIdMap.put(ViewIds.detailIconTwo, 3);
        viewIdMap.put(ViewIds.detailIconThree, 4);
        viewIdMap.put(ViewIds.detailIconOne, 5);
        viewIdMap.put(ViewIds.detailList, 6);
    }

    // views
    private final LinearLayoutCompat rootLayout;

    /**
     * Starts at -1, with all bits set, so the binding already counts as pending before
     * invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1;
    public DetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings gets 7 slots: the root plus the six ids in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7,
                null, viewIdMap));
    }
    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the superclass parameter order: iconOne comes from slot 5,
        // iconTwo from 3, iconThree from 4, the list from 6, the message from 1 and the group from
        // 2, each matching viewIdMap.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (NestedRecyclerview) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (Group) bindings[2]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag once mapBindings has read the views; setRootTag then stores this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs on the next
        // pass.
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
            // Any nonzero value means pending; 1 is the only flag this layout needs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole binding step.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
