/*
 * Declares the profile operations callers rely on: database-backed LiveData for one uid, Singles
 * for feed-derived card lists and the profile, and Completables that refresh or save the stored
 * profile.
 */
package com.weldatra.advodroid.datarepository.profile;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.ApplicationConstants.ShortListType;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

public interface ProfileRepository {

    LiveData<ProfileData> observeProfile(String uid);

    Single<List<CarouselPromotedChannelCard>> getCarouselChannelCards(String uid);

    Single<HashMap<ShortListType, List<ShortListCardDataModel>>> getSubmissionSummaries(String uid);

    Single<List<ShortListCardDataModel>> getRecentActivityCards(String uid);

    Completable refreshProfile(String uid);

    Completable saveProfile(ProfileData profileData);

    /**
     * In ProfileDataRepository this resolves from the network, not the local store.
     */
    Single<ProfileData> getProfile(String uid);
}
