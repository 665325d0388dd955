/*
 * Static helpers that build Glide image requests from a loosely typed context and model. Each call
 * first resolves the context to a GlideRequests scope through getRequests. It then configures a
 * drawable or bitmap builder with placeholder, fallback, disk caching, cross-fade or caller
 * options, plus an optional listener. The loadInto methods finish a request by handing it to an
 * ImageView, while the others return the builder so callers can add options or choose a target
 * themselves.
 */
package com.weldatra.advodroid.imageloading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Abstraction class used for Image Loading
 */
public class GlideLoader {

    /**
     * Subclasses are tested before their parents so the most specific GlideApp.with overload wins:
     * an AppCompatActivity matches FragmentActivity rather than Activity, and an Activity matches
     * before the Context branch it would also satisfy. A null or unrecognised object fails every
     * instanceof test and reaches the exception.
     */
    public static GlideRequests getRequests(Object target) {
        if (target instanceof FragmentActivity) {
            return GlideApp.with((FragmentActivity) target);
        } else if (target instanceof View) {
            return GlideApp.with((View) target);
        } else if (target instanceof Fragment) {
            return GlideApp.with((Fragment) target);
        } else if (target instanceof android.app.Fragment) {
            return GlideApp.with((android.app.Fragment) target);
        } else if (target instanceof Activity) {
            return GlideApp.with((Activity) target);
        } else if (target instanceof Context) {
            return GlideApp.with((Context) target);
        }
        throw new IllegalArgumentException("Wrong Glide context");
    }

    /**
     * Passes 0 as size and no listener, so loadDrawable's placeholder and fallback both receive 0.
     */
    public static GlideRequest<Drawable> load(Object context, Object model) {
        return loadDrawable(context, model, 0, null);
    }

    public static GlideRequest<Drawable> loadWithSize(Object context, Object model, int size) {
        return loadDrawable(context, model, size, null);
    }

    public static GlideRequest<Drawable> loadWithListener(Object context, Object model, RequestListener<Drawable> listener) {
        return loadDrawable(context, model, 0, listener);
    }

    public static GlideRequest<Drawable> loadWithOptions(Object context, RequestOptions options, Object model, RequestListener<Drawable> listener) {
        return buildWithOptions(context, options, model, listener);
    }


    public static GlideRequest<Bitmap> loadBitmapWithListener(Object context, Object model, RequestListener<Bitmap> listener) {
        return loadBitmap(context, model, 0, listener);
    }

    /**
     * Unlike loadDrawable, this path sets no cross-fade, disk cache strategy or fallback.
     */
    public static GlideRequest<Bitmap> loadBitmap(Object context, Object model, int size, RequestListener<Bitmap> listener) {
        // The size goes through placeholder on the bitmap path as well.
        return getRequests(context).asBitmap().load(model).placeholder(size).addListener(toListener(listener));
    }

    /**
     * Size is passed to both placeholder and fallback, and the disk cache keeps only the transformed resource.
     * autoClone is called before those two, so they apply to a copy.
     */
    public static GlideRequest<Drawable> loadDrawable(Object context, Object model, int size, RequestListener<Drawable> listener) {
        // toListener returns its argument unchanged, so the null listener from load or
        // loadWithSize reaches addListener as null.
        return getRequests(context)
                .load(model)
                .transitionWith(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .autoClone()
                .placeholder(size)
                .fallback(size)
                .addListener(toListener(listener));
    }

    /**
     * Options are applied right after load; unlike loadDrawable, nothing here sets disk caching,
     * placeholder or fallback, so those come only from options or Glide's defaults.
     */
    public static GlideRequest<Drawable> buildWithOptions(Object context, RequestOptions options, Object model, RequestListener<Drawable> listener) {
        return getRequests(context)
                .load(model)
                .apply(options)
                .transitionWith(DrawableTransitionOptions.withCrossFade())
                .addListener(toListener(listener));
    }


    /**
     * into starts the load into imageView and returns the ViewTarget Glide made for it, which a
     * caller can keep to clear it later.
     */
    public static ViewTarget<ImageView, Drawable> loadIntoViewWithSize(Object context, String url, int size, ImageView imageView) {
        return loadWithSize(context, url, size)
                .into(imageView);
    }

    public static ViewTarget<ImageView, Drawable> loadIntoViewWithSizeAndListener(Object context, String url, int size, ImageView imageView, RequestListener<Drawable> listener) {
        return loadDrawable(context, url, size, listener)
                .into(imageView);
    }

    public static ViewTarget<ImageView, Drawable> loadIntoViewWithListener(Object context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        return loadWithListener(context, url, listener)
                .into(imageView);
    }

    /**
     * Goes through buildWithOptions, so the caller's options take the place of loadDrawable's
     * placeholder, fallback and disk cache settings.
     */
    public static ViewTarget<ImageView, Drawable> loadIntoWithOptions(Object context, RequestOptions options, String url, ImageView imageView, RequestListener<Drawable> listener) {
        return loadWithOptions(context, options, url, listener)
                .into(imageView);
    }

    public static ViewTarget<ImageView, Drawable> loadIntoView(Object context, String url, ImageView imageView) {
        return load(context, url)
                .into(imageView);
    }

    /**
     * resId is boxed to an Integer and passed on as a plain Object model, so it takes the same
     * drawable path as a URL.
     */
    public static GlideRequest<Drawable> loadResource(Object context, int resId) {
        return load(context, resId);
    }

    public static GlideRequest<Drawable> loadObjectWithListener(Object context, Object object, final RequestListener<Drawable> listener) {
        return loadWithListener(context, object, listener);
    }

    public static GlideRequest<Drawable> loadString(Object context, String s) {
        return load(context, s);
    }

    public static GlideRequest<Drawable> loadStringWithListener(Object context, String s, RequestListener<Drawable> listener) {
        return loadWithListener(context, s, listener);
    }

    /**
     * Both bitmap helpers pass size 0 and no listener to loadBitmap.
     */
    public static GlideRequest<Bitmap> loadBitmapUri(Object context, Uri uri) {
        return loadBitmapWithListener(context, uri, null);
    }

    public static GlideRequest<Bitmap> loadBitmapString(Object context, String uri) {
        return loadBitmapWithListener(context, uri, null);
    }

    /**
     * Returns its argument as is, including null; every builder here routes its listener through
     * it before addListener.
     */
    public static <T> RequestListener<T> toListener(RequestListener<T> listener) {
        return listener;
    }

    /**
     * The ImageView itself selects the request scope via the View branch of getRequests, then
     * clear cancels any load into it and releases its resource.
     */
    public static void clearImage(ImageView imageView) {
        getRequests(imageView).clear(imageView);
    }
}
