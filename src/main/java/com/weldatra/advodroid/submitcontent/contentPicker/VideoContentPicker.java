/*
 * Video picker that launches either a gallery chooser limited to MP4 and 3GPP or the camera. It
 * checks the chosen file and sends it to the crop screen, then hands that screen's result to the
 * processor. Request codes link the steps in onActivityResult: 8765 is the gallery pick, 8766 the
 * camera capture and 8767 the crop result. Picks and captures both go through processUri, which
 * may download remote content first and then calls handleSelectedUri or handleDownloadResult.
 * mOutputFileUri carries the camera target from launch to result.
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
import com.weldatra.advodroid.util.Util;
import com.weldatra.hfic.android.googleplay.R;

import java.io.File;

public class VideoContentPicker extends BaseContentPicker {

    public VideoContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context) {
        super(messageHandler, contentPickerProcessor, context);
    }

    /**
     * Ignores the scanned values and reads mOutputFileUri, so the field must still hold the
     * capture target when the scan finishes.
     */
    private void onScanCompleted(String path, Uri uri) {
        selectExistingContent(mOutputFileUri);
    }

    @Override
    public void handleSelectedUri(Uri uri) {
        if (uri != null) {
            Uri videoUri = FileUtil.resolveUri(uri, mContext);
            // String.valueOf turns a null authority into the text null, so this test does not
            // throw on it. A Uri from the app's own authority is rebuilt as a path in the video
            // directory from its last segment, so a real file can be sized below.
            if (String.valueOf(videoUri.getAuthority()).contains("com.weldatra.hfic.android.googleplay")) {
                videoUri = Uri.parse(FileUtil.getVideoDirectory() + "/" + uri.getLastPathSegment());
            }
            File file = new File(videoUri.getPath());
            float videoSizeInMB = FileUtil.getFileSizeInMb(file);
            // Accepts only a file that the type check calls video and whose size is above zero; a
            // zero-size file is reported as the wrong content type.
            if (FileUtil.isVideo(videoUri) && videoSizeInMB > 0.0f) {
                Intent cropVideoIntent = new Intent(mContext, CropFragmentActivity.class);
                cropVideoIntent.putExtra("submit_content_type", SubmitContentType.VIDEO);
                cropVideoIntent.putExtra("videoUri", videoUri);
                mContentPickerProcessor.startActivityForResult(cropVideoIntent, 8767);
            } else {
                reportError(R.string.wrong_content_type);
            }
        } else {
            reportError(R.string.could_not_retrieve_video);
        }
    }

    @Override
    public void handleDownloadResult(Uri uri) {
        if (uri != null) {
            reportInfo(R.string.video_downloaded);
            handleSelectedUri(uri);
        } else {
            reportError(R.string.unable_to_download_video);
        }
    }

    @Override
    public void selectExistingContent(Uri result) {
        BehaviorAnalytics.trackEvent("ADV:Submit:AddVideo:SelectVideo:tap");
        super.processUri(result, SubmitContentType.VIDEO);
    }

    @Override
    public void launchPicker(boolean fromGallery) {
        Intent videoIntent = new Intent();
        if (fromGallery) {
            videoIntent.setType("video/*");
            videoIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/mp4", "video/3gpp"});
            videoIntent.setAction(Intent.ACTION_GET_CONTENT);
            videoIntent.addCategory(Intent.CATEGORY_OPENABLE);
            // Start the Intent
            mContentPickerProcessor.startActivityForResult(videoIntent, 8765);
        } else {
            String fileName = "user_video_" + System.currentTimeMillis() + ".mp4";
            // Depending on Util.useFileProvider, the camera gets either a provider Uri or a plain
            // file Uri; either way the file is named in the video directory.
            if (Util.useFileProvider()) {
                mOutputFileUri = Util.getFileProviderUri(new File(FileUtil.getVideoDirectory() + "/" + fileName));
            } else {
                mOutputFileUri = Uri.fromFile(new File(FileUtil.getVideoDirectory() + "/" + fileName));
            }
            videoIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputFileUri);
            videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mContentPickerProcessor.startActivityForResult(videoIntent, 8766);
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == 8765) {
            // A null data intent is reported as a failed retrieval instead of being processed.
            if (data != null) {
                Uri result = data.getData();
                selectExistingContent(result);
            } else {
                reportError(R.string.could_not_retrieve_video);
            }
        } else if (requestCode == 8767) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The crop screen returns its output under the videoUri extra, and that Uri goes
                // to the processor unchecked.
                Uri uri = bundle.getParcelable("videoUri");
                mContentPickerProcessor.onContentSelected(uri);
            } else {
                reportError(R.string.could_not_trim_video);
            }
        } else if (requestCode == 8766) {
            if (mOutputFileUri != null) {

                scanFile(mOutputFileUri,
                        (path, uri) -> onScanCompleted(path, uri));
            } else {
                reportError(R.string.could_not_retrieve_video);
            }
        }
    }

    @Override
    public DownloadContentTask createDownloadTask() {
        // Download messages are routed to reportError and reportInfo, so they are shown and
        // tracked like any other message.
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
                mContext.getString(R.string.downloading_video), false, SubmitContentType.VIDEO);
        return mDownloadContentTask;
    }

    @Override
    public void launchWithCrop(boolean fromGallery, ApplicationConstants.CropType cropType) {
        // The crop type is ignored; videos always go through the crop screen after selection.
        launchPicker(fromGallery);
    }

    public void reportError(int message) {
        messageHandler.onError(message);
        trackAnalytics("ADV:Submit:AddVideo:SelectVideo:error");
    }

    public void reportInfo(int message) {
        messageHandler.onInfo(message);
    }
}
