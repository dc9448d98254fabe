/*
 * Concrete binding for the detail layout, which has no variables or expressions, so it only maps
 * twelve views with ids into the slots the parent constructor expects and keeps a dirty flag.
 * mapBindings walks the view tree once and fills a 13-slot array, and the private constructor
 * casts each slot to its field, with slot 0 taken as the root. Rebinding does no work:
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ExtendedDetailBinding extends DetailBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the mapBindings array. The slot numbers must match the
        // indices read in the private constructor; for example, titleText sits in slot 9 and is
        // passed first to the parent.
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.leftPanel, 1);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.dateText, 2);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.statusText, 3);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.rightPanel, 4);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.iconStart, 5);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.subtitleText, 6);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.valueText, 7);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.countText, 8);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.titleText, 9);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.groupSection, 10);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.iconExtra, 11);
        ExtendedDetailBinding.sViewsWithIds.put(ViewIds.iconEnd, 12);
    }

    public ExtendedDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        // 13 is the array size: slot 0 for the root plus the twelve slots listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, ExtendedDetailBinding.sViewsWithIds));
    }

    private ExtendedDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView) array[9], (TextView) array[6], (TextView) array[7], (TextView) array[2], (TextView) array[3], (LinearLayout) array[1], (LinearLayout) array[4], (TextView) array[8], (AppCompatImageView) array[5], (Group) array[10], (AppCompatImageView) array[12], (AppCompatImageView) array[11]);
        // -1 sets every bit. invalidateAll below narrows it to 1, so the binding reports pending
        // work until executeBindings runs.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) array[0];
        // Clears the root's layout tag once mapBindings has used it; setRootTag then records this
        // binding on the view so that later lookups from that view return this instance.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the constructor's initial value, means the bindings have
            // not yet executed.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
