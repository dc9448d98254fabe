/*
 * Fills ToolbarActionsBinding from an inflated toolbar tree and tracks whether a rebind is
 * pending. mapBindings builds a six-slot array, with the root in slot 0 and the five ids in
 * viewIds in slots 1 to 5. The constructor casts these into the inherited fields. invalidateAll
 * sets pendingFlags and schedules a rebind, executeBindings clears it, and no view is written.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ToolbarActionsBindingImpl extends ToolbarActionsBinding  {

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.btn_toolbar_prev, 1);
        viewIds.put(ViewIds.tv_toolbar_title, 2);
        viewIds.put(ViewIds.btn_toolbar_close, 3);
        viewIds.put(ViewIds.btn_toolbar_next, 4);
        viewIds.put(ViewIds.btn_toolbar_back, 5);
    }
    // Non-zero while bindings are pending.
    private long pendingFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ToolbarActionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View contentView) {
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 6, null, viewIds));
    }
    private ToolbarActionsBindingImpl(DataBindingComponent bindingComponent, View contentView, Object[] values) {
        // Slot order differs from field order: values[5], btn_toolbar_back, becomes backButton;
        // values[3] becomes closeButton; values[4] becomes nextButton; values[1],
        // btn_toolbar_prev, becomes prevButton; and values[2], the title, becomes titleView.
        super(bindingComponent, contentView, 0
            , (androidx.appcompat.widget.AppCompatImageView) values[5]
            , (androidx.appcompat.widget.AppCompatImageView) values[3]
            , (androidx.appcompat.widget.AppCompatImageView) values[4]
            , (androidx.appcompat.widget.AppCompatImageView) values[1]
            , (androidx.appcompat.widget.AppCompatTextView) values[2]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) values[0];
        this.rootLayout.setTag(null);
        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // pendingFlags starts at -1 and the constructor sets it to 1, so this reads true until
            // the first executeBindings.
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

    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
