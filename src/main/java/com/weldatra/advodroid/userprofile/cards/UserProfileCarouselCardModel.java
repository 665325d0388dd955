/*
 * Holds the carousel's channel cards and provides static binders for its list, its empty state and
 * its title. Setting the cards notifies observers of the change. bindCarouselCards turns each
 * channel card into a short list row, then hands the rows to CarouselCardModel.setupCarousel.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.hfic.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile card of the channels the member's latest content was posted to, as a carousel;
 * empty when there are none.
 */
public class UserProfileCarouselCardModel extends BaseUserProfileCardModel {
    public List<CarouselPromotedChannelCard> mCarouselCards;

    public UserProfileCarouselCardModel(String profileId) {
        mProfileId = profileId;
        // This card always stands for the PUBLISHED list type.
        mShortLisType = ApplicationConstants.ShortListType.PUBLISHED;
    }

    public List<CarouselPromotedChannelCard> getCarouselCards() {
        return mCarouselCards;
    }

    public void setCarouselCards(List<CarouselPromotedChannelCard> carouselCards) {
        mCarouselCards = carouselCards;
        // Fires BaseObservable's change notification for property id 29, so bindings observing
        // that id are told to update.
        notifyPropertyChanged(29);
    }

    @Override
    public String getCardType() {
        return "carousel";
    }

    public static void bindCarouselCards(RecyclerView dataList, List<CarouselPromotedChannelCard> cards,
                                         ApplicationConstants.ShortListType shortListType, String profileId,
                                         BaseArticleCardClickHandler handler) {
        List<ShortListCardDataModel> rows = new ArrayList<>();
        // Null cards give an empty carousel rather than an error.
        if (cards != null) {
            for (CarouselPromotedChannelCard card : cards) {
                // Each row keeps the card's feed and uses the channel id as its action string.
                rows.add(new ShortListCardDataModel(card.feed, shortListType, card.channelId));
            }
        }
        // A fresh CarouselCardModel is built on every bind, with null as its first argument.
        CarouselCardModel.setupCarousel(dataList, new CarouselCardModel(null, rows), handler);
    }

    /**
     * The empty state (2) replaces the carousel when the member has posted nowhere.
     */
    public static void bindEmptyState(SCMultiStateView multistate, boolean emptyState, UserProfileCarouselCardModel model) {
        if (emptyState) {
            multistate.setViewState(2);
        } else if (multistate.getViewState() == 2) {
            multistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        }
    }

    public static void bindTitle(TextView titleText, ImageView titleIcon, UserProfileCarouselCardModel model) {
        // The title text is fixed from resources and the icon is hidden, whatever the model holds.
        titleText.setText(R.string.profile_carousel_title);
        titleIcon.setVisibility(View.GONE);
    }
}
