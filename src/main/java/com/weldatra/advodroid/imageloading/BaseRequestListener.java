/*
 * Turns Glide's two request callbacks into four empty hooks that subclasses override as needed. A
 * loaded resource triggers onResource, onSuccess, then onFinished, while a failure triggers
 * onFailure, then onFinished, so onFinished runs once either way.
 */
package com.weldatra.advodroid.imageloading;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener class that provides callbacks for loading and for any exceptions that result.
 */
public class BaseRequestListener<T> implements RequestListener<T> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onFailure();
        onFinished();
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResource(resource);
        onSuccess();
        onFinished();
        // Returning false lets Glide go on to set the resource on its target as usual.
        return false;
    }

    public void onFailure() {

    }

    public void onSuccess() {

    }

    public void onResource(T resource) {

    }

    public void onFinished() {

    }
}
