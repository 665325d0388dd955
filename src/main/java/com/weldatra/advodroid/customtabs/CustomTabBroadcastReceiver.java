package com.weldatra.advodroid.customtabs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * The app's side of links opened in a browser tab.
 */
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

    /**
     * Opens the url in the browser (the given browser package when there is one). Title, source
     * type and content id describe the tab for tracking; no tab toolbar is built here.
     */
    public static void openTab(String url, String title, String packageName, String sourceType, String contentId) {
        // The application context is used, and outside an activity NEW_TASK is required to start
        // one.
        Context context = WeldaTraApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A blank package leaves the choice of handler to the system.
        if (StringUtils.isNotBlank(packageName)) {
            intent.setPackage(packageName);
        }
        // No handler at all, or a named package that is not installed, is logged rather than
        // thrown.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No browser opens %s (%s, %s, %s)", url, title, sourceType, contentId);
        }
    }
}
