/*
 * Holds two nested layout bindings, headerView and bodyView, for the card switch layout and
 * creates the concrete binding through inflate. The one-argument inflate supplies the default
 * binding component and defers to the deprecated two-argument form.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class CardSwitchBinding extends ViewDataBinding {

    @NonNull
    public final DetailScreenBinding headerView;

    @NonNull
    public final ContentBinding bodyView;

    protected CardSwitchBinding(Object component, View root, int id, DetailScreenBinding headerView, ContentBinding bodyView) {
        super(component, root, id);
        this.headerView = headerView;
        this.bodyView = bodyView;
    }

    public static CardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached, and the caller
        // must add it to a view hierarchy.
        return inflateInternal(inflater, LayoutIds.cardSwitch, null, false, component);
    }

}
