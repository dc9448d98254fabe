/*
 * Holds typed references to the six views of a status layout so callers can reach them without
 * lookups. A subclass supplies all six once through the constructor, and they never change
 * afterwards; rebinding comes from ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentStatusBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout container;

    public final ProgressBar progressBar;

    public final AppCompatTextView messageText;

    public final AppCompatTextView titleText;

    /**
     * The three AppCompatTextView parameters share one type, so their order (action, message,
     * title) is kept only by position and is not checked by the compiler.
     */
    protected ContentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView actionText, AppCompatImageView iconImage, AppCompatTextView messageText,
            AppCompatTextView titleText, ConstraintLayout container, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
        this.container = container;
        this.progressBar = progressBar;
    }
}
