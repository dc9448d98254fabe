/*
 * Fills ListContentBinding2 from an inflated list_content tree and tracks whether a rebind is
 * pending. mapBindings builds a three-slot array: the root first, then the header, then the
 * recyclerView. The header slot, when present, is bound through ContentBinding.bind. markDirty and
 * invalidateAll both set pendingFlags and schedule a rebind, executeBindings clears it, and no
 * view is written.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ListContentBindingImpl extends ListContentBinding2  {

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.header, 1);
        viewIds.put(ViewIds.recyclerView, 2);
    }
    // Non-zero while bindings are pending.
    private long pendingFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ListContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View contentView) {
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 3, null, viewIds));
    }
    private ListContentBindingImpl(DataBindingComponent bindingComponent, View contentView, Object[] values) {
        // values[1] is null when the tree has no view with the header id, which leaves header null
        // instead of calling ContentBinding.bind.
        super(bindingComponent, contentView, 0
            , (androidx.recyclerview.widget.RecyclerView) values[2]
            , values[1] == null ? null
        : ContentBinding.bind((View)values[1])
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) values[0];
        this.rootLayout.setTag(null);
        setRootTag(contentView);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int __localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has the same effect as invalidateAll; the constructor uses this one to mark the first
     * rebind.
     */
    public void markDirty() {
        synchronized(this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Unlike the other bindings here, reports false for every variable id, telling the caller no
     * variable was taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
