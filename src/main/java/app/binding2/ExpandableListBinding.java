/*
 * Declares the icon, title and nested recycler list of the expandable list layout as final fields
 * that a subclass fills once through the protected constructor, since the class is abstract.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talnetor.note.core.view.NestedRecyclerview;

public abstract class ExpandableListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final NestedRecyclerview listView;

    protected ExpandableListBinding(Object component, View root, int id, AppCompatImageView iconView, AppCompatTextView titleView, NestedRecyclerview listView) {
        super(component, root, id);
        this.iconView = iconView;
        this.titleView = titleView;
        this.listView = listView;
    }

}
