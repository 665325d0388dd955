/*
 * Displays a feed item's content in a web view. The content is one of a welcome-video HTML block,
 * a hosted or embedded video, a session-authenticated internal page, or a plain target URL.
 * onCreate reads the identifiers, binds the layout, and takes the Feed from the in-memory cache.
 * It then builds the bottom action bar, injects the repository and observes the item's live data,
 * so that feed and the action bar follow database updates. Article scrolling is tracked through
 * the nested web view, and onStop reports scroll depth and read time. The acknowledge button is
 * styled once the reader reaches the end, and its failure events arrive over the event bus while
 * the activity is resumed.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Navigation;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.customviews.NestedWebView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.databinding.FeedWebViewViewModel;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.NetworkUtil;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FeedWebViewActivity extends WebViewActivity {

    @Inject
    public FeedDataRepository mFeedRepository;


    /**
     * Stays null when opened with only HTML, title and URL extras or when the cache has no entry.
     * The getters below then fall back to the intent extras.
     */
    public Feed feed = null;

    public String feedId;
    public String channelId;
    public String profileId;
    public String position;
    public String location;
    public String defaultText = "";
    /**
     * Set by loadContent and cleared at the end of every onResume, so onResume reloads the welcome
     * video only when loadContent did not run just before it.
     */
    public boolean isContentLoaded;
    /**
     * True only for the two video branches of loadContent. onStop then calls onVideoContentStopped
     * to pair with the earlier onVideoContentStarted.
     */
    public boolean isSpecialContent;
    public FeedWebViewViewModel binding;
    /**
     * Set in onCreate. onStop reports whole seconds elapsed since then as read time.
     */
    public long startTime;
    /**
     * Counts mostly-vertical overscroll events on articles. It is reported with scroll depth in
     * onStop.
     */
    public int interactionCount = 0;
    /**
     * Largest scrollY seen in overscroll callbacks. Zero means the reader never scrolled.
     */
    public int maxScrollY;

    public static Intent newIntent(Context context, String feedId, String channelId,
                                   String profileId, String position, String location,
                                   String html, String title, String url) {
        Intent intent = new Intent(context, FeedWebViewActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("extra_html", html);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("position", position);
        intent.putExtra("location", location);
        return intent;
    }

    public static Feed getFeed(FeedWebViewActivity feedWebViewActivity) {
        return feedWebViewActivity.feed;
    }

    @Override
    public int getWebViewId() {
        // Reads feed, so the welcome-video id is returned only after loadFeedFromCache has run.
        return isWelcomeVideo(getInternalContent()) ? R.id.specialWebView : super.getWebViewId();
    }

    @Override
    public int getRequestCode(){
        return 1100;
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Opened with only HTML or a URL (no cached item), there is no feed to acknowledge.
                if(getFeed(FeedWebViewActivity.this) != null && getFeed(FeedWebViewActivity.this).enableAcknowledgeButton()){
                // Handles content that already fits on screen: it cannot be scrolled to its end,
                // so onScrolledToEnd would never enable the button.
                if (webView instanceof NestedWebView && webView.getContentHeight() <= webView.getHeight())
                    refreshAcknowledgeButton(FeedWebViewActivity.this);

                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onLoadError();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                onLoadError();
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                onLoadError();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                boolean urlHandled = WebUtils.handleUrl(FeedWebViewActivity.this, url);
                final String currentPage = StringUtils.replacePattern(url, "\\?.*$", "");
                boolean isSameUrl = StringUtils.startsWith(currentPage, StringUtils.replacePattern(
                        FeedWebViewActivity.this.getInternalContentUrl(), "\\?.*$", ""));
                if (!urlHandled && !isSameUrl) {
                    // A link that WebUtils did not handle and that leaves the internal page is
                    // opened as an external navigation action.
                    Navigation navigation = new Navigation(url, "external", "");
                    Action action = new Action("navigation", navigation, null);
                    IActionNavigator.navigate(FeedWebViewActivity.this, action,"");
                    // Without an internal content url the link is handed off and this activity closes.
                    if (FeedWebViewActivity.this.getInternalContentUrl() == null) {
                        finish();
                    }

                    // Returning true stops the web view from loading the URL itself.
                    urlHandled = true;
                }
                return urlHandled;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                onLoadError();
                super.onReceivedError(view, request, error);
            }
        };
    }

    @Override
    public void loadContent() {
        isContentLoaded = true;
        isSpecialContent = false;
        String url = getInternalContentUrl();
        String headerContent = getInternalContent();
        final String targetUrl = getTargetUrl();
        final String sessionId = getAccessToken();
        // The branches are tried in order: welcome video, feed video, session page, target URL.
        // The first that matches wins.
        if (isWelcomeVideo(headerContent)) {
            Util.onVideoContentStarted();
            isSpecialContent = true;
            binding.webview.setVisibility(View.GONE);
            binding.specialWebView.setVisibility(View.VISIBLE);
            webView.loadData(headerContent, "text/html", "utf-8");
        } else if (StringUtils.equals(getFeedType(), "content_video") && !TextUtils.isEmpty(url)) {
            // Feed is non-null here because getFeedType returns "" without it. Vimeo and Kaltura
            // sources load by URL; all others load their embed HTML.
            if (StringUtils.containsIgnoreCase(feed.getAttributes().getVideo().getSource_type(), "vimeo") || StringUtils.containsIgnoreCase(feed.getAttributes().getVideo().getSource_type(), "kaltura"))
                webView.loadUrl(feed.getAttributes().getVideo().getUrl(), NetworkUtil.getDefaultHeaders(this));
            else {
                webView.loadData(feed.getAttributes().getVideo().getEmbed_html(), "text/html", "utf-8");
            }
            isSpecialContent = true;
            Util.onVideoContentStarted();
        } else if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(sessionId)) {
            url = WebUtils.prepareUrl(url);
            webView.loadUrl(url, NetworkUtil.getSessionHeaders(this, sessionId));
        } else if (!TextUtils.isEmpty(targetUrl)) {
            webView.loadUrl(targetUrl, NetworkUtil.getDefaultHeaders(this));
        } else {
            // The code after this still runs, but with a null feed the scroll and acknowledge
            // setup below is skipped.
            finish();
        }

        toolbar.setSubtitleTextAppearance(this, R.style.WebViewToolbarSubtitleTextAppearance);
        toolbar.setTitleTextAppearance(this, R.style.WebViewToolbarTextAppearance);
        if (webView instanceof NestedWebView && feed != null) {
            if (feed.getAttributes().getContentType() == SubmitContentType.ARTICLE) {
                ((NestedWebView) webView).setNestedOverScrollCallback(new NestedWebView.NestedOverScrollCallback() {
                    @Override
                    public void onOverScrolled(int scrollX, int scrollY, int clampedX, int clampedY) {
                        // Counts an event only when horizontal overscroll stays within 5 px of
                        // clamping and vertical overscroll is more than 10 px past it. Example:
                        // scrollY 500 with clampedY 480 differs by 20, so it counts.
                        if (Math.abs(scrollX - clampedX) < 5 && Math.abs(scrollY - clampedY) > 10) {
                            interactionCount++;
                        }
                        maxScrollY = Math.max(scrollY, maxScrollY);
                    }

                    @Override
                    public void onScrolledToEnd() {
                        if (FeedWebViewActivity.this.getFeed(FeedWebViewActivity.this) != null &&
                                FeedWebViewActivity.this.getFeed(FeedWebViewActivity.this).showAcknowledgeButton() &&
                                getFeed(FeedWebViewActivity.this).enableAcknowledgeButton()) {
                            refreshAcknowledgeButton(FeedWebViewActivity.this);
                        }
                    }
                });
            }
            // The event bus subscription exists only while the acknowledge button is shown.
            // onPause unregisters it on every pause and onResume registers it again.
            if (feed.showAcknowledgeButton()) {
                EventBus.getDefault().register(this);
                binding.webBottomExtra.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void loadFeedFromCache() {
        // Does nothing if a feed is already set or there is no id. A cache miss leaves feed null.
        if (feed != null || feedId == null)
            return;
        feed = (Feed) Cache.getInstance().getFeedCache().get(feedId);
    }

    public final String getFeedType() {
        // "" makes every type comparison fail when there is no feed.
        return feed != null ? feed.getType() : "";
    }

    public String getInternalContent() {
        return feed == null ? getIntent().getStringExtra("extra_html") : feed.getInternalContent();
    }

    public String getInternalContentUrl() {
        return feed == null ? null : feed.getInternalContentUrl();
    }

    public String getTargetUrl() {
        if (feed == null) {
            return getIntent().getStringExtra("extra_url");
        }

        // An empty link URL falls back to the background image URI.
        return !TextUtils.isEmpty(feed.getLinkUrl()) ? feed.getLinkUrl() : feed.getBackgroundImageUri();
    }

    public final boolean isWelcomeVideo(final String headerContent) {
        // Needs both the welcome_video type (case ignored) and non-blank HTML. A blank block is
        // loaded through the other branches.
        return StringUtils.equalsIgnoreCase(getFeedType(), "welcome_video") && StringUtils.isNotBlank(headerContent);
    }

    public final void onLoadError() {

    }

    // Re-enables and restyles the acknowledge button.
    public static void refreshAcknowledgeButton(FeedWebViewActivity feedWebViewActivity) {
        feedWebViewActivity.styleAcknowledgeButton();
    }

    // Set the color and other settings of Acknowledge button
    public final void styleAcknowledgeButton() {
        // MULTIPLY tints the existing background with the primary colour. A button without a
        // background still gets its text, label and enabled state set.
        Drawable acknowledgeBg = binding.bottomactionbar.acknowledgeButton.getBackground();
        if (acknowledgeBg != null) {
            int color = AssetManager.getPrimaryColor(this);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
            acknowledgeBg.setColorFilter(filter);
            binding.bottomactionbar.acknowledgeButton.setBackground(acknowledgeBg);

        }
        binding.bottomactionbar.acknowledgeButton.setTextColor(getResources().getColor(R.color.white));
        // The label is read from the feed's acknowledgement, so feed must be non-null when this is
        // called.
        binding.bottomactionbar.acknowledgeButton.setText(feed.getAttributes().getAcknowledgement().getLabel());
        binding.bottomactionbar.acknowledgeButton.setClickable(true);
        binding.bottomactionbar.acknowledgeButton.setEnabled(true);
    }


    @Override
    public int getCloseIconRes() {
        return R.drawable.close;
    }

    @Override
    public String getToolbarTitle() {
        return feed == null ? getIntent().getStringExtra("extra_title") : feed.getTitle();
    }

    @Override
    public String getContentHost() {
        return feed == null ? null : feed.getContentHost();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state, when present, overrides the intent for these five fields. The HTML, title
        // and URL extras are read from the intent each time.
        feedId = savedInstanceState == null ? getIntent().getStringExtra("feed_id") : savedInstanceState.getString("feed_id");
        channelId = savedInstanceState == null ? getIntent().getStringExtra("channel_id") : savedInstanceState.getString("channel_id");
        profileId = savedInstanceState == null ? getIntent().getStringExtra("profile_id") : savedInstanceState.getString("profile_id");
        position = savedInstanceState == null ? getIntent().getStringExtra("position") : savedInstanceState.getString("position");
        location = savedInstanceState == null ? getIntent().getStringExtra("location") : savedInstanceState.getString("location");

        // The binding must exist before the action bar is attached, and before loadContent and
        // styleAcknowledgeButton use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_webview);
        loadFeedFromCache();

        ScBottomActionBar mScActionBar = new ScBottomActionBar();
        // The welcome video shows the action bar without a feed item.
        mScActionBar.setFeedItem(isWelcomeVideo(getInternalContent()) ? null : feed);
        mScActionBar.setHideTranslate(true);
        int pos = 0;
        // A null or non-numeric position raises NumberFormatException, which leaves pos at 0.
        try {
            pos = Integer.valueOf(position);
        } catch (NumberFormatException e) {
            Timber.e("onCreate: position error");
        }
        mScActionBar.setPosition(pos);
        mScActionBar.setReactionCounts(FeedDataUtil.getLikeCount(feed));
        mScActionBar.setIconColor(ContextCompat.getColor(this, R.color.black));
        mScActionBar.setIconMuteColor(ContextCompat.getColor(this, R.color.black_10_fade));
        mScActionBar.setShowAcknowledgeButton(feed == null ? false : feed.showAcknowledgeButton());
        SCActionClickHandler scActionClickHandler = new SCActionClickHandler(channelId, location, profileId, true, mCompositeDisposable);
        binding.setActionBar(mScActionBar);
        binding.setClickHandler(scActionClickHandler);

        // Injection must come before the repository is used on the next lines.
        WeldaTraApplication.getInstance()
                .getGraph().injectFeedWebViewActivity(this);

        if (!isWelcomeVideo(getInternalContent()) && feed != null) {
            // The observer is tied to this activity's lifecycle. The lambda's feed parameter is
            // the fresh database item, not the field.
            mFeedRepository.getFeedLiveData(feed.getFeedItemId()).observe(this,
                    (Feed feed) -> bindFeed(mScActionBar, feed));
        }
        startTime = System.currentTimeMillis();

        super.onCreate(savedInstanceState);
    }

    // Updates the action bar with the latest feed item from the repository
    private void bindFeed(ScBottomActionBar actionBar, Feed dbFeedItem) {
        // A null emission is ignored and the current feed is kept. Otherwise the field and the
        // action bar both switch to the database item.
        if (dbFeedItem != null) {
            feed = dbFeedItem;
            actionBar.setFeedItem(dbFeedItem);
            binding.setActionBar(actionBar);
        }
    }

    @Override
    public void onDestroy() {
        // The whole feed cache is cleared, not just this item, so the next screen reloads from its
        // source; kept through a configuration change, as the screen made again reads its item there.
        if (!isChangingConfigurations())
            Cache.getInstance().getFeedCache().evictAll();
        super.onDestroy();
    }

    // On a failed to-do assistant event, shows an error and restyles the acknowledge button
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssistantEvent<Boolean> apiEvent) {
        if (apiEvent.type == AssistantEvent.EventType.TODO) {
            if (!apiEvent.result) {
                ToastUtil.show(R.string.api_404_error);
                styleAcknowledgeButton();
            }
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers again after the unregister done in onPause, but only when the button applies.
        // The isRegistered check prevents a second registration.
        if (feed != null && feed.showAcknowledgeButton() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads the welcome-video HTML when returning to the screen without a fresh loadContent.
        if (!isContentLoaded) {
            String headerContent = getInternalContent();
            if (isWelcomeVideo(headerContent)) {
                webView.loadData(headerContent, "text/html", "utf-8");
            }
        }
        isContentLoaded = false;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The HTML, title and URL extras are not saved; after recreation they are read again from
        // the intent.
        outState.putString("feed_id", feedId);
        outState.putString("channel_id", channelId);
        outState.putString("position", position);
        outState.putString("profile_id", profileId);
        outState.putString("location", location);
        super.onSaveInstanceState(outState);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows a menu, but no items are added to it.
        return true;
    }

    @Override
    public void onStop() {
        if (isSpecialContent) {
            Util.onVideoContentStopped();
        }


        if (feed != null && feed.getAttributes().getContentType() == SubmitContentType.ARTICLE) {
            // Converts content height from CSS pixels to screen pixels using density and vertical
            // scale.
            float scrollRange = webView.getContentHeight() * getResources().getDisplayMetrics().density * webView.getScaleY();
            float top, bottom;
            // Example with density 2, contentHeight 1000 and view height 800, giving scrollRange
            // 2000. With maxScrollY 1200, bottom is 1198 and the ratio of about 1.002 is capped to
            // give "0-100". With no scroll, 800/2000 gives "0-40".
            if (maxScrollY > 0) {
                top = Math.max(webView.getScrollY(), maxScrollY);
                bottom =  scrollRange- webView.getHeight() - getResources().getDisplayMetrics().density;
            } else {
                top = webView.getHeight();
                bottom = scrollRange;
            }

            float percent = 100 * Math.min(top / bottom, (float) 1);
            String progress = "0-" + Math.round(percent);
            CommonTrackingUtil.trackScrollDepth(feedId, progress, interactionCount);
            // Integer division gives whole seconds, so 2999 ms is reported as 2.
            long readTime = (System.currentTimeMillis() - startTime) / 1000;
            CommonTrackingUtil.trackReadTime(feedId, readTime);

        }

        super.onStop();
    }
}
