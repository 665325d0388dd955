package com.bumptech.glide;

import android.content.Context;

import com.weldatra.advodroid.imageloading.DefaultGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide's annotation processor generates it (Glide loads this class by
 * name): the options of DefaultGlideModule, and GlideRequests as the request managers.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final DefaultGlideModule appGlideModule;

    /**
     * The context is not used. Glide passes one when it creates this module.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new DefaultGlideModule();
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

    /**
     * An empty set means no library Glide module is excluded.
     */
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    /**
     * This method is package-private in Glide's base class, which is why this file sits in
     * com.bumptech.glide.
     */
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
