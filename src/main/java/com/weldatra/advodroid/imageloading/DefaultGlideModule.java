package com.weldatra.advodroid.imageloading;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * This class allows to edit default configuration parameters in one place.
 */
public class DefaultGlideModule extends AppGlideModule {

    /**
     * Memory cache size: 1024 * 1024 * 10 = 10,485,760 bytes (10 MiB), in place of Glide's default
     * sizing.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        int memoryCacheSizeBytes = 1024 * 1024 * 10;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
    }
}
