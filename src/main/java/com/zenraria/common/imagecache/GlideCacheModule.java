/*
 * Configures Glide's disk cache as an LRU cache in a "glide" folder under the app cache path.
 */
package com.zenraria.common.imagecache;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import app.screen.DirUtils;

/**
 * Glide缓存模块，500M
 */
public class GlideCacheModule extends AppGlideModule {

    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        // 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int.
        builder.setDiskCache(new DiskLruCacheFactory(
                DirUtils.getCachePath() + "/glide", 500 * 1024 *1024));
    }
}
