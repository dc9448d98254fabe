/*
 * Builds the stats-item binding: mapBindings fills five slots, and the constructor passes four of
 * them to the parent, keeps the ConstraintLayout root, clears its mapping tag and marks the
 * binding dirty. The layout has no variables or observed fields, so executeBindings only resets
 * the flag that hasPendingBindings reads.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ItemStatsBindingImpl extends ItemStatsBinding {
    /**
     * Four views are found by id into slots 1 to 4; slot 0, the root, comes from its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L sets all bits, so the binding reports pending work from construction on.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(ViewIds.icon, 1);
        sViewsWithIds.put(ViewIds.primaryText, 2);
        sViewsWithIds.put(ViewIds.statsSubtitle, 3);
        sViewsWithIds.put(ViewIds.statsAction, 4);
    }

    public ItemStatsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order: 4 is the action text, 3 the subtitle, 1 the
        // icon and 2 the title.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag after its slot is read.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be found from the view.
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
     * The lock guards only the flag write; requestRebind runs after it is released.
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
            // Clears every flag, so hasPendingBindings() returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
