/*
 * Declares four toolbar image buttons, back, close, next and previous, and a title text as final
 * fields of a data binding. A concrete subclass picks the views that fill them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarActionsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nextButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView prevButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * The four image buttons share one type, so a subclass that passes them in the wrong order
     * still compiles. Each field is assigned once, after the base constructor returns.
     */
    protected ToolbarActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.appcompat.widget.AppCompatImageView nextButton
        , androidx.appcompat.widget.AppCompatImageView prevButton
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.titleView = titleView;
    }
}
