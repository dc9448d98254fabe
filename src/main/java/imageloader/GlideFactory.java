/*
 * Static entry points that return Glide's request manager cast to GlideRequests; the cast throws
 * ClassCastException unless Glide hands back that subclass.
 */
package imageloader;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideFactory {

    public static GlideRequests with(Context context) {
        // Both overloads tie the returned manager to whatever Glide resolves from the argument.
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

}
