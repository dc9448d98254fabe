/*
 * Writes a byte array to an OutputStream, reads an InputStream fully into a byte array, and closes
 * streams while logging close errors. Both transfer methods close the stream they are given, so
 * the caller hands over ownership of it.
 */
package app.screen;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
    public static boolean writeBytes(byte[] data, OutputStream stream) {
        BufferedOutputStream buffer = null;
        try {
            buffer = new BufferedOutputStream(stream);
            buffer.write(data, 0, data.length);
            buffer.flush();
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        } finally {
            closeQuietly(buffer, stream);
        }

        return true;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, and returns null on any
     * failure.
     */
    public static byte[] readBytes(InputStream stream) {
        byte[] data = new byte[1024];
        ByteArrayOutputStream buffer = null;
        try {
            buffer = new ByteArrayOutputStream();
            int count;

            while (-1 != (count = stream.read(data))) {
                buffer.write(data, 0, count);
            }

            return buffer.toByteArray();
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        } finally {
            closeQuietly(buffer, stream);
        }
    }

    /**
     * Skips null entries and keeps closing the rest after an IOException on one of them.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (int i = 0; i < closeables.length; i++) {
            if (null == closeables[i])
                continue;
            try {
                closeables[i].close();
            } catch (IOException e) {
                LogUtils.logException(e);
            }
        }
    }

}
