/*
 * Callback receiving a View and an integer position together.
 */
package app.callback;

import android.view.View;

public interface ViewClickListener {

    void onViewClick(View context, int position);
}
