package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import com.zenraria.common.imagecache.GlideCacheModule;

import imageloader.GlideRequests;

/**
 * What Glide's annotation processor generates for the app's Glide module, GlideCacheModule (the build runs no
 * Glide compiler): Glide finds this class by name, applies the module's options (its disk cache) and makes its
 * request managers the app's imageloader.GlideRequests, which imageloader.GlideFactory casts Glide.with(..) to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final GlideCacheModule appGlideModule = new GlideCacheModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
