/*
 * Turns taps on a feed card's image, title or source avatar into one shared open path. Each entry
 * point forwards to openFeedItem, which drops the tap when the event queue refuses it, stores the
 * item in the feed cache, picks the target screen from the item's publication state and content
 * type, and starts it from the activity given at construction. The channel, location and profile
 * ids fixed at construction travel with the intents. The injected fields are filled in the
 * constructor, so the queue is ready before any tap arrives.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Opens a feed item when its card is tapped: the member's draft (only their own lists hold drafts) in the composer
 * to edit, a note in the note screen, an image full screen,
 * anything else in the content screen. The item is put in the feed cache first, where those screens read it.
 */
public class BaseArticleCardClickHandler {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public CacheManager cacheManager;

    @Inject
    public ChannelRepository channelRepository;

    @Inject
    public EventQueue queue;

    public final Activity mActivity;
    public final String mChannelId;
    public final String mLocation;
    public final String mProfileId;
    public final CompositeDisposable mDisposables;

    public BaseArticleCardClickHandler(Activity activity, String channelId, String location, String profileId,
                                       CompositeDisposable disposables) {
        // Injection runs first, filling queue and the other injected fields before any click
        // method can read them.
        WeldaTraApplication.getInstance().getGraph().injectBaseArticleCardClickHandler(this);
        mActivity = activity;
        mChannelId = channelId;
        mLocation = location;
        mProfileId = profileId;
        mDisposables = disposables;
    }

    public void onCardClick(ImageView view, Feed feed, int position) {
        openFeedItem(feed, position);
    }

    public void onCardClicked(TextView view, Feed feed, int position) {
        openFeedItem(feed, position);
    }

    /**
     * The avatar belongs to the item's source, which has no screen of its own: the item opens.
     */
    public void onAvatarClicked(View view, Feed feed, Object avatarClickData) {
        // The avatar carries no list position, so -1 is passed and reaches the content screen as
        // the string "-1".
        openFeedItem(feed, -1);
    }

    private void openFeedItem(Feed feed, int position) {
        // A null item, or a card click the event queue does not allow now, ends the tap with
        // nothing cached or opened.
        if (feed == null || !queue.isAllowed(EventQueue.CARD_CLICK)) {
            return;
        }
        // Keyed by feed.getId(), the same id every intent but the image viewer's carries; a repeat
        // tap on the same item overwrites the entry.
        Cache.getInstance().getFeedCache().put(feed.getId(), feed);
        Intent intent;
        // Draft state is tested before content type, so a draft note or image opens in the
        // composer for editing; null attributes skip all three checks and land in the content
        // screen.
        if (feed.getAttributes() != null && "draft".equals(feed.getAttributes().getPublicationState())) {
            intent = new Intent(mActivity, SubmitContentActivity.class).putExtra("submit_action_type", "submit_action_type_edit")
                    .putExtra("feed_item_id", feed.getId());
        } else if (feed.getAttributes() != null && feed.getAttributes().getContentType() == SubmitContentType.NOTE) {
            intent = new Intent(mActivity, NoteActivity.class);
            intent.putExtra("feed_id", feed.getId());
        } else if (feed.getAttributes() != null && feed.getAttributes().getContentType() == SubmitContentType.IMAGE) {
            intent = new Intent(mActivity, SCImageViewer.class).putExtra("image_url", feed.getBackgroundImageUri())
                    .putExtra("profile_id", mProfileId);
        } else {
            // Position goes as its decimal string, e.g. 3 becomes "3".
            intent = FeedWebViewActivity.newIntent(mActivity, feed.getId(), mChannelId, mProfileId,
                    String.valueOf(position), mLocation, null, feed.getTitle(), feed.getLinkUrl());
        }
        mActivity.startActivity(intent);
    }
}
