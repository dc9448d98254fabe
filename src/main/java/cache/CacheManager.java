package cache;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppConfig;
import app.screen.Md5Utils;

/**
 * Disk cache of JSON values by key, one file per key under the app cache dir. Objects are stored
 * as Gson JSON, byte arrays as they are.
 */
public class CacheManager {
    private static CacheManager instance;

    private final Gson gson = new Gson();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    private File fileFor(String key) {
        File dir = new File(AppConfig.app.getCacheDir(), "data_cache");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, Md5Utils.md5(key));
    }

    /**
     * A null value is ignored; it does not remove an existing entry.
     */
    public synchronized void put(String key, Object value) {
        if (value == null) return;
        byte[] data = value instanceof byte[] ? (byte[]) value
                : gson.toJson(value).getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public <T> void putList(String key, List<T> list) {
        put(key, list);
    }

    /**
     * null when nothing is stored under the key.
     */
    public synchronized String getString(String key) {
        File file = fileFor(key);
        if (!file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * When nothing readable is stored under the key: an empty array for an array type, else an
     * instance with default field values.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type) {
        String json = getString(key);
        if (json != null) {
            try {
                T value = gson.fromJson(json, type);
                if (value != null) return value;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (type.isArray()) return (T) Array.newInstance(type.getComponentType(), 0);
        return gson.fromJson("{}", type);
    }

    /**
     * An empty list when nothing is stored under the key.
     */
    public <T> List<T> getList(String key, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(get(key, type)));
    }
}
