package com.cyvera.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.app.miniprogram.MiniProgramActivity;
import com.cyvera.store.utils.AppRouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The QR scanner with the result handling the store gives it (AppRouter.openUrl). The camera is a
 * device: the check hands the decoder preview frames made from QR pictures as the camera delivers them (NV21,
 * landscape); zxing decodes them for real. Pictures picked from the album are decoded the same way.
 */
public class CaptureTest extends AppTest {

    @Test
    public void aStoreLinkFromTheCameraOpensItsCouponAndAFrameWithoutCodeIsPassedOver() throws Exception {
        CaptureActivity scanner = openScanner(launch());
        SurfaceView preview = scanner.findViewById(CaptureViewIds.capture_preview);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Point size = scanner.getCameraManager().getCameraResolution();
        ShadowCamera camera = Shadow.extract(field(scanner.getCameraManager(), "camera"));

        camera.invokePreviewCallback(frame(null, size));
        await("the next frame asked for", () -> waitingForFrame(scanner));
        assertFalse(scanner.isFinishing());

        camera.invokePreviewCallback(frame("https://item.taobao.com/item.htm?id=610000001001", size));
        await("the code decoded", scanner::isFinishing);
        await("the coupon opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent coupon = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MiniProgramActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals(backend.url() + "/store/coupon?itemid=610000001001&relation_id=", coupon.getStringExtra("url"));
    }

    @Test
    public void anAlbumPictureWithTextShowsItAndOneWithoutCodeReportsNothingFound() throws Exception {
        MainActivity main = launch();
        CaptureActivity scanner = openScanner(main);
        pick(scanner, picture("晚上七点老地方见"));
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "晚上七点老地方见"));

        scanner = openScanner(main);
        pick(scanner, picture(null));
        await("nothing found reported", () -> toastShows("未发现二维码"));
        assertFalse(scanner.isFinishing());
    }

    /** Starts the scanner as a store screen does, with the store's result handling; the camera is allowed. */
    private static CaptureActivity openScanner(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity.start(main, text -> AppRouter.openUrl(main, text));
        return next(CaptureActivity.class);
    }

    /** The album button, and the system's picker answering with this picture. */
    private static void pick(CaptureActivity scanner, Uri picture) {
        click(scanner.findViewById(CaptureViewIds.capture_album));
        Intent request = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    /** A picture of a QR code holding text (a plain white one for null), saved as a PNG file. */
    private static Uri picture(String text) throws Exception {
        Bitmap bitmap = image(text, 400, 400);
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A preview frame as the camera delivers it: the picture's luminance, then the chroma plane (NV21). */
    private static byte[] frame(String text, Point size) throws Exception {
        Bitmap bitmap = image(text, size.x, size.y);
        byte[] nv21 = new byte[size.x * size.y * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                int c = bitmap.getPixel(x, y);
                nv21[y * size.x + x] = (byte) (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c));
            }
        }
        return nv21;
    }

    /** A white picture with the QR code of text in its middle. */
    private static Bitmap image(String text, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text == null) return bitmap;
        int side = Math.min(width, height) * 3 / 4;
        java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.EnumMap<>(com.google.zxing.EncodeHintType.class);
        hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side, hints);
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) bitmap.setPixel(left + x, top + y, Color.BLACK);
            }
        }
        return bitmap;
    }

    /** The decoder found nothing and asked the camera for its next frame. */
    private static boolean waitingForFrame(CaptureActivity scanner) {
        return field(scanner.getCameraManager(), "previewHandler") != null;
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
