package com.weldatra.advodroid.userprofile.fragments;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import javax.inject.Inject;

public class UserProfileFragment extends Fragment {
    @Inject
    public ErrorHandler errorHandler;

    @Inject
    public ContentService mContentService;

    @Inject
    public ProfileRepository mProfileRepository;

    @Inject
    public UserActionService mUserActionService;

    @Inject
    public CacheManager mCacheManager;
}
