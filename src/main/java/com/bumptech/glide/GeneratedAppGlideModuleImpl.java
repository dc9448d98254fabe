package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import imageloader.GlideRequests;

/**
 * What Glide's annotation processor generates for the app's Glide module (the build runs no Glide compiler):
 * Glide finds this class by name and makes its request managers the app's imageloader.GlideRequests, which
 * imageloader.GlideFactory casts Glide.with(..) to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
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
