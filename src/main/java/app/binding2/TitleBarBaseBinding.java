/*
 * Holds the icon, the text and the row container for a data-binding subclass, which passes them in
 * already found. The class does no lookups of its own and keeps no other state.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout item_classify (TitleBarBinding): an icon and a text in a row.
 */
public abstract class TitleBarBaseBinding extends ViewDataBinding {
    public final AppCompatImageView titleBarIcon;

    public final AppCompatTextView titleBarText;

    /**
     * This field is separate from the root view handed to ViewDataBinding, and nothing here checks
     * that the two are the same view.
     */
    public final LinearLayoutCompat rootView;

    protected TitleBarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView titleBarIcon, AppCompatTextView titleBarText, LinearLayoutCompat rootView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBarIcon = titleBarIcon;
        this.titleBarText = titleBarText;
        this.rootView = rootView;
    }
}
