/*
 * Tells DiffUtil how to match and compare explore channel cards: items match by channel id, and
 * contents match by four displayed values.
 */
package com.weldatra.advodroid.explore;

import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class DiffCallbackExploreChannelCardModel extends DiffUtil.ItemCallback<ExploreChannelCardModel> {

    @Override
    public boolean areItemsTheSame(
            ExploreChannelCardModel oldItem, ExploreChannelCardModel newItem) {
        // StringUtils.equals treats two null ids as equal and a null id and a non-null id as
        // different.
        return StringUtils.equals(oldItem.getChannelId(), newItem.getChannelId());
    }

    @Override
    public boolean areContentsTheSame(
            ExploreChannelCardModel oldItem, ExploreChannelCardModel newItem) {
        // Only the last-published time, follow state, follower count and new-content flag are
        // compared. Both cards must hold a non-null channel for the first check.
        return Objects.equals(oldItem.getChannel().getLastPublishedAt(), newItem.getChannel().getLastPublishedAt())
                && Objects.equals(oldItem.isFollowing(), newItem.isFollowing())
                && Objects.equals(oldItem.getFollowerCount(), newItem.getFollowerCount())
                && Objects.equals(oldItem.hasNewContentFlag(), newItem.hasNewContentFlag());
    }

}
