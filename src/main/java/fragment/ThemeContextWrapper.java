package fragment;

import android.content.Context;
import android.content.ContextWrapper;

import theme.ThemeHelper;

/**
 * Context wrapper that applies a theme and takes the audio service from the application context.
 */
public class ThemeContextWrapper extends ContextWrapper {

    public ThemeContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, int theme, int inheritedTheme) {
        // A theme of -2 leaves the context's theme untouched. A wrapper is returned either way.
        if (theme != -2) {
            ThemeHelper.applyTheme(context, theme, inheritedTheme);
        }
        return new ThemeContextWrapper(context);
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.AUDIO_SERVICE.equals(name)) {
            // Audio service comes from the application context
            return getApplicationContext().getSystemService(name);
        }
        // Every service except audio is resolved through the wrapped context.
        return super.getSystemService(name);
    }
}
