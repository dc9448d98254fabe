/*
 * Holds the budget header's card, icon and amount views for a data-binding layout, and creates
 * instances by inflating the layout tied to LayoutIds.HEADER_BUDGET.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import com.talnetor.note.core.ui.budget.view.BudgetInfoCardView;

public abstract class BudgetCardBinding extends ViewDataBinding {
    public final BudgetInfoCardView budgetCard;

    public final AppCompatImageView iconView;

    public final AppCompatTextView amountText;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then keeps
     * the child views, which a concrete subclass has already resolved.
     */
    protected BudgetCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BudgetInfoCardView budgetCard, AppCompatImageView iconView,
            AppCompatTextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.budgetCard = budgetCard;
        this.iconView = iconView;
        this.amountText = amountText;
    }

    public static BudgetCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, so callers with no custom component
        // can use this three-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BudgetCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding the library creates for that layout.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.HEADER_BUDGET, root, attachToRoot, component);
    }
}
