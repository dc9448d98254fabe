/*
 * Data-binding base for a list item made of an icon and a title text; the generated subclass
 * passes in the resolved views.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;

    public final AppCompatTextView titleText;

    /**
     * The fields are final and set only here, so the views stay fixed for the life of this
     * binding.
     */
    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }
}
