/*
 * Fills IconLabelBinding from an inflated icon_label tree and records whether a rebind is pending.
 * mapBindings places the root in slot 0, the icon in slot 1 and the text in slot 2. The
 * constructor casts these into iconView, textView and containerLayout, so the container field is
 * the root view itself. invalidateAll sets pendingFlags and executeBindings clears it without
 * writing any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class IconLabelBindingImpl extends IconLabelBinding  {

    /**
     * Slot numbers start at 1 because mapBindings keeps slot 0 for the root, which is why three
     * slots are requested.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.icon, 1);
        viewIds.put(ViewIds.text, 2);
    }
    // Non-zero while bindings are pending.
    private long pendingFlags = -1L;

    public IconLabelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View contentView) {
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 3, null, viewIds));
    }
    private IconLabelBindingImpl(DataBindingComponent bindingComponent, View contentView, Object[] values) {
        super(bindingComponent, contentView, 0
            , (android.widget.ImageView) values[1]
            , (android.widget.TextView) values[2]
            , (android.widget.LinearLayout) values[0]
        );
        // containerLayout is values[0], the root, so this clears the root's layout tag before
        // setRootTag stores the binding on contentView.
        this.containerLayout.setTag(null);
        setRootTag(contentView);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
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
}
