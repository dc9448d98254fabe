/*
 * Abstract data-binding base that exposes a RecyclerView and a nested ContentBinding for the
 * toolbar area.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

/**
 * Base data binding for LayoutIds.ACTIVITY_BUDGET; the concrete subclass resolves the views and passes
 * them in.
 */
public abstract class ListPageBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ContentBinding toolbar;

    /**
     * toolbar may be null, because ListPanelBinding passes null when the top bar slot is empty.
     */
    protected ListPageBinding(final Object bindingComponent, final View root, final int localFieldCount, final RecyclerView recyclerView, final ContentBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ListPageBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListPageBinding inflate(final LayoutInflater layoutInflater, final Object component) {
        // Inflates with no parent and without attaching. The data-binding mapper picks the
        // concrete class for the layout id, and the result is cast to this base.
        return (ListPageBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.ACTIVITY_BUDGET, null, false, component);
    }
}
