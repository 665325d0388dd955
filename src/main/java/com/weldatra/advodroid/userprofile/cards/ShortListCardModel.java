package com.weldatra.advodroid.userprofile.cards;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile card listing the first items of one of the member's lists (recent activity,
 * bookmarks, or submissions in one state); tapping it opens the whole list.
 */
public class ShortListCardModel extends BaseCardModel {
    public final ApplicationConstants.ShortListType mShortListType;
    public final List<ShortListCardDataModel> mItems = new ArrayList<>();

    public ShortListCardModel(ApplicationConstants.ShortListType shortListType, String profileId) {
        mShortListType = shortListType;
        setProfileId(profileId);
    }

    public ApplicationConstants.ShortListType getShortListType() {
        return mShortListType;
    }

    /**
     * The card stands for a list, not for one feed item.
     */
    @Override
    public String getFeedId() {
        return null;
    }

    @Override
    public Feed getFeed() {
        return null;
    }
}
