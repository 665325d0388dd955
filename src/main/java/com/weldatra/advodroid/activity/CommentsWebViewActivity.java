/*
 * Shows a feed item's comments page in a web view, opened either through newIntent or as a deep
 * link. onCreate injects the job manager handler and then fills the item fields, reading saved
 * state when present and the intent otherwise. Only after that does it call the base onCreate.
 * loadContent builds the comments URL from those fields, sets the session cookie for it and loads
 * it with session headers. onSaveInstanceState writes the same keys that onCreate reads. On close,
 * a background job refetches the feed item, and the main screen is started first if few activities
 * remain.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.NetworkUtil;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.hfic.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@DeepLink()
public class CommentsWebViewActivity extends WebViewActivity {

    public String feedItemId;
    public String channelId;
    public String profileId;
    public String position;
    public boolean isDeepLink;
    public String location;
    /**
     * Encoded path of the launching intent's data, or "" when there is none. When it is not blank
     * it replaces the default "/{feedItemId}/comments" part of the URL, so it must begin with "/".
     */
    public String commentsUrl;


    /**
     * Sets neither "is_deep_link_flag" nor intent data, so an activity opened this way gets
     * isDeepLink false and an empty commentsUrl.
     */
    public static Intent newIntent(Context context, String feedItemId, String channelId,
                                   String profileId, String position, String location) {
        Intent intent = new Intent(context, CommentsWebViewActivity.class);
        intent.putExtra("feed_item_id", feedItemId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("position", position);
        intent.putExtra("location", location);
        return intent;
    }

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Override
    public void loadContent() {
        String commentUrl = buildCommentsUrl();
        String sessionId = StateManager.getSessionIdForContext(this);
        // A null URL (blank feedItemId) or a missing session closes the screen. The log shows only
        // whether the session id is empty, never its value.
        if (TextUtils.isEmpty(commentUrl)||TextUtils.isEmpty(sessionId)) {
            Timber.e("Empty param, finishing, commentUrl: %s, sessionId is empty: %s", commentUrl, TextUtils.isEmpty(sessionId));
            finish();
        } else {
            // The cookie is set before loading so that the page request and later requests to that
            // URL carry the session.
            CookieManager.getInstance().setCookie(commentUrl, "_sca_session_id=" + sessionId);
            webView.loadUrl(commentUrl, NetworkUtil.getSessionHeaders(this,sessionId));
        }

        // These toolbar styles are applied even on the path that has just called finish().
        toolbar.setSubtitleTextAppearance(this, R.style.WebViewToolbarSubtitleTextAppearance);
        toolbar.setTitleTextAppearance(this, R.style.WebViewToolbarTextAppearance);
    }

    @Override
    public void configureWebView() {
        super.configureWebView();
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public String buildCommentsUrl() {
        if (StringUtils.isNotBlank(feedItemId)) {
            StringBuilder urlBuilder = new StringBuilder();
            if(StringUtils.isNotBlank(commentsUrl)) {
                urlBuilder.append(StateManager.getBaseUrl(this)).append("/")
                        .append("contents").append(commentsUrl);

            }else{
                urlBuilder.append(StateManager.getBaseUrl(this)).append("/")
                        .append("contents").append("/")
                        .append(feedItemId).append("/").append("comments");

            }
            String url =  urlBuilder.toString();
            Map<String, String> params = new HashMap<>();
            // Profile and location go into the map even when they are null.
            params.put("location_data[profile_id]", profileId);
            params.put("location_data[location]", location);
            // The channel keys are added only when channelId is non-empty. The channel name comes
            // from the cache and is looked up by id.
            if(StringUtils.isNotEmpty(channelId)) {
                String channelName = CacheManager.getInstance().getChannelName(channelId);
                params.put("location_data[content_channel_id]", channelId);
                params.put("location_data[content_channel_name]", channelName);
            }
            return WebUtils.appendQueryParameters(url,params);
        }
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.comments);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that mApiJobManagerHandler is ready for onClose.
        WeldaTraApplication.getInstance()
            .getGraph().injectCommentsWebViewActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Once a saved state exists, it takes precedence over the intent for every field, so
            // values survive recreation.
            feedItemId = savedInstanceState == null ? intent.getStringExtra("feed_item_id") : savedInstanceState.getString("feed_item_id");
            channelId = savedInstanceState == null ? intent.getStringExtra("channel_id") : savedInstanceState.getString("channel_id");
            profileId = savedInstanceState == null ? intent.getStringExtra("profile_id") : savedInstanceState.getString("profile_id");
            position = savedInstanceState == null ? intent.getStringExtra("position") : savedInstanceState.getString("position");
            location = savedInstanceState == null ? intent.getStringExtra("location") : savedInstanceState.getString("location");
            isDeepLink = savedInstanceState == null ? intent.getBooleanExtra("is_deep_link_flag", false) : savedInstanceState.getBoolean("is_deep_link_flag");
            // Taken from the intent data's encoded path only on first creation. After recreation
            // it comes back from "comments_url".
            commentsUrl = savedInstanceState == null ? ( intent.getData() != null ? intent.getData().getEncodedPath():"" ) : savedInstanceState.getString("comments_url");
            // The base onCreate is reached only when an intent exists. Otherwise the activity
            // finishes without it.
            super.onCreate(savedInstanceState);
        } else {
            Timber.e("Empty intent, finishing");
            finish();
        }

    }
    @Override
    public int getCloseIconRes() {
        return R.drawable.close;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match those read in onCreate, so each field round-trips across recreation.
        outState.putBoolean("is_deep_link_flag", isDeepLink);
        outState.putString("feed_item_id", feedItemId);
        outState.putString("channel_id", channelId);
        outState.putString("position", position);
        outState.putString("profile_id", profileId);
        outState.putString("location", location);
        outState.putString("comments_url",commentsUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClose() {
        // When this is the only activity, for example one opened by a deep link, the main screen
        // is started so that closing does not leave the app empty.
        if (Util.getActivityCount() < 2) {
            startActivity(MainActivity.createClearTopIntent(this));
        }
        // Queues a background refetch of the item so that comment changes show up elsewhere.
        // feedItemId is passed as it stands.
        mApiJobManagerHandler.getJobManager().addJobInBackground(new FetchFeedItemJob(feedItemId));
        super.onClose();
    }
}
