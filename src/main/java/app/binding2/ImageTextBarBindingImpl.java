/*
 * Fills ImageTextBarBinding from a tree with a title and close and next buttons, and tracks
 * whether a rebind is pending. mapBindings builds a four-slot array with the root first, and the
 * constructor casts the slots into the inherited fields. invalidateAll sets pendingFlags and
 * schedules a rebind. executeBindings clears it, and no view is ever written.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ImageTextBarBindingImpl extends ImageTextBarBinding  {

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.tv_toolbar_title, 1);
        viewIds.put(ViewIds.btn_toolbar_close, 2);
        viewIds.put(ViewIds.btn_toolbar_next, 3);
    }
    // Non-zero while bindings are pending.
    private long pendingFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ImageTextBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View contentView) {
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 4, null, viewIds));
    }
    private ImageTextBarBindingImpl(DataBindingComponent bindingComponent, View contentView, Object[] values) {
        // Slots do not follow field order: values[2], the close button, becomes leftIcon;
        // values[3], the next button, becomes rightIcon; and values[1], the title, becomes
        // labelView.
        super(bindingComponent, contentView, 0
            , (androidx.appcompat.widget.AppCompatImageView) values[2]
            , (androidx.appcompat.widget.AppCompatImageView) values[3]
            , (androidx.appcompat.widget.AppCompatTextView) values[1]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) values[0];
        // Clears the layout tag on the root before setRootTag stores this binding on contentView.
        this.rootLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
