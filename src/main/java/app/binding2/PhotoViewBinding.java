/*
 * Declares a photo view and a header ContentBinding for the photo_view layout, and inflates that
 * layout without a parent to obtain the binding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class PhotoViewBinding extends ViewDataBinding {
    @NonNull
    public final com.luck.picture.lib.photoview.PhotoView photoView;
    /**
     * Marked non-null, unlike the header of ListContentBinding2, so a concrete binding must always
     * supply one.
     */
    @NonNull
    public final ContentBinding header;

    protected PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.luck.picture.lib.photoview.PhotoView photoView
        , ContentBinding header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.header = header;
    }

    @NonNull
    public static PhotoViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and delegates to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PhotoViewBinding inflate(@NonNull android.view.LayoutInflater inflater, Object _bindingComponent) {
        return (PhotoViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.photo_view, null, false, _bindingComponent);
    }
}
