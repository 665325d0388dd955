/*
 * Builds an ExploreChannelCardModel from a ContentChannel plus the tracking values used when the
 * card is tapped.
 */
package com.weldatra.advodroid.explore.cards.datamodelInitializers;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

public class ExploreChannelCardModelInitializer {
    /**
     * Returns null when the channel is null. Otherwise the model copies the name, follow state,
     * new-content flag and follower count, and keeps the channel itself along with location,
     * position and profileId for analytics.
     */
    public static ExploreChannelCardModel create(ContentChannel channel, String location, String channelPosition, String profileId) {
        if (channel == null) {
            return null;
        }

        ExploreChannelCardModel exploreChannelCardModel = new ExploreChannelCardModel(channel.getId());
        exploreChannelCardModel.setName(channel.getName());
        exploreChannelCardModel.setFollowing(channel.getIsFollowingChannel());
        exploreChannelCardModel.setHasNewContent(channel.getNewContent());
        exploreChannelCardModel.setFollowerCount(channel.getFollowerCount());
        exploreChannelCardModel.setChannel(channel);
        exploreChannelCardModel.setPosition(channelPosition);
        exploreChannelCardModel.setLocation(location);
        exploreChannelCardModel.setProfileId(profileId);
        return exploreChannelCardModel;
    }
}
