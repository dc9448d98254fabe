/*
 * Maps a View to a long identifier through one method.
 */
package app.callback;

import android.view.View;

public interface IdProvider {
    long getItemId(View view);
}
