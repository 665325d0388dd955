/*
 * Image picker that launches a gallery chooser or the camera, then routes each result through
 * processUri and on to a crop screen or straight to the processor. Request codes tie the steps
 * together in onActivityResult: 8761 is the gallery pick, 8762 the camera capture, 8763 the crop
 * and 8764 a shared stream. launchWithCrop sets cropType, which is read later when the crop intent
 * is built. mOutputFileUri carries the camera target from launch to result.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.io.File;

public class ImageContentPicker extends BaseContentPicker {

    public SubmitContentType contentType;
    /**
     * Default crop mode until launchWithCrop replaces it; the value is kept across launches.
     */
    public ApplicationConstants.CropType cropType = ApplicationConstants.CropType.CROP_ANY;

    public ImageContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context, SubmitContentType contentType) {
        super(messageHandler, contentPickerProcessor, context);
        this.contentType = contentType;
    }

    /**
     * The scanned path and Uri are ignored; the Uri captured when the result arrived is processed
     * instead.
     */
    private void onScanCompleted(Uri outputFileUri, String path, Uri uri) {
        selectExistingContent(outputFileUri);
    }

    @Override
    public void handleSelectedUri(Uri uri) {
        if (uri != null) {
            Uri photoUri = FileUtil.resolveUri(uri, mContext);
            if (FileUtil.isImage(photoUri)) {
                // MULTIIMAGE content skips cropping and goes straight to the processor. Other
                // content types go to the crop screen, whose result returns under 8763. The crop
                // intent gets the original Uri, not the resolved one used for the image check.
                if (contentType != SubmitContentType.MULTIIMAGE) {
                    Intent cropPhotoIntent = CropFragmentActivity.createIntent(mContext, uri, cropType);
                    mContentPickerProcessor.startActivityForResult(cropPhotoIntent, 8763);
                } else {
                    mContentPickerProcessor.onContentSelected(uri);
                }
            } else {
                reportError(R.string.wrong_content_type);
            }
        } else {
            reportError(R.string.could_not_retrieve_photo);
        }
    }

    @Override
    public void handleDownloadResult(Uri uri) {
        if (uri != null) {
            reportInfo(R.string.image_downloaded);
            handleSelectedUri(uri);
        } else {
            reportError(R.string.unable_to_download_image);
        }
    }

    @Override
    public void selectExistingContent(Uri result) {
        BehaviorAnalytics.trackEvent("ADV:Submit:SelectPhoto:ExistingPhoto:tap");
        super.processUri(result, SubmitContentType.IMAGE);
    }

    @Override
    public void launchPicker(boolean fromGallery) {
        Intent photoIntent = new Intent();
        if (fromGallery) {
            photoIntent.setType("image/*");
            photoIntent.setAction(Intent.ACTION_GET_CONTENT);
            photoIntent.addCategory(Intent.CATEGORY_OPENABLE);
            // Start the Intent
            mContentPickerProcessor.startActivityForResult(photoIntent, 8761);
        } else {
            // The millisecond timestamp keeps each capture's file name distinct. The Uri is kept
            // in mOutputFileUri for the 8762 result.
            String fileName = "user_photo_" + System.currentTimeMillis() + ".jpg";
            mOutputFileUri = Uri.fromFile(new File(FileUtil.getPhotoDirectory() + "/" + fileName));
            photoIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputFileUri);
            photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mContentPickerProcessor.startActivityForResult(photoIntent, 8762);
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == 8761) {
            Uri result = data.getData();
            // When no data Uri comes back, the action string is parsed as a Uri instead.
            if (result == null && data.getAction() != null) {
                result = Uri.parse(data.getAction());
            }
            selectExistingContent(result);
        } else if (requestCode == 8762) {
            if (mOutputFileUri != null) {
                // Copied to a final local so the asynchronous scan callback processes this
                // capture's Uri.
                final Uri outputFileUri = mOutputFileUri;
                scanFile(mOutputFileUri,
                        (path, uri) -> onScanCompleted(outputFileUri, path, uri));
            } else {
                reportError(R.string.could_not_retrieve_photo);
            }
        } else if (requestCode == 8763) {
            Bundle bundle = data.getExtras();
            Uri uri = bundle.getParcelable("croppedimageuri");
            if (uri == null) {
                reportError(R.string.could_not_crop_picture);
                // On a failed crop the error is shown, and the camera output Uri is still handed
                // on.
                mContentPickerProcessor.onContentSelected(mOutputFileUri);
            } else {
                mContentPickerProcessor.onContentSelected(uri);
            }
        } else if (requestCode == 8764) {
            // This key is the value of Intent.EXTRA_STREAM.
            String key = "android.intent.extra.STREAM";
            Bundle bundle = data.getExtras();
            Uri uri = (Uri) bundle.get(key);
            if (uri != null) {
                handleSelectedUri(uri);
            } else {
                reportError(R.string.could_not_retrieve_photo);
            }
        }
    }

    @Override
    public DownloadContentTask createDownloadTask() {
        // The handler forwards download messages to reportError and reportInfo, so download errors
        // are tracked in analytics like other errors.
        mDownloadContentTask = new DownloadContentTask(mContext,
                new MessageHandler() {
                    @Override
                    public void onError(int messageId) {
                        super.onError(messageId);
                        reportError(messageId);
                    }

                    @Override
                    public void onInfo(int messageId) {
                        super.onInfo(messageId);
                        reportInfo(messageId);
                    }
                },
                mContext.getString(R.string.downloading_image_), false, SubmitContentType.IMAGE);
        return mDownloadContentTask;
    }

    @Override
    public void launchWithCrop(boolean fromGallery, ApplicationConstants.CropType m_action) {
        // Stored before launching because handleSelectedUri reads it when the result arrives.
        cropType = m_action;
        launchPicker(fromGallery);
    }

    /**
     * Every error is shown through messageHandler and also logged as an analytics event.
     */
    public void reportError(int message) {
        messageHandler.onError(message);
        trackAnalytics("ADV:Submit:AddVideo:SelectVideo:error");
    }

    public void reportInfo(int message) {
        messageHandler.onInfo(message);
    }
}
