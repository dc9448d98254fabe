/*
 * Declares the icon, nested recycler list and title view of a card layout as final fields, filled
 * once by a subclass through the protected constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talnetor.note.core.view.NestedRecyclerview;

public abstract class RecyclerCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final NestedRecyclerview listView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Parameter order is icon, list, title, and the subclass passes them by position.
     */
    protected RecyclerCardBinding(Object component, View root, int id, AppCompatImageView iconView, NestedRecyclerview listView, AppCompatTextView titleView) {
        super(component, root, id);
        this.iconView = iconView;
        this.listView = listView;
        this.titleView = titleView;
    }

}
