/*
 * Connects to the platform media scanner as soon as it is constructed. Once connected, it asks for
 * a scan of the single given path. When that scan completes, it disconnects and then notifies the
 * listener, if one is set.
 */
package fragment;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private final MediaScannerConnection connection;
    private final String filePath;
    private ScanListener listener;

    public MediaScanner(Context context, String filePath) {
        this.filePath = filePath;
        // Binds with the application context rather than the passed one, so the connection does
        // not hold the caller's context.
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // With a null or empty path no scan is requested, so onScanCompleted is not called for
        // this instance.
        if (!TextUtils.isEmpty(filePath)) {
            connection.scanFile(filePath, null);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
        if (listener != null) {
            listener.onComplete();
        }
    }

    public interface ScanListener {
        void onComplete();
    }
}
