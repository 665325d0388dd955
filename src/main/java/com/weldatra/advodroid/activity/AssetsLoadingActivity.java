package com.weldatra.advodroid.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import javax.inject.Inject;

public class AssetsLoadingActivity extends AppCompatActivity {
    @Inject
    public AdminService mAdminService;

    @Inject
    public FeedDataRepository mFeedRepository;
}
