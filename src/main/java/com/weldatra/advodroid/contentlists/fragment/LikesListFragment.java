package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;

import javax.inject.Inject;

public class LikesListFragment extends BaseContentListFragment {
    @Inject
    public ContentService contentService;
}
