package com.weldatra.advodroid.assistant;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class AssistantContentActivity extends AppCompatActivity {
    @Inject
    public CacheManager cacheManager;
}
