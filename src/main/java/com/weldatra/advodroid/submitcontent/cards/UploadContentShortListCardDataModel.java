package com.weldatra.advodroid.submitcontent.cards;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.imageloading.GlideLoader;

/**
 * One upload in progress: its title and preview, the stage it is in, its progress and whether it
 * failed (a failed upload may be retried).
 */
public class UploadContentShortListCardDataModel extends BaseObservable {
    public final String mTitle;
    public final String mPreviewUri;
    public ApplicationConstants.SubmissionState mSubmissionState;
    public float mProgress;
    public boolean mError;

    public UploadContentShortListCardDataModel(String title, String previewUri, ApplicationConstants.SubmissionState submissionState) {
        mTitle = title;
        mPreviewUri = previewUri;
        mSubmissionState = submissionState;
    }

    public String getTitle() {
        return mTitle;
    }

    public ApplicationConstants.SubmissionState getSubmissionState() {
        return mSubmissionState;
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * The value is rounded and shown as is, so progress runs from 0 to 100: 42.5 shows "43%", but
     * 0.42 shows "0%".
     */
    public String getDisplayedProgress() {
        return Math.round(mProgress) + "%";
    }

    public boolean isError() {
        return mError;
    }

    /**
     * Only a failed upload offers a retry, so this follows the error flag.
     */
    public boolean isRepeatable() {
        return mError;
    }

    /**
     * Writing the public fields directly skips these notifications, and bound views keep the old
     * values.
     */
    public void setProgress(float progress) {
        mProgress = progress;
        notifyPropertyChanged(144);
        notifyPropertyChanged(62);
    }

    public void setError(boolean error) {
        mError = error;
        notifyPropertyChanged(71);
        notifyPropertyChanged(153);
    }

    public static void uploadingContentPreviewImage(ImageView imageView, UploadContentShortListCardDataModel model) {
        // With no model or no preview, nothing is loaded and the view keeps its current image.
        if (model != null && model.mPreviewUri != null) {
            GlideLoader.loadIntoView(imageView.getContext(), model.mPreviewUri, imageView);
        }
    }
}
