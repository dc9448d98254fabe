/*
 * Binds the toolbar list layout by collecting six id-tagged views with mapBindings and passing
 * them, cast to their declared types, to the superclass. The layout declares no variables, so the
 * dirty flag only records whether the rebind requested at construction has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class ToolbarListBindingImpl extends ToolbarListBinding  {

    /**
     * Six ids fill slots 1 to 6 and slot 0 is the root, so mapBindings gets a size of 7.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.toolbar, 1);
        viewIdMap.put(ViewIds.actionText, 2);
        viewIdMap.put(ViewIds.listTitle, 3);
        viewIdMap.put(ViewIds.listSubtitle, 4);
        viewIdMap.put(ViewIds.dateText, 5);
        viewIdMap.put(ViewIds.listRecycler, 6);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the constructor's parameters: titleView from slot 3,
        // subtitleView from slot 4, listView from slot 6, countView from slot 5
        // (ViewIds.dateText), actionView from slot 2 (ViewIds.actionText) and toolbar from slot 1.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (RecyclerView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (Toolbar) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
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
        // Returns false because this binding registers no observable fields, so no field change
        // ever marks it dirty.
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
