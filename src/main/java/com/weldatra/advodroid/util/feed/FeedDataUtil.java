/*
 * Stamps feed items from the network with the local fields the app needs: cache flag, featured
 * flag, program id, publish time, filter type, item id, channel and a primary key. initFeedItems
 * reads the program id once from app state and runs initFeedItem on each item in place, returning
 * the same list. The like helpers read a count with a zero fallback and move it by one when the
 * like state flips.
 */
package com.weldatra.advodroid.util.feed;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeedDataUtil {
    public static Feed initFeedItem(Feed feedItemObj, boolean cachedFeed, String filterType, String contentChannel, String programId){
        // The attribute's feed item id wins when it is not blank; otherwise the item's own id is
        // used.
        String feedItemId = StringUtils.isNotBlank(feedItemObj.getAttributes().getFeedItemId())? feedItemObj.getAttributes().getFeedItemId() : feedItemObj.getId();
        feedItemObj.initializeFeedItem();
        feedItemObj.setCachedFeed(cachedFeed);
        feedItemObj.setFeatured(feedItemObj.getIsCurrentlyFeatured());
        feedItemObj.setProgramId(programId);
        feedItemObj.setPublishedAt(feedItemObj.getAttributes().getPublishedAt());
        feedItemObj.setFilterType(filterType);
        feedItemObj.setFeedItemId(feedItemId);
        feedItemObj.setContentChanel(contentChannel);
        // The key is "<prefix>_<id>": filterType "all" with item "42" gives "all_42", and a
        // welcome_video item in program "p1" gives "all_p1", so a program has one welcome key per
        // prefix; if both prefix values are null, String.format writes "null".
        String prefix = StringUtils.isNotBlank(filterType) ? filterType : contentChannel;
        String welcomeId = StringUtils.equals(feedItemObj.getType(), "welcome_video") ? programId : feedItemId;
        feedItemObj.setPrimaryKey(String.format("%s_%s", prefix, welcomeId));
        return feedItemObj;
    }

    public static int getLikeCount(Feed item){
        // Yields 0 for a null item or missing reaction counts.
        return item !=null && item.getReactionCounts()!=null ? item.getReactionCounts().getLikes() : 0;
    }

    public static List<Feed> initFeedItems(List<Feed> networkItems, boolean cachedFeed, String filterType, String contentChannel) {
        String programId = StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance());
        for (Feed item : networkItems) {
            initFeedItem(item, cachedFeed, filterType, contentChannel, programId);
        }
        return networkItems;
    }

    public static Feed updateLikeStatus(Feed feed,boolean isLiked){
        // Moves the count by one from getLikeCount: 4 becomes 5 on like and 3 on unlike; it is not
        // held at zero, so 0 unliked gives -1.
        int updatedLikeCount = isLiked ? FeedDataUtil.getLikeCount(feed) + 1 : FeedDataUtil.getLikeCount(feed) -1;
        feed.getAttributes().getReactionCounts().setLikes(updatedLikeCount);
        feed.getAttributes().setIsLiked(isLiked);
        return feed;
    }

}
