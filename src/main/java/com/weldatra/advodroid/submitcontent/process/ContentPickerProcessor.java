package com.weldatra.advodroid.submitcontent.process;

import android.content.Intent;
import android.net.Uri;

/**
 * What the content picker hands back to its screen: an intent to start for a result, the picked
 * file (null when it could not be read), that picking was cancelled, that the member removed
 * the current content, or that a selection from the media grid is complete.
 */
public interface ContentPickerProcessor {
    void startActivityForResult(Intent intent, int requestCode);

    void onContentSelected(Uri uri);

    /**
     * These callbacks do nothing by default, so an implementer overrides only those it needs.
     */
    default void onCancelled() {
    }

    default void onContentRemoved() {
    }

    default void onSelectionCompleted() {
    }
}
