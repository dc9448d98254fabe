/*
 * Declares the fields of a data-binding layout that holds a list and an included sub-layout, with
 * factories that inflate it unattached. The one-argument inflate fills in the default component;
 * the deprecated two-argument form calls inflateInternal with a null parent and attachToParent
 * false, then casts the result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {
    /**
     * Can be null: the subclass leaves it null when the included view is not found.
     */
    public final ContentBinding includedBinding;

    public final RecyclerView recyclerView;

    protected FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, ContentBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component and never attaches the view.
     */
    public static FragmentRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecyclerBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the root view is returned detached, and the caller must add it to a
        // hierarchy.
        return (FragmentRecyclerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ACTIVITY_AUTO_SUPPORT_APP,
                null, false, component);
    }
}
