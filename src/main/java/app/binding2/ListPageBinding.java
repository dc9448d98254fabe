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

    protected ListPageBinding(final Object obj, final View view, final int i, final RecyclerView recyclerView, final ContentBinding toolbar) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ListPageBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListPageBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // No parent and no attach, so the caller must add the returned root to a view hierarchy
        // itself.
        return (ListPageBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.ACTIVITY_BUDGET, null, false, o);
    }
}
