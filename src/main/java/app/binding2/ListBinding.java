/*
 * Data-binding base for a screen with a RecyclerView and an included content section, which is
 * exposed as its own ContentBinding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final ContentBinding includedBinding;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, ContentBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }

    /**
     * Inflates with the default component, with no parent and without attaching, so the caller
     * must place the returned root view.
     */
    public static ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListBinding inflate(LayoutInflater inflater,
            Object component) {
        // With a null parent and attachToRoot false, no parent layout params are applied at
        // inflation.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.ACTIVITY_CLASSIFY_RULES_EDIT, null, false, component);
    }
}
