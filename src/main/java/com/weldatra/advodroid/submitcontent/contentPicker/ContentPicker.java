package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;

/**
 * Picks one kind of content (image or video) from the gallery or the camera and hands the result
 * to its ContentPickerProcessor.
 */
public interface ContentPicker {
    /**
     * True opens the gallery, false the camera.
     */
    void launchPicker(boolean fromGallery);

    void launchWithCrop(boolean fromGallery, ApplicationConstants.CropType cropType);

    void onActivityResult(int requestCode, Intent data);

    void handleSelectedUri(Uri uri);

    void handleDownloadResult(Uri uri);

    void selectExistingContent(Uri result);

    DownloadContentTask createDownloadTask();
}
