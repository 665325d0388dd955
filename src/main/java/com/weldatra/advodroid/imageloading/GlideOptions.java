package com.weldatra.advodroid.imageloading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Overrides RequestOptions so each chained call returns GlideOptions, keeping the type across the
 * chain.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        // Every override here only delegates to super and casts the result; the behaviour is the
        // parent's.
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions o(int value) {
        return (GlideOptions) super.o(value);
    }

    @Override
    public GlideOptions p(int value) {
        return (GlideOptions) super.p(value);
    }

    @Override
    public GlideOptions q() {
        return (GlideOptions) super.q();
    }

    @Override
    public GlideOptions T() {
        return (GlideOptions) super.T();
    }

    @Override
    public GlideOptions U() {
        return (GlideOptions) super.U();
    }

    @Override
    public GlideOptions V() {
        return (GlideOptions) super.V();
    }

    @Override
    public GlideOptions W() {
        return (GlideOptions) super.W();
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions a0(int value) {
        return (GlideOptions) super.a0(value);
    }

    @Override
    public GlideOptions b0(Drawable drawable) {
        return (GlideOptions) super.b0(drawable);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public GlideOptions sizeMultiplier(float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @Override
    public GlideOptions k0(boolean value) {
        return (GlideOptions) super.k0(value);
    }

    @Override
    public GlideOptions l0(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.l0(transformation);
    }

    @Override
    public GlideOptions q0(boolean value) {
        return (GlideOptions) super.q0(value);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    public GlideOptions h() {
        return (GlideOptions) super.h();
    }

    /**
     * Narrows the return type so clone() can be chained without a cast at the call site.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class<?> cls) {
        return (GlideOptions) super.decode(cls);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }
}
