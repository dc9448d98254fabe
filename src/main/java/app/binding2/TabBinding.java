/*
 * Data-binding base for a screen with a TabLayout, a RecyclerView and an included content section
 * exposed as ContentBinding; inflate builds it from the layout tied to
 * LayoutIds.ACTIVITY_CLASSIFY_RULES.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public final RecyclerView recyclerView;

    public final ContentBinding includedBinding;

    /**
     * The constructor takes the RecyclerView before the TabLayout, the reverse of the field order;
     * subclasses must pass them in this parameter order.
     */
    protected TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TabLayout tabLayout, ContentBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.includedBinding = includedBinding;
    }

    public static TabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflated with no parent and not attached, so the caller must add the returned root.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.ACTIVITY_CLASSIFY_RULES, null, false, component);
    }
}
