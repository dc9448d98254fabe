package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class TitleBarBinding extends TitleBarBaseBinding {

    // Maps the bound view ids to their slots in the bindings array.
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 and 2 receive the icon and text views. mapBindings is asked for 3 slots, so
        // every slot index here must stay below 3.
        VIEWS_WITH_IDS.put(ViewIds.titleBarIcon, 1);
        VIEWS_WITH_IDS.put(ViewIds.titleBarText, 2);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work even before the first invalidateAll().
     */
    private long mDirtyFlags = -1;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    /**
     * 0 observed local fields, which matches onFieldChange always returning false. Slot 0 has no
     * entry in VIEWS_WITH_IDS and fills the LinearLayoutCompat argument.
     */
    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (LinearLayoutCompat) bindings[0]);
        // Clears the root's tag before setRootTag records this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock as every write to them.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever set; executeBindings() clears it back to 0.
            this.mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
