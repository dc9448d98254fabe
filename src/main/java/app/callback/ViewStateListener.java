/*
 * Callback receiving a View and a checked state as a boolean.
 */
package app.callback;

import android.view.View;

public interface ViewStateListener {
    void onCheckedChange(View context, boolean isChecked);
}
