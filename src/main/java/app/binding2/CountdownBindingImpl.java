/*
 * Builds the countdown binding from an array of root views: mapBindings fills three slots, the
 * constructor assigns them, clears their mapping tags and marks everything dirty. With no
 * variables or observed fields, executeBindings only resets the flag that hasPendingBindings
 * reads.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class CountdownBindingImpl extends CountdownBinding {
    /**
     * Only the countdown widget is found by id, in slot 2; slots 0 and 1 are filled from view
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until invalidateAll narrows the value to 1, so the binding reports pending
     * work from construction on.
     */
    private long dirtyFlags = -1L;

    private final LinearLayoutCompat rootLayout;

    static {
        sViewsWithIds.put(ViewIds.countDownTime, 2);
    }

    public CountdownBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CountdownBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first element of the root array becomes the binding's root; the label is slot 1 and
        // the countdown widget slot 2.
        super(bindingComponent, root[0], 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (com.talnetor.note.core.ui.vip.widget.ValidCountDownTime) bindings[2]);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags that were read during mapping for the root layout and the label.
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        // Passes the whole array so that each root view is tagged with this binding.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock covers only the write, and requestRebind() runs after it is released.
            dirtyFlags = 0x1L;
        }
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
