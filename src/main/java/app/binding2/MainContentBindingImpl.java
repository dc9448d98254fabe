/*
 * Binds the large screen layout by mapping thirty-one id-tagged views into an array with
 * mapBindings and passing each slot, cast to its declared type, into the superclass constructor.
 * The root ConstraintLayout sits in slot 0 and is kept privately. With no variables, dirtyFlags
 * only marks whether the rebind requested at construction has run: invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.res.ViewIds;

public class MainContentBindingImpl extends MainContentBinding  {

    /**
     * Slots 1 to 31 come from this table, one per view id, and slot 0 is the root, which is why
     * mapBindings is given a size of 32; adding a view needs both a new entry here and a larger
     * size.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.footerLayout, 1);
        viewIdMap.put(ViewIds.tabLayout, 2);
        viewIdMap.put(ViewIds.toolbarLayout, 3);
        viewIdMap.put(ViewIds.backButton, 4);
        viewIdMap.put(ViewIds.bottomBar, 5);
        viewIdMap.put(ViewIds.dividerTop, 6);
        viewIdMap.put(ViewIds.recyclerList, 7);
        viewIdMap.put(ViewIds.dividerMiddle, 8);
        viewIdMap.put(ViewIds.mainLayout, 9);
        viewIdMap.put(ViewIds.searchInput, 10);
        viewIdMap.put(ViewIds.menuButton, 11);
        viewIdMap.put(ViewIds.timeText, 12);
        viewIdMap.put(ViewIds.dividerBottom, 13);
        viewIdMap.put(ViewIds.filterLayout, 14);
        viewIdMap.put(ViewIds.searchBar, 15);
        viewIdMap.put(ViewIds.clearButton, 16);
        viewIdMap.put(ViewIds.emptyText, 17);
        viewIdMap.put(ViewIds.contentFrame, 18);
        viewIdMap.put(ViewIds.avatarImage, 19);
        viewIdMap.put(ViewIds.addButton, 20);
        viewIdMap.put(ViewIds.filterText, 21);
        viewIdMap.put(ViewIds.overlayView, 22);
        viewIdMap.put(ViewIds.sortLayout, 23);
        viewIdMap.put(ViewIds.dateText, 24);
        viewIdMap.put(ViewIds.noteInput, 25);
        viewIdMap.put(ViewIds.shadowView, 26);
        viewIdMap.put(ViewIds.countText, 27);
        viewIdMap.put(ViewIds.spacer, 28);
        viewIdMap.put(ViewIds.titleText, 29);
        viewIdMap.put(ViewIds.statusText, 30);
        viewIdMap.put(ViewIds.indicatorView, 31);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs in
     * the constructor.
     */
    private long dirtyFlags = -1L;

    public MainContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, viewIdMap));
    }

    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table above, not the parameter order: backButton comes from slot
        // 4, titleText from slot 29, tabs from slot 2, footerLayout from slot 1 and spacer from
        // slot 28. A wrong slot here either throws ClassCastException or quietly binds a different
        // view of the same type.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[29], (AppCompatEditText) bindings[10], (AppCompatImageView) bindings[16], (LinearLayoutCompat) bindings[15], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[27], (RecyclerView) bindings[7], (LinearLayoutCompat) bindings[5], (ImageFilterView) bindings[19], (AppCompatImageView) bindings[20], (FrameLayout) bindings[18], (AppCompatTextView) bindings[21], (View) bindings[6], (View) bindings[8], (View) bindings[13], (View) bindings[22], (View) bindings[26], (LinearLayoutCompat) bindings[14], (ConstraintLayout) bindings[9], (LinearLayoutCompat) bindings[23], (View) bindings[31], (AppCompatEditText) bindings[25], (AppCompatTextView) bindings[24], (TabLayout) bindings[2], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[30], (LinearLayoutCompat) bindings[1], (Space) bindings[28]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; executeBindings only clears the flag, so
        // the rebind changes no view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }
}
