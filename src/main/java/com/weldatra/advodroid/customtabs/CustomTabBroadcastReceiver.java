package com.weldatra.advodroid.customtabs;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CustomTabBroadcastReceiver {
    @Inject
    public ApiJobManagerHandler apiJobManager;

    @Inject
    public CacheManager cacheManager;

    @Inject
    public EventQueue eventQueue;

    @Inject
    public FeedRepository feedRepository;

    @Inject
    public CompositeDisposable mCompositeDisposable;
}
