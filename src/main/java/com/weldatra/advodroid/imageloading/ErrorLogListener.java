/*
 * Logs the model of each failed image load at debug level through Timber and otherwise does
 * nothing, leaving Glide's normal handling in place.
 */
package com.weldatra.advodroid.imageloading;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import timber.log.Timber;

/**
 * Listener class that implements RequestListener
 */
public class ErrorLogListener<T> implements RequestListener<T> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        // String.valueOf writes "null" when the model is null instead of throwing.
        Timber.d("Error loading image with url : %s", String.valueOf(model));
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
