/*
 * The constructor builds the decode hints on the caller's thread. run then creates a looper and a
 * DecodeHandler on the new thread and releases a latch. getHandler blocks on that latch until run
 * has made the handler, so it must not be called before start.
 */
package cn.google.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.cyvera.zxing.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, so the main thread is not held up by zxing.
 */
final class DecodeThread extends Thread {
    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Counted down once the handler exists, which also makes the handler field visible to threads
     * returning from await.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        // No formats given: every format the scanner knows.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            // Builds a fresh set rather than adding to the caller's collection; null or empty
            // means all 15 formats of the six groups.
            decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
            decodeFormats.addAll(DecodeFormats.PRODUCT_FORMATS);
            decodeFormats.addAll(DecodeFormats.INDUSTRIAL_FORMATS);
            decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
            decodeFormats.addAll(DecodeFormats.AZTEC_FORMATS);
            decodeFormats.addAll(DecodeFormats.PDF417_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
    }

    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue
        }
        // If the wait was interrupted before run set it, this can still be null.
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
