package com.weldatra.advodroid.submitcontent.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPicker;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;
import com.weldatra.advodroid.submitcontent.contentPicker.MessageHandler;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * Holds the picker for the current content type and routes launches and results to it; the last
 * error a picker reported is kept for the screen to show.
 */
public class ContentPickerManager {
    @Inject
    public ContentPickerFactory contentPickerFactory;

    private final Context context;
    private final ContentPickerProcessor processor;
    private ContentPicker contentPicker;
    /**
     * This is used until a picker reports an error; after that the last reported message id stays.
     */
    private int errorMessage = R.string.error_loading_image;

    private final MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void onError(int message) {
            super.onError(message);
            errorMessage = message;
        }
    };

    public ContentPickerManager(Context context, ContentPickerProcessor processor) {
        // Injection comes first, because setContentType needs contentPickerFactory.
        WeldaTraApplication.getInstance().getGraph().injectContentPickerManager(this);
        this.context = context;
        this.processor = processor;
    }

    public void setContentType(SubmitContentType contentType) {
        // This must run before any launch or result, because contentPicker is null until then.
        // Each call replaces the picker with one for the new type.
        contentPicker = contentPickerFactory.create(contentType, messageHandler, processor, context);
    }

    public void launchCamera() {
        contentPicker.launchPicker(false);
    }

    public void launchPicker() {
        contentPicker.launchPicker(true);
    }

    public ContentPicker getMediaHandler() {
        return contentPicker;
    }

    public int getErrorMessage() {
        return errorMessage;
    }

    /**
     * A result other than OK counts as cancelled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is passed on only for OK. Any other result, from any request, reaches the
        // processor as onCancelled.
        if (resultCode == Activity.RESULT_OK) {
            contentPicker.onActivityResult(requestCode, data);
        } else {
            processor.onCancelled();
        }
    }

    /**
     * Lets the member choose the gallery or the camera, and, when there is content already,
     * removing it.
     */
    public void showPicker(boolean hasContent, ApplicationConstants.CropType cropType) {
        // The option order fixes the indexes used below: 0 is the gallery, 1 the camera, and 2 is
        // removal, which exists only with content.
        String[] options = hasContent
                ? new String[]{context.getString(R.string.choose_from_gallery), context.getString(R.string.take_photo),
                context.getString(R.string.remove_photo)}
                : new String[]{context.getString(R.string.choose_from_gallery), context.getString(R.string.take_photo)};
        new AlertDialog.Builder(context)
                .setItems(options, (dialog, which) -> {
                    if (which == 2) {
                        processor.onContentRemoved();
                    } else {
                        // Index 0 passes true for the gallery; index 1 passes false for the
                        // camera.
                        contentPicker.launchWithCrop(which == 0, cropType);
                    }
                })
                .show();
    }

    /**
     * The media grid is closed; its selection goes straight to the screen (this build has no
     * preview step, request 23, in between).
     */
    public void onSelectionCompleted() {
        processor.onSelectionCompleted();
    }
}
