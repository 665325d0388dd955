package com.weldatra.advodroid.submitcontent;

import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

/**
 * The retry, cancel and remove buttons of an uploading row.
 */
public interface UploadVideoClickHandler {

    void onRetryUploadingClick(View view, UploadContentShortListCardDataModel data);

    void onCancelUploadingClick(View view, UploadContentShortListCardDataModel data);

    void onRemoveFromUplodingListClick(View view, UploadContentShortListCardDataModel data);
}
