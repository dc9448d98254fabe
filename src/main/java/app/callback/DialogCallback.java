/*
 * Callback asked to show a dialog with message, title and confirm listener.
 */
package app.callback;

import android.content.Context;

public interface DialogCallback {
    void showDialog(Context context,String msg, String title, ConfirmListener listener);
}
