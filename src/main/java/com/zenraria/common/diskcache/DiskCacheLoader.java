/*
 * Persists byte arrays and JSON-serialized objects in one disk LRU cache under the app's cache
 * directory, through a single shared instance. Each synchronized operation opens the cache, does
 * its read, write or delete, and closes it in finally, so no handle stays open between calls. The
 * object and list helpers turn values into JSON text and back, routing through the byte-array put
 * and get.
 */
package com.zenraria.common.diskcache;

import com.zenraria.common.utils.DIRManager;
import com.zenraria.common.utils.IOUtils;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.VersionUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class DiskCacheLoader implements IDiskCacheLoader {

    private static IDiskCacheLoader mInstance;
    /**
     * Shared by all calls and reopened on demand by openCache; the synchronized methods keep one
     * operation on it at a time.
     */
    private static DiskLruCache mCache;

    private DiskCacheLoader() {

    }

    public static IDiskCacheLoader getInstance() {
        if (mInstance == null) {
            synchronized (DiskCacheLoader.class) {
                if (mInstance == null) {
                    mInstance = new DiskCacheLoader();
                }
            }
        }
        return mInstance;
    }

    private DiskLruCache openCache() {
        if (mCache == null || mCache.isClosed()) {
            try {
                // Stores one value per entry, read and written at index 0, with a size limit of
                // 512 × 1024 × 1024 = 536,870,912 bytes. If opening throws, the previous handle is
                // returned, which may be null or closed.
                mCache = DiskLruCache.open(new File(DIRManager.cache()), VersionUtils.getVersionCode(), 1, 512 * 1024 * 1024);  // 512M
            } catch (IOException e) {
                LogUtils.e(e);
            }
        }
        return mCache;
    }

    private void closeCache() {
        try {
            if (mCache != null) mCache.close();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public synchronized void put(String key, byte[] data) {
        // Any failure, including a null cache from openCache, is logged and the write is dropped.
        try {
            DiskLruCache cache = openCache();
            DiskLruCache.Editor editor = cache.edit(key);
            IOUtils.byteArray2OS(data, editor.newOutputStream(0));
            editor.commit();
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            closeCache();
        }
    }

    @Override
    public void put(String key, Object obj) {
        if (obj == null) return;
        // A null object writes nothing. Otherwise the value is serialized to JSON and encoded with
        // the platform default charset, which getString also uses to decode.
        getInstance().put(key, JSONUtils.obj2Str(obj).getBytes());
    }

    @Override
    public String getString(String key) {
        byte[] bytes = get(key);
        return bytes == null ? null : new String(bytes);
    }

    @Override
    public synchronized byte[] get(String key) {
        try {
            DiskLruCache cache = openCache();
            DiskLruCache.Snapshot snapshot = cache.get(key);
            // A missing key returns null, and so does any read error caught below.
            if (snapshot == null) return null;
            return IOUtils.is2ByteArray(snapshot.getInputStream(0));
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        } finally {
            closeCache();
        }
    }


    @Override
    public <T> List<T> getList(String key, Class<T[]> cls) {
        return JSONUtils.jsonToList(getInstance().getString(key), cls);
    }

    @Override
    public <T> T getBean(String key, Class<T> cls) {
        return JSONUtils.jsonToBean(getInstance().getString(key), cls);
    }

    @Override
    public synchronized void clear() {
        try {
            DiskLruCache cache = openCache();
            cache.delete();
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            closeCache();
        }
    }

}
