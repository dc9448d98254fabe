/*
 * Builds the Context a view should inflate with, adding a theme overlay read from its attributes.
 * wrapWithTheme asks readStyleResourceId for the overlay from the XML attributes, default style
 * attribute and default style. If there is one and the context is not already a
 * ContextThemeWrapper with that same overlay, it wraps the context. It then layers any theme set
 * directly on the view, found by readThemeResourceId, over the wrapper's theme. Both readers
 * recycle their TypedArray before returning and report 0 when nothing is set.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resids.AttrIds;

public class ThemeOverlayHelper {

    /**
     * Order matters: index 0 (android:theme) is read before index 1, so the platform attribute
     * wins when both are present.
     */
    private static final int[] themeAttrs = {
            android.R.attr.theme,
            AttrIds.theme
    };

    private static final int[] styleAttrs = {
            AttrIds.themeOverlay
    };

    private static int readThemeResourceId(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, themeAttrs);
        int id = array.getResourceId(0, 0);
        // Zero means the platform attribute was absent, so the second attribute is tried as a
        // fallback.
        if (id == 0) {
            id = array.getResourceId(1, 0);
        }
        array.recycle();
        return id;
    }

    private static int readStyleResourceId(Context context, AttributeSet attrs, int defStyleAttr,
                                           int defStyleRes) {
        TypedArray array =
                context.obtainStyledAttributes(
                        attrs, styleAttrs, defStyleAttr, defStyleRes);
        int id = array.getResourceId(0, 0);
        array.recycle();
        return id;
    }

    public static Context wrapWithTheme(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final int themeOverlay = readStyleResourceId(context, attrs, defStyleAttr, defStyleRes);
        // Skips re-wrapping when the context already carries exactly this overlay, so nested views
        // do not stack identical wrappers.
        final boolean hasWrappedTheme =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId()
                        == themeOverlay;
        if (themeOverlay != 0 && !hasWrappedTheme) {
            Context wrappedContext = new ContextThemeWrapper(context, themeOverlay);
            // The theme attributes are read from the original context
            int tintedTheme = readThemeResourceId(context, attrs);
            if (tintedTheme != 0) {
                // Passing true forces the view's own theme values to override those the overlay
                // already set.
                wrappedContext.getTheme().applyStyle(tintedTheme, true);
            }
            return wrappedContext;
        }
        return context;
    }
}
