/*
 * Turns a click on a shortlist preview card into an analytics event and a launch of the full
 * content list. onCardClick first asks the EventQueue whether a click is allowed. It then maps the
 * card's shortlist type to a content list type and an optional shortlist type. Finally it calls
 * trackClick and then startContentList.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.util.EventQueue;

/**
 * Click handler for shortlist preview cards
 */

public class ShortListCardModelClickHandler {

    public final CacheManager mCacheManager;
    public final EventQueue mEventQueue;
    /**
     * Sent with every tracked click as the location property.
     */
    public final String location;

    public ShortListCardModelClickHandler(CacheManager cacheManager, EventQueue eventQueue, String location) {
        mCacheManager = cacheManager;
        mEventQueue = eventQueue;
        this.location = location;
    }

    /**
     * Builds the ContentListActivity intent from the given types and profile id, with two null
     * arguments and an empty string in the fixed slots, and starts it from the passed context.
     */
    public final void startContentList(Context context, ApplicationConstants.ContentListType contentListType,
                                  ApplicationConstants.ShortListType shortListType, String profileId) {
        Intent contentListIntent =
                ContentListActivity.createIntent(context,
                        null,
                        null,
                        contentListType,
                        "",
                        profileId,
                        shortListType);
        context.startActivity(contentListIntent);
    }

    public void onCardClick(View view, ShortListCardModel shortListCardModel) {
        // Clicks the EventQueue rejects are dropped with no tracking and no navigation.
        if (!mEventQueue.isAllowed(EventQueue.CLICK)) {
            return;
        }
        ApplicationConstants.ContentListType type = null;
        ApplicationConstants.ShortListType shortListType = null;
        // Only BOOKMARK changes this name, so published, pending, archived, scheduled and draft
        // clicks are also tracked under the recent-activity name.
        String eventName = "ADV:RecentActivity:seeall";
        switch (shortListCardModel.getShortListType()) {
            case RECENT:
                type = ApplicationConstants.ContentListType.RECENT;
                shortListType = ApplicationConstants.ShortListType.RECENT;
                break;
            // BOOKMARK sets only the content list type, so shortListType reaches the intent as
            // null.
            case BOOKMARK:
                eventName = "ADV:Bookmarks:seeall";
                type = ApplicationConstants.ContentListType.BOOKMARK;
                break;
            // Every submission state shares SUBMISSION_SUMMARY and differs only in shortListType.
            case PUBLISHED:
                type = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.PUBLISHED;
                break;
            case PENDING:
                type = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.PENDING;
                break;
            case ARCHIVED:
                type = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.ARCHIVED;
                break;
            case SCHEDULED:
                type = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.SCHEDULED;
                break;
            case DRAFT:
                type = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.DRAFT;
                break;
        }
        // Any shortlist type not handled above leaves type null, so the click is ignored.
        if (type == null) {
            return;
        }

        // Tracking happens before navigation, and both use the card's profile id.
        trackClick(eventName, shortListCardModel.getProfileId());
        startContentList(view.getContext(), type, shortListType, shortListCardModel.getProfileId());
    }

    /**
     * Sends eventName with this handler's location and the given profile id as properties.
     */
    public final void trackClick(String eventName, String profileId) {
        BehaviorAnalytics.newBuilder()
                .putProperty("location", location)
                .putProperty("profile_id", profileId)
                .track(eventName);
    }

}
