/*
 * Callback asked to show a text message with a confirm listener.
 */
package app.callback;

import android.content.Context;

public interface TextDialogCallback {
    void showText(Context context, String msg, ConfirmListener listener);
}
