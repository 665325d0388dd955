package com.weldatra.advodroid.submitcontent;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class SubmitContentActivity extends AppCompatActivity {
    @Inject
    public CacheManager mCacheManager;
}
