/*
 * Abstract data-binding base for the layout LayoutIds.detail, which holds that layout's text
 * views, panels, icons and a constraint Group as public final fields. Subclasses resolve the views
 * and pass them to the protected constructor. The static bind methods ask ViewDataBinding to bind
 * an existing view to that layout id and cast whatever binding the mapper creates.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class DetailBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView dateText;
    public final Group groupSection;
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconExtra;
    public final AppCompatImageView iconStart;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    protected DetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final TextView subtitleText, final TextView valueText, final TextView dateText, final TextView statusText, final LinearLayout leftPanel, final LinearLayout rightPanel, final TextView countText, final AppCompatImageView iconStart, final Group groupSection, final AppCompatImageView iconEnd, final AppCompatImageView iconExtra) {
        // localFieldCount sizes the parent's table of observed fields; ExtendedDetailBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.countText = countText;
        this.iconStart = iconStart;
        this.groupSection = groupSection;
        this.iconEnd = iconEnd;
        this.iconExtra = iconExtra;
    }

    public static DetailBinding bind(final View view) {
        // Uses the process-wide default DataBindingComponent, which is null unless one was set
        // through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailBinding bind(final View view, final Object component) {
        // The cast assumes the mapper produces a DetailBinding for LayoutIds.detail, so the view
        // must be the root of that layout.
        return (DetailBinding) ViewDataBinding.bind(component, view, LayoutIds.detail);
    }
}
