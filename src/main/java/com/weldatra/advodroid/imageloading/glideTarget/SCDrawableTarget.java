/*
 * Adapts a Glide load to a fixed-size drawable consumer. The size given to the constructor is
 * reported straight back from getSize, and a finished drawable is handed to the subclass's
 * showDrawable. The lifecycle, placeholder, failure and callback-removal hooks are empty, and no
 * request is kept.
 */
package com.weldatra.advodroid.imageloading.glideTarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public abstract class SCDrawableTarget implements Target<Drawable> {
    /**
     * Pixel width and height passed unchanged to every SizeReadyCallback in getSize.
     */
    public final int width;
    public final int height;
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    public SCDrawableTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The transition is ignored and the resource goes straight to the subclass.
        showDrawable(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    abstract public void showDrawable(Drawable drawable);

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Answers at once with the stored size, so Glide can start decoding without waiting for
        // any view to be measured.
        cb.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {

    }

    @Override
    public void setRequest(Request request) {

    }

    @Override
    public Request getRequest() {
        return null;
    }
}
