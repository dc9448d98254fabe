/*
 * Republishes the capture screen's view ids as constants of this package, each equal to the R.id
 * field of the same name.
 */
package com.cyvera.zxing;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class CaptureViewIds {
    /**
     * The private constructor keeps the class from being instantiated; it only carries constants.
     */
    private CaptureViewIds() {
    }

    public static final int capture_album = R.id.capture_album;
    public static final int capture_back = R.id.capture_back;
    public static final int capture_preview = R.id.capture_preview;
    public static final int capture_scan_line = R.id.capture_scan_line;
    public static final int capture_top_bar = R.id.capture_top_bar;
    public static final int capture_torch = R.id.capture_torch;
}
