/*
 * Holds the views of a budget card layout and tracks whether a rebind is pending. The public
 * constructor has mapBindings walk the inflated tree into a four-slot array, with the root in slot
 * 0 and the ids in viewIds in slots 1 to 3. The private constructor then casts those slots into
 * the inherited fields. invalidateAll sets pendingFlags and schedules a rebind, executeBindings
 * clears it, and no view is ever written in between.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class BudgetCardBindingImpl extends BudgetCardBinding  {

    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is kept for the root, so
     * budget_card_title lands in values[3] and becomes the text view.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.budget_card_view, 1);
        viewIds.put(ViewIds.budget_card_add, 2);
        viewIds.put(ViewIds.budget_card_title, 3);
    }
    // Non-zero while bindings are pending.
    private long pendingFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public BudgetCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View contentView) {
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 4, null, viewIds));
    }
    private BudgetCardBindingImpl(DataBindingComponent bindingComponent, View contentView, Object[] values) {
        // The slots match field order here: values[1] is the info card, values[2] is the add image
        // and values[3] is the title text.
        super(bindingComponent, contentView, 0
            , (com.talnetor.note.core.ui.budget.view.BudgetInfoCardView) values[1]
            , (androidx.appcompat.widget.AppCompatImageView) values[2]
            , (androidx.appcompat.widget.AppCompatTextView) values[3]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) values[0];
        this.rootLayout.setTag(null);
        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // pendingFlags starts at -1 and the constructor sets it to 1, so this reads true until
            // the first executeBindings.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int __localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
