/*
 * Declares the two view fields of a countdown layout and the static factories that inflate it
 * through the data-binding inflater. The three-argument inflate supplies the default component and
 * forwards to the deprecated four-argument form, which inflates and casts the result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutIds;

public abstract class CountdownBinding extends ViewDataBinding {
    public final AppCompatTextView labelText;

    /**
     * Typed as a custom widget class, so the view in this slot must be that class or the
     * subclass's cast fails.
     */
    public final com.talnetor.note.core.ui.vip.widget.ValidCountDownTime countDownTime;

    protected CountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView labelText, com.talnetor.note.core.ui.vip.widget.ValidCountDownTime countDownTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.countDownTime = countDownTime;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent() as the component. root and attachToParent are passed through
     * unchanged.
     */
    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent,
            Object component) {
        // The cast holds only if the layout id passed here is bound to a subclass of this type;
        // otherwise a ClassCastException is thrown.
        return (CountdownBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEW_VIP_ENTER, root,
                attachToParent, component);
    }
}
