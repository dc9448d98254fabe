/*
 * Exposes a toolbar, a recycler list and four text views of one screen layout as final fields and
 * creates the binding through inflate. The one-argument inflate supplies the default binding
 * component and defers to the deprecated two-argument form.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

public abstract class ToolbarListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView countView;

    @NonNull
    public final AppCompatTextView actionView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Four parameters share the AppCompatTextView type, so the subclass must keep this exact order
     * or views get swapped without a compile error.
     */
    protected ToolbarListBinding(Object component, View root, int id, AppCompatTextView titleView, AppCompatTextView subtitleView, RecyclerView listView, AppCompatTextView countView, AppCompatTextView actionView, Toolbar toolbar) {
        super(component, root, id);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.countView = countView;
        this.actionView = actionView;
        this.toolbar = toolbar;
    }

    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and attachToRoot is false, so the caller must place getRoot() into a
        // view hierarchy itself.
        return inflateInternal(inflater, LayoutIds.ACTIVITY_NOTE_SEARCH, null, false, component);
    }

}
