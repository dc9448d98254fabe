/*
 * Returns picture and cache directory paths, using the app's external directories when the storage
 * state is "mounted" and internal ones otherwise, and creates each directory before returning its
 * path.
 */
package app.screen;

import android.os.Environment;

import app.config.AppConfig;

import java.io.File;

public class DirUtils {
    public static String getPicturesPath() {
        String path = ("mounted".equals(Environment.getExternalStorageState())
                ? AppConfig.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : AppConfig.app.getFilesDir()).getPath();

        new File(path).mkdirs();
        return path;
    }

    public static String getCachePath() {
        String path = ("mounted".equals(Environment.getExternalStorageState())
                ? AppConfig.app.getExternalCacheDir() : AppConfig.app.getCacheDir()).getPath();
        new File(path).mkdirs();
        return path;
    }
}
