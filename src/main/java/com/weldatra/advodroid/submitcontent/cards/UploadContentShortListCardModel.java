package com.weldatra.advodroid.submitcontent.cards;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * The card of content being uploaded: one row per upload.
 */
public class UploadContentShortListCardModel extends BaseObservable {
    /**
     * The list is final, so rows are added or removed in place and the list is never replaced.
     */
    public final List<UploadContentShortListCardDataModel> mItems = new ArrayList<>();
}
