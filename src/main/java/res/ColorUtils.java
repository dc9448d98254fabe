/*
 * Static helpers that read strings, colours, drawables, dimensions, assets and manifest meta-data
 * through the application context in AppConfig.app, so callers need no Context of their own.
 * Lookup by name, asset reading and meta-data turn missing entries into an empty string, null or
 * an empty Bundle instead of failing.
 */
package res;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.config.AppConfig;

/**
 * Resource lookups against the application context (AppConfig.app).
 */
public class ColorUtils {

    public static String getString(int id) {
        return AppConfig.app.getString(id);
    }

    public static String getString(int id, Object... args) {
        return AppConfig.app.getString(id, args);
    }

    /**
     * The string resource with this name; "" when there is none.
     */
    public static String getString(String name) {
        // getIdentifier returns 0 when no string of that name exists in this package, which is why
        // the check is needed.
        int id = AppConfig.app.getResources().getIdentifier(name, "string", AppConfig.app.getPackageName());
        return id == 0 ? "" : AppConfig.app.getString(id);
    }

    public static String getText(int id) {
        return AppConfig.app.getText(id).toString();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(AppConfig.app, id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(AppConfig.app, id);
    }

    /**
     * The drawable tinted white, for icons drawn over pictures.
     */
    public static Drawable getTintedDrawable(int id) {
        // mutate comes before tinting so that the white tint stays on this drawable and does not
        // spread to other uses of the same resource.
        Drawable drawable = DrawableCompat.wrap(getDrawable(id).mutate());
        DrawableCompat.setTint(drawable, Color.WHITE);
        return drawable;
    }

    public static int getDimen(int id) {
        return AppConfig.app.getResources().getDimensionPixelSize(id);
    }

    /**
     * Text of assets/fileName; "" when it cannot be read.
     */
    public static String readAsset(String fileName) {
        // try-with-resources closes the stream on both paths. Any open or read error, including a
        // missing asset, falls into the catch.
        try (InputStream in = AppConfig.app.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only after all of them are read, so a multi-byte character
            // split across two 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Application meta-data from the manifest; null when absent.
     */
    public static String getMetaData(String name) {
        Object value = metaData().get(name);
        // Non-string values such as numbers come back as their text form.
        return value == null ? null : String.valueOf(value);
    }

    public static int getMetaInt(String name) {
        // Bundle.getInt gives 0 when the key is absent or does not hold an int.
        return metaData().getInt(name);
    }

    private static Bundle metaData() {
        try {
            ApplicationInfo info = AppConfig.app.getPackageManager()
                    .getApplicationInfo(AppConfig.app.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no meta-data has a null bundle. Returning an empty one keeps both
            // callers free of null checks.
            return info.metaData == null ? new Bundle() : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
