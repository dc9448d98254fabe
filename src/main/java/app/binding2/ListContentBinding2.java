/*
 * Declares a RecyclerView and an optional ContentBinding header for the list_content layout. The
 * binding is created by inflating that layout without a parent.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ListContentBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Nullable because the implementation sets it only when the header view exists in the inflated
     * tree, so callers must check before use.
     */
    @Nullable
    public final ContentBinding header;

    protected ListContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ContentBinding header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.header = header;
    }

    @NonNull
    public static ListContentBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListContentBinding2 inflate(@NonNull android.view.LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the result is detached. The
        // cast assumes the binding registered for list_content is this class.
        return (ListContentBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.list_content, null, false, _bindingComponent);
    }
}
