/*
 * Tells whether two versions of a feed item differ in any shown field: sharing flag, like count,
 * bookmark and viewed flags, title, description, source image URL and link URL. Each check is ORed
 * into hasChanged, so a single difference is enough to return true.
 */
package com.weldatra.advodroid.util.feed;

import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

public class FeedModelDiffUtil {
    public static boolean hasFeedChanged(Feed feed,Feed feed1) {
        boolean hasChanged = feed.isSharedToSocialNetworks()!=feed1.isSharedToSocialNetworks();

        // Both items need non-null attributes and reaction counts here.
        hasChanged = feed.getAttributes().getReactionCounts().getLikes()
                != feed1.getAttributes().getReactionCounts().getLikes() || hasChanged;

        hasChanged = feed.getAttributes().getIsBookmarked()!=feed1.getAttributes().getIsBookmarked() || hasChanged;

        hasChanged = feed.getAttributes().getIsViewed()!=feed1.getAttributes().getIsViewed() || hasChanged;

        // StringUtils.equals counts two nulls as equal, so null on both sides is no change.
        hasChanged = !StringUtils.equals(feed.getTitle(), feed1.getTitle())
                || hasChanged;
        hasChanged = !StringUtils.equals(feed.getDescription(), feed1.getDescription()) || hasChanged;

        hasChanged = !StringUtils.equals(feed.getDescription(), feed1.getDescription()) || hasChanged;

        hasChanged = !StringUtils.equals(feed.getSourceImageUrl(), feed1.getSourceImageUrl())
                || hasChanged;

        hasChanged = !StringUtils.equals(feed.getLinkUrl(), feed1.getLinkUrl())
                || hasChanged;

        return hasChanged;
    }
}
