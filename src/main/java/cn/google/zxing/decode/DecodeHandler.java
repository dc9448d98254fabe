/*
 * Runs on the decode thread's looper. A DECODE message carries a camera frame with its width and
 * height in arg1 and arg2. decode rotates it, crops it to the activity's crop rectangle and passes
 * it to one reused MultiFormatReader. The outcome goes back to the activity's handler. QUIT stops
 * the looper, and the running flag drops anything still queued.
 */
package cn.google.zxing.decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvera.zxing.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Decodes one preview frame (NV21, as the camera delivers it) on the decode thread and reports
 * DECODE_SUCCEEDED with the zxing Result or DECODE_FAILED to the activity's handler.
 */
final class DecodeHandler extends Handler {
    private final CaptureActivity activity;
    private final MultiFormatReader multiFormatReader;
    /**
     * Cleared once on QUIT; messages handled after that are ignored.
     */
    private boolean running = true;

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == CaptureActivityHandler.DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == CaptureActivityHandler.QUIT) {
            running = false;
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
        }
    }

    /**
     * The camera frame is landscape; it is turned upright (90 degrees clockwise) before the crop
     * rectangle of the portrait screen is applied.
     */
    private void decode(byte[] data, int width, int height) {
        // Only width * height bytes: the luminance plane at the start of NV21; the chroma bytes
        // after it are not copied.
        byte[] rotatedData = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) goes to row x, column height - 1 - y: in a 4 by 2 frame,
                // pixel (0, 0) lands at index 1, the top right of a row 2 wide.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int rotatedWidth = height;
        int rotatedHeight = width;

        Result rawResult = null;
        PlanarYUVLuminanceSource source = buildLuminanceSource(rotatedData, rotatedWidth, rotatedHeight);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // no code in this frame
        } finally {
            // Reset after every attempt, found or not, so state from this frame does not carry
            // into the next.
            multiFormatReader.reset();
        }

        Handler handler = activity.getHandler();
        // With no handler from the activity the outcome is dropped.
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            Message.obtain(handler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult).sendToTarget();
        } else {
            Message.obtain(handler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }

    private PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = activity.getCropRect();
        // A crop rectangle that is missing, empty or outside the rotated image becomes the whole
        // frame, so PlanarYUVLuminanceSource gets bounds it accepts.
        if (rect == null || rect.left < 0 || rect.top < 0 || rect.right > width || rect.bottom > height
                || rect.width() <= 0 || rect.height() <= 0) {
            rect = new Rect(0, 0, width, height);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
