/*
 * Observable base for activity-feed card models. It holds the channel, profile, card position and
 * card location as plain strings, whose setters fire no change notification. Subclasses decide
 * which feed and feed id the card has. Keyboard hiding is exposed on the model so a layout can
 * call it.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.ui.UIUtil;

/**
 * Base class to represent the model for activity cards.
 */
public abstract class BaseCardModel extends BaseObservable {
    public String mChannelId;
    public String mProfileId;
    public String mCardPosition;
    public String mCardLocation;


    public abstract String getFeedId();

    public String getChannelId() {
        return mChannelId;
    }
    public void setChannelId(String channelId) {
        this.mChannelId = channelId;
    }

    public String getProfileId() {
        return mProfileId;
    }
    public void setProfileId(String profileId) {
        this.mProfileId = profileId;
    }

    public String getCardPosition() {
        return mCardPosition;
    }
    public void setCardPosition(String cardPosition) {
        this.mCardPosition = cardPosition;
    }

    public String getCardLocation() {
        return mCardLocation;
    }
    public void setCardLocation(String cardLocation) {
        this.mCardLocation = cardLocation;
    }

    /**
     * Forwards to the shared UI helper for whatever view the layout passes in.
     */
    public void hideKeyboard(View view) {
        UIUtil.hideKeyboard(view);
    }

    public abstract Feed getFeed();
}
