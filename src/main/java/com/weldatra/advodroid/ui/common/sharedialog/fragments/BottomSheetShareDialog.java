package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Inject;

public class BottomSheetShareDialog extends BottomSheetDialogFragment {
    @Inject
    public EventQueue mEventQueue;

    @Inject
    public ApiJobManagerHandler mNApiJobManagerHandler;

    @Inject
    public FeedsActionRepository mNFeedsActionRepository;
}
