/*
 * Binds a photo preview layout: mapBindings collects two id-tagged views, one is passed on as a
 * PhotoView and the other is wrapped in a nested ContentBinding, and both go to the
 * PhotoViewBinding constructor. The layout declares no variables, so the dirty flag only records
 * whether the rebind requested at construction has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

import com.luck.picture.lib.photoview.PhotoView;

public class PhotoPreviewBindingImpl extends PhotoViewBinding  {

    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.toolbar, 1);
        viewIdMap.put(ViewIds.photoView, 2);
    }

    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    public PhotoPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private PhotoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (ViewIds.photoView) is cast to PhotoView; slot 1 (ViewIds.toolbar) is bound as a
        // ContentBinding, or passed as null when that slot is null.
        super(bindingComponent, root, 0, (PhotoView) bindings[2], bindings[1] != null ? ContentBinding.bind((View) bindings[1]) : null);
        rootLayout = (LinearLayoutCompat) bindings[0];
        // Removes the layout tag that mapBindings relied on; setRootTag then links this binding to
        // the root view.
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
