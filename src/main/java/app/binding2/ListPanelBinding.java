/*
 * Concrete binding for the list page layout. mapBindings fills a three-slot array, with slot 1
 * holding the top bar and slot 2 the list, and the constructor hands them to ListPageBinding. The
 * top bar view is wrapped in a ContentBinding only if it was found, so the inherited toolbar field
 * can be null. There are no variables, so the dirty flag is the whole binding state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class ListPanelBinding extends ListPageBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayoutCompat toolbarLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        ListPanelBinding.sViewsWithIds.put(ViewIds.topBar, 1);
        ListPanelBinding.sViewsWithIds.put(ViewIds.listRecycler, 2);
    }

    public ListPanelBinding(final DataBindingComponent bindingComponent, final View view) {
        // 3 slots: the root plus the two ids mapped in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ListPanelBinding.sViewsWithIds));
    }

    private ListPanelBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // ContentBinding.bind is called only for a view that was found; an absent top bar leaves
        // toolbar null instead.
        super(bindingComponent, view, 0, (RecyclerView) array[2], (array[1] != null) ? ContentBinding.bind((View) array[1]) : null);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root view, cast to LinearLayoutCompat.
        this.toolbarLayout = (LinearLayoutCompat) array[0];
        this.toolbarLayout.setTag(null);
        this.setRootTag(view);
        // Marks the binding dirty and asks for a rebind, whose executeBindings pass only resets
        // the flag.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
