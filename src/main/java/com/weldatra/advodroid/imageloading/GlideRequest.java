/*
 * A RequestBuilder subclass whose methods call the matching super method and cast the result back
 * to GlideRequest. This lets every option setter and load call chain without losing the subtype
 * that GlideLoader returns. The raw casts succeed while super returns this builder or a clone of
 * it, since a clone keeps its runtime class.
 */
package com.weldatra.advodroid.imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * {@link RequestBuilder} whose builder methods return GlideRequest.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Hands all four arguments to RequestBuilder unchanged; transcodeClass fixes what the finished
     * request yields, such as Drawable or Bitmap.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Appends to the listeners already on the request, so each one added receives the callbacks.
     */
    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequest)super.addListener(listener);
    }

    /**
     * Merges the given options into this request's own; setters called afterwards can still
     * override them.
     */
    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> baseRequestOptions) {
        return (GlideRequest)super.apply(baseRequestOptions);
    }

    /**
     * After this, further option setters act on a copy, so a builder kept by a caller keeps its
     * earlier settings.
     */
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest)super.autoClone();
    }

    /**
     * Exposes super.circleCrop() under the name autoCloneUnlocked.
     */
    public GlideRequest<TranscodeType> autoCloneUnlocked() {
        return (GlideRequest)super.circleCrop();
    }

    /**
     * Copies the builder with its options, so a reused request can be changed without touching the
     * original.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest)super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> cls) {
        return (GlideRequest)super.decode(cls);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest)super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Exposes super.dontTransform() under the name cloneOptional.
     */
    public GlideRequest<TranscodeType> cloneOptional() {
        return (GlideRequest)super.dontTransform();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest)super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> error(int value) {
        return (GlideRequest)super.error(value);
    }

    /**
     * The int, named width here, goes straight to fallback as given; loadDrawable passes its size
     * argument into it.
     */
    @Override
    public GlideRequest<TranscodeType> fallback(int width) {
        return (GlideRequest)super.fallback(width);
    }

    /**
     * Exposes super.fitCenter() under the name cloneNoTransform.
     */
    public GlideRequest<TranscodeType> cloneNoTransform() {
        return (GlideRequest)super.fitCenter();
    }

    /**
     * Delegates to listener, which replaces any listeners set before; GlideLoader uses addListener.
     */
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequest)super.listener(listener);
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest)super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer integer) {
        return (GlideRequest)super.load(integer);
    }

    /**
     * GlideLoader's helpers type their model as Object, so their calls resolve to this overload
     * even for a String or Integer.
     */
    @Override
    public GlideRequest<TranscodeType> load(Object object) {
        return (GlideRequest)super.load(object);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest)super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest)super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest)super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest)super.optionalFitCenter();
    }

    /**
     * Sets a fixed width and height for the load in place of the target's measured size.
     */
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest)super.override(width, height);
    }

    /**
     * loadDrawable and loadBitmap pass their size argument here as the int value.
     */
    @Override
    public GlideRequest<TranscodeType> placeholder(int value) {
        return (GlideRequest)super.placeholder(value);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest)super.placeholder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest)super.priority(priority);
    }

    /**
     * Stores one typed option value on the request, keyed by the Option object.
     */
    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequest)super.set(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        return (GlideRequest)super.signature(key);
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float value) {
        return (GlideRequest)super.sizeMultiplier(value);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequest)super.transform(transformation);
    }

    /**
     * Passes the given transformations straight to transforms.
     */
    @Deprecated
    public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        return (GlideRequest)super.transforms(transformations);
    }

    /**
     * Not an override: it exposes transition under this name and returns GlideRequest; GlideLoader
     * uses it for the cross-fade.
     */
    public GlideRequest<TranscodeType> transitionWith(TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest)super.transition(options);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean b) {
        return (GlideRequest)super.useAnimationPool(b);
    }
}
