/*
 * Declares the three views of the icon_label layout, an image, a text and their container, as
 * final fields of a data binding. It also offers static ways to get a binding from a view that
 * already exists.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class IconLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView textView
        , android.widget.LinearLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
        this.containerLayout = containerLayout;
    }

    /**
     * Uses the default binding component from DataBindingUtil, then delegates to the two-argument
     * form.
     */
    @NonNull
    public static IconLabelBinding inflate(@NonNull android.view.View view) {
        return inflate( view,DataBindingUtil.getDefaultComponent());
    }
    // 绑定已有视图，不会重新填充布局。
    @Deprecated
    @NonNull
    public static IconLabelBinding inflate(@NonNull android.view.View view, Object _bindingComponent) {
        // ViewDataBinding.bind builds the binding registered for icon_label from the given view,
        // and the result is cast to this class.
        return (IconLabelBinding)ViewDataBinding.bind(_bindingComponent, view, LayoutIds.icon_label);
    }
}
