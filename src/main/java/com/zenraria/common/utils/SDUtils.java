/*
 * File helpers that work on plain path strings: they write bytes or a bitmap, copy one file onto
 * another, announce files to the media store, and walk a directory tree to sum its size or delete
 * it. Each helper catches its own exceptions and reports them through LogUtils. A failure
 * therefore reaches the caller only as a false return or a missing effect. The media helpers use
 * the app-wide Config.mContext, which must be set first.
 */
package com.zenraria.common.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zenraria.common.base.Config;

import app.screen.IoUtils;
import app.screen.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SDUtils {


    public static boolean save(String fileName, byte[] bytes) {
        File file = new File(fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The result is whatever IoUtils.writeBytes reports, and an exception while opening
            // the file gives false.
            return IoUtils.writeBytes(bytes, fos);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return false;
    }

    public static void save(String fileName, Bitmap bitmap) {
        try {
            File file = new File(fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }


    public static void copy(String inFileName, String outFileName) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(new File(inFileName));
            fos = new FileOutputStream(new File(outFileName));
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop, so the data moves in chunks of
            // at most 1024 bytes.
            while ((length = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            // Both streams are closed here whether the copy finished or failed.
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(fos);
        }
    }

    public static void fileScan(String path) {
        File file = new File(path);
        try {
            // The image is inserted into the media store under the file's name before the scan
            // broadcast is sent, and a failure here is logged while the broadcast still goes out.
            MediaStore.Images.Media.insertImage(Config.mContext.getContentResolver(),
                    path, file.getName(), null);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath()));
        Config.mContext.sendBroadcast(intent);
    }

    public static void sdScan() {
        Uri data = Uri.parse("file://" + Environment.getExternalStorageDirectory());
        try {
            Config.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, data));
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public static long getSize(String path) {
        File file = new File(path);
        return getSize(file);
    }

    private static long getSize(File file) {
        // A missing path counts as size 0.
        if (!file.exists())
            return 0;
        long blockSize = 0;
        try {
            File[] listFiles = file.listFiles();
            for (File f : listFiles) {
                // Subdirectories add their own recursive totals, and files add their length in
                // bytes.
                blockSize = f.isDirectory() ? blockSize + getSize(f) : blockSize + f.length();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return blockSize;
    }

    public static void delete(String path) {
        File file = new File(path);
        deleteFile(file);
    }

    private static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        // Children are removed first, with the deepest directories going before their parents,
        // because File.delete removes a directory only once it is empty.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFile(f);
                } else {
                    f.delete();
                }
            }
        }
        // This removes a plain file or the now-emptied directory, and the boolean result of delete
        // is ignored.
        file.delete();
    }
}
