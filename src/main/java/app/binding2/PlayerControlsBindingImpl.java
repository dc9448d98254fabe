/*
 * Builds the player-controls binding: mapBindings fills four slots, and the constructor passes
 * three of them to the parent, keeps the ConstraintLayout root, clears its mapping tag and marks
 * the binding dirty. The layout has no variables or observed fields, so executeBindings only
 * clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class PlayerControlsBindingImpl extends PlayerControlsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 3 are found by id; slot 0, the root, comes from its tag.
        sViewsWithIds.put(ViewIds.loadingProgress, 1);
        sViewsWithIds.put(ViewIds.playerView, 2);
        sViewsWithIds.put(ViewIds.actionButton, 3);
    }

    public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the progress bar, 3 to the button and 2 to the player view, following the
        // parent's parameter order.
        super(bindingComponent, root, 0, (androidx.core.widget.ContentLoadingProgressBar) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[3], (com.google.android.exoplayer2.ui.PlayerView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag once its slot is filled.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be recovered from the view.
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
     * Sets the single dirty bit under the lock and schedules the rebind after releasing it.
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
