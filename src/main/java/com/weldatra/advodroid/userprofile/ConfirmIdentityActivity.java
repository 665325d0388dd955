package com.weldatra.advodroid.userprofile;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class ConfirmIdentityActivity extends AppCompatActivity {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public UserActionService mUserActionService;

    @Inject
    public ApiJobManagerHandler nApiJobManagerHandler;
}
