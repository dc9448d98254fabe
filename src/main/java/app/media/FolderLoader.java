/*
 * Declares one loading call that reports its outcome to an OperationCallback.
 */
package app.media;

import android.content.Context;

import app.callback.OperationCallback;

public interface FolderLoader {
    void loadFolder(Context context, String str, String str2, OperationCallback callback);
}
