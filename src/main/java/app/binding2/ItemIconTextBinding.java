/*
 * Declares an icon, a title and a LinearLayout container for a data-binding item layout, along
 * with static factories to inflate it. The three-argument inflate passes the default component to
 * the deprecated four-argument form, which calls inflateInternal with the given parent and attach
 * flag and casts the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutIds;

public abstract class ItemIconTextBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final TextView titleText;

    /**
     * Exposed as its own field, alongside the root view that ViewDataBinding holds.
     */
    public final LinearLayout rootLayout;

    protected ItemIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, TextView titleText, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent() as the component. root and attachToParent are passed through
     * unchanged.
     */
    public static ItemIconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent,
            Object component) {
        // The result is cast, so the layout id given here must be bound to a subclass of this
        // type, or a ClassCastException follows.
        return (ItemIconTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.FOOTER_LIST_EMPTY, root,
                attachToParent, component);
    }
}
