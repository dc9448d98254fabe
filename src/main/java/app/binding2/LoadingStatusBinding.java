/*
 * Exposes the icon, progress bar and six text views of one card layout as final fields and creates
 * the binding through inflate. The three-argument inflate supplies the default binding component
 * and defers to the deprecated four-argument form, which inflates LayoutIds.VIEW_BUDGET_INFO_CARD.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class LoadingStatusBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView valueView;

    @NonNull
    public final AppCompatTextView captionView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final AppCompatTextView messageView;

    /**
     * Assigns each view once; the subclass must pass them in this exact order, because six
     * parameters share the AppCompatTextView type and a swap would still compile.
     */
    protected LoadingStatusBinding(Object component, View root, int id, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView, AppCompatTextView captionView, ProgressBar progressBar, AppCompatTextView statusView, AppCompatTextView messageView) {
        super(component, root, id);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.messageView = messageView;
    }

    public static LoadingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when it is given with attachToRoot false, it only supplies layout
        // parameters and the caller still adds getRoot() itself.
        return inflateInternal(inflater, LayoutIds.VIEW_BUDGET_INFO_CARD, root, attachToRoot, component);
    }

}
