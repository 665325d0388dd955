package com.weldatra.advodroid.deeplinking;

import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class ContentDeepLinkDialogFragment extends DialogFragment {
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public FeedActivityService mFeedActivityService;
}
