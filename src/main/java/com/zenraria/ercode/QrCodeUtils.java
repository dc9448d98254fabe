/*
 * Turns text into a QR code bitmap of exactly w by h pixels. ZXing encodes it as UTF-8 with no
 * quiet zone, and each matrix cell is then copied into a black or white pixel. Returns null if
 * encoding fails.
 */
package com.zenraria.ercode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {
    /***
     * 生成二维码
     */
    public static Bitmap createQRImage(String str, int w, int h) {
        QRCodeWriter writer = new QRCodeWriter();
        // 把输入的文本转为二维码
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);

        try {
            BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, w, h, hints);

            // The buffer is row-major: the pixel at x=j, y=i sits at index i*w+j. For example,
            // with w=200 the pixel (3,1) is at index 203.
            int[] pixels = new int[w * h];
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    if (matrix.get(j, i)) {
                        // A set module becomes black. RGB_565 stores no alpha, so the zero alpha
                        // byte here has no effect.
                        pixels[i * w + j] = 0x00000000;
                    } else {
                        pixels[i * w + j] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must handle a null bitmap.
        return null;
    }
}
