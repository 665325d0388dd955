/*
 * Collects the options of one media selection. The constructor fixes the picker builder, the
 * allowed MIME types and the exclusivity flag, then registers the new instance as the static
 * current one. The last creator constructed is what current() returns until another is built. Each
 * setter stores one option and returns this, so options are set in a chain after construction, and
 * fields left unset keep their defaults.
 */
package com.weldatra.advodroid.mediaPicker;

import com.weldatra.advodroid.analytics.MediaPickerAnalytics;
import com.weldatra.advodroid.mediaPicker.engine.impl.GlideEngine;
import com.weldatra.advodroid.mediaPicker.internal.entity.CaptureStrategy;
import com.weldatra.advodroid.submitcontent.stickers.StickersHandler;

import java.util.Set;

/**
 * The options of the next media selection, set fluently. The newest creator is the one the
 * selection screen reads (current()).
 */
public final class SelectionCreator {
    /**
     * Replaced by every constructor call and never cleared, so current() returns null only before
     * the first creator is built.
     */
    private static SelectionCreator current;

    public final MediaPickerBuilder mediaPicker;
    public final Set<MimeType> mimeTypes;
    public final boolean mediaTypeExclusive;
    public boolean countable;
    public boolean captureEnabled;
    public CaptureStrategy captureStrategy;
    /**
     * Defaults: one item selectable, thumbnails at half scale, orientation 0, and a new
     * GlideEngine for each creator. The boolean options start false, and the other references
     * start null until set.
     */
    public int maxSelectable = 1;
    public int orientation;
    public float thumbnailScale = 0.5f;
    public GlideEngine imageEngine = new GlideEngine();
    public boolean videoEnabled;
    public boolean previewEnabled;
    public boolean showAlbums;
    public boolean safeUriHandling;
    public boolean visualEffectsEnabled;
    public MediaPickerAnalytics analytics;
    public StickersHandler stickersHandler;

    public SelectionCreator(MediaPickerBuilder mediaPicker, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mediaPicker = mediaPicker;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
        // Registration is the last step of the constructor, after the final fields are assigned. A
        // creator returned by current() therefore already has its builder, MIME types and
        // exclusivity flag.
        current = this;
    }

    public static SelectionCreator current() {
        return current;
    }

    public SelectionCreator setCountable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator setCaptureEnabled(boolean captureEnabled) {
        this.captureEnabled = captureEnabled;
        return this;
    }

    public SelectionCreator setCaptureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /**
     * The value is stored as given; 0 or a negative number is not rejected here.
     */
    public SelectionCreator setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator setThumbnailScale(float thumbnailScale) {
        this.thumbnailScale = thumbnailScale;
        return this;
    }

    public SelectionCreator setImageEngine(GlideEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
        return this;
    }

    public SelectionCreator setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
        return this;
    }

    public SelectionCreator setShowAlbums(boolean showAlbums) {
        this.showAlbums = showAlbums;
        return this;
    }

    public SelectionCreator setSafeUriHandling(boolean safeUriHandling) {
        this.safeUriHandling = safeUriHandling;
        return this;
    }

    public SelectionCreator setVisualEffectsEnabled(boolean visualEffectsEnabled) {
        this.visualEffectsEnabled = visualEffectsEnabled;
        return this;
    }

    public SelectionCreator setAnalytics(MediaPickerAnalytics analytics) {
        this.analytics = analytics;
        return this;
    }

    public SelectionCreator setStickersHandler(StickersHandler stickersHandler) {
        this.stickersHandler = stickersHandler;
        return this;
    }
}
