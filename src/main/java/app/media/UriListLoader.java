/*
 * Declares loading a list of URIs with a context and reporting the outcome to an
 * OperationCallback.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import app.callback.OperationCallback;

public interface UriListLoader {
    void loadUris(Context context, ArrayList<Uri> arrayList, OperationCallback callback);
}
