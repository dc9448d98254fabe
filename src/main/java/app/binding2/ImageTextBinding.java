/*
 * Concrete data binding for a row with an icon and a label under a LinearLayout root, built on
 * ItemIconTextBinding. mapBindings fills a three-slot array from the id map, and the parent
 * constructor receives the icon, the label and the root (slot 0) from those slots. With no
 * variables, the dirty flag is the only state: invalidateAll sets it and executeBindings clears
 * it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ImageTextBinding extends ItemIconTextBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ImageTextBinding.sViewsWithIds.put(ViewIds.itemIcon, 1);
        ImageTextBinding.sViewsWithIds.put(ViewIds.itemLabel, 2);
    }

    public ImageTextBinding(final DataBindingComponent bindingComponent, final View view) {
        // 3 slots: the root plus the two entries of sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ImageTextBinding.sViewsWithIds));
    }

    private ImageTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView) array[1], (TextView) array[2], (LinearLayout) array[0]);
        this.mDirtyFlags = -1L;
        // rootLayout is read from the parent, which received it as array[0]. Its tag is cleared
        // after mapBindings has used it, and setRootTag then ties this binding to the view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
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
