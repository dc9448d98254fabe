/*
 * Callback receiving all export settings in one call: format, quality, frame rate, maximum
 * duration, path, codec choice, selected items and overwrite flag.
 */
package app.callback;

import android.content.Context;

import java.util.ArrayList;

import app.model.Item;

public interface ExportListener {
    void onExport(Context context, int format, int quality,
                  int frameRate, long maxDuration,
                  String filePath, boolean useHardwareCodec,
                  ArrayList<Item> multiSelected, boolean overwrite);
}
