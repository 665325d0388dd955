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
     * Takes the same arguments as RequestBuilder and hands them on unchanged.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Delegates to super and casts back, so chained calls keep the GlideRequest type.
     */
    @Override
    public GlideRequest<TranscodeType> r0(RequestListener<TranscodeType> listener) {
        return (GlideRequest)super.r0(listener);
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> baseRequestOptions) {
        return (GlideRequest)super.apply(baseRequestOptions);
    }

    /**
     * Exposes super.h() under the name autoClone.
     */
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest)super.h();
    }

    /**
     * Exposes super.i() under the name autoCloneUnlocked.
     */
    public GlideRequest<TranscodeType> autoCloneUnlocked() {
        return (GlideRequest)super.i();
    }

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
     * Exposes super.m() under the name cloneOptional.
     */
    public GlideRequest<TranscodeType> cloneOptional() {
        return (GlideRequest)super.m();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest)super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> o(int value) {
        return (GlideRequest)super.o(value);
    }

    @Override
    public GlideRequest<TranscodeType> p(int width) {
        return (GlideRequest)super.p(width);
    }

    /**
     * Exposes super.q() under the name cloneNoTransform.
     */
    public GlideRequest<TranscodeType> cloneNoTransform() {
        return (GlideRequest)super.q();
    }

    /**
     * Delegates to E0; GlideLoader attaches its listeners through this method.
     */
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequest)super.E0(listener);
    }

    @Override
    public GlideRequest<TranscodeType> F0(Drawable drawable) {
        return (GlideRequest)super.F0(drawable);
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
     * GlideLoader.loadBitmap calls this with a model of any type.
     */
    @Override
    public GlideRequest<TranscodeType> I0(Object object) {
        return (GlideRequest)super.I0(object);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest)super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> U() {
        return (GlideRequest)super.U();
    }

    @Override
    public GlideRequest<TranscodeType> V() {
        return (GlideRequest)super.V();
    }

    @Override
    public GlideRequest<TranscodeType> W() {
        return (GlideRequest)super.W();
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest)super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> a0(int value) {
        return (GlideRequest)super.a0(value);
    }

    @Override
    public GlideRequest<TranscodeType> b0(Drawable drawable) {
        return (GlideRequest)super.b0(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest)super.priority(priority);
    }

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
    public GlideRequest<TranscodeType> k0(boolean skipMemoryCache) {
        return (GlideRequest)super.k0(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> l0(Transformation<Bitmap> transformation) {
        return (GlideRequest)super.l0(transformation);
    }

    /**
     * Passes the given transformations straight to p0.
     */
    @Deprecated
    public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        return (GlideRequest)super.p0(transformations);
    }

    /**
     * Wraps transition so that a GlideRequest, not a RequestBuilder, comes back.
     */
    public GlideRequest<TranscodeType> transitionWith(TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest)super.transition(options);
    }

    @Override
    public GlideRequest<TranscodeType> q0(boolean b) {
        return (GlideRequest)super.q0(b);
    }
}
