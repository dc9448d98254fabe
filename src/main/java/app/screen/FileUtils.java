/*
 * Deletes or measures a file tree from a path, saves a Bitmap as PNG, and writes a byte array to a
 * file. Errors go to LogUtils.logException and do not reach the caller.
 */
package app.screen;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {

    public static void deleteFile(String path) {
        File file = new File(path);
        deleteRecursive(file);
    }

    public static long getSize(String path) {
        File file = new File(path);
        return calculateSize(file);
    }

    public static void saveBitmap(String file, Bitmap photo) {
        try {
            File photoFile = new File(file);
            try (FileOutputStream fos = new FileOutputStream(photoFile)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public static boolean saveBytes(String path, byte[] bytes) {
        File file = new File(path);
        boolean res;

        try {
            // writeBytes closes the FileOutputStream. A failure to open the file, such as a
            // missing parent directory, returns false.
            res = IoUtils.writeBytes(bytes, new FileOutputStream(file));
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }

        return res;
    }

    /**
     * Deletes children before the directory itself, since File.delete fails on a directory that
     * still has entries; a missing path is ignored.
     */
    private static void deleteRecursive(File file) {
        if (!file.exists()) return;

        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                if (f.isDirectory())
                    deleteRecursive(f);
                else
                    f.delete();
            }
        }
        file.delete();
    }

    /**
     * Sums file lengths under a directory, recursing into subdirectories. An exception while
     * listing is logged, and the total gathered so far is returned.
     */
    private static long calculateSize(File file) {
        if (!file.exists()) return 0;

        long size = 0;

        try {
            for (File f : file.listFiles()) {
                if (f.isDirectory())
                    size += calculateSize(f);
                else
                    size += f.length();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        return size;
    }
}
