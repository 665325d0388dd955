/*
 * Implements the profile repository over two sources. Profile reads and writes go to
 * ProfileDataSource, while carousel cards, recent-activity cards and submission shortlists are
 * built from RemoteFeedDataSource responses by the card initializer classes. Most returned streams
 * subscribe on the io scheduler and deliver on the Android main thread. The submission map also
 * reads the locally stored profile to get the user's role, through a blocking wait.
 */
package com.weldatra.advodroid.datarepository.profile;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.ApplicationConstants.ShortListType;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType;
import com.weldatra.advodroid.carouselcards.cards.datamodelInitializers.CarouselCardInitializer;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModelInitializer;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileDataRepository implements ProfileRepository {

    public final ProfileDataSource profileDataSource;

    public final RemoteFeedDataSource remoteFeedDataSource;

    @Inject
    public ProfileDataRepository(ProfileDataSource profileDataSource
            , RemoteFeedDataSource remoteFeedDataSource) {
        this.profileDataSource = profileDataSource;
        this.remoteFeedDataSource = remoteFeedDataSource;
    }

    @Override
    public LiveData<ProfileData> observeProfile(String uid) {
        // Reads from the local database through the data source, not from the network.
        return profileDataSource.observeProfile(uid);
    }

    @Override
    public Single<List<CarouselPromotedChannelCard>> getCarouselChannelCards(String uid) {
        // Only the first element of the content-feed list becomes promoted channel cards. For
        // example, three feeds give cards from feed 0 only, and an empty list yields an empty card
        // list instead of an error.
        return remoteFeedDataSource.getContentFeeds(uid).flatMap(list -> {
            if (!list.isEmpty()) {
                return Single.just(CarouselCardInitializer.createPromotedChannelCards(list.get(0), uid));
            } else {
                return Single.just(new ArrayList<CarouselPromotedChannelCard>());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<HashMap<ShortListType, List<ShortListCardDataModel>>> getSubmissionSummaries(String uid) {
        // This chain adds no scheduler switch of its own. The map is built synchronously inside
        // the flatMap callback, on whichever thread delivers the summary, and only the inner
        // Single from mapSubmissionSummary is re-scheduled.
        return remoteFeedDataSource.getSubmitSummary().flatMap((summaryResponse) -> mapSubmissionSummary(uid, summaryResponse));
    }

    @Override
    public Single<List<ShortListCardDataModel>> getRecentActivityCards(String uid) {
        // Featured feeds become RECENT shortlist cards tagged with the "recent_activity" action.
        return remoteFeedDataSource.getFeaturedFeeds(uid)
                .flatMap(this::mapRecentActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable refreshProfile(String uid) {
        return profileDataSource.refreshProfile(uid);
    }

    @Override
    public Completable saveProfile(ProfileData profileData) {
        return profileDataSource.saveProfile(profileData);
    }

    @Override
    public Single<ProfileData> getProfile(String uid) {
        // Goes straight to the remote source and skips the database, so the fetched profile is not
        // stored. refreshProfile is the path that persists it.
        return profileDataSource.fetchRemoteProfile(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private SingleSource<List<ShortListCardDataModel>> mapRecentActivity(List<Feed> recentActivityFeeds) throws Exception {
        return Single.just(buildShortListCards(recentActivityFeeds, ShortListType.RECENT, "recent_activity"));
    }

    /**
     * buildSubmissionMap runs while this method builds its argument, before the returned Single is
     * subscribed. Because of that, subscribeOn here only affects emission of the map that is
     * already built.
     */
    private SingleSource<HashMap<ShortListType, List<ShortListCardDataModel>>> mapSubmissionSummary(String uid, SubmitSummaryResponse submitSummaryResponse) throws Exception {
        return Single.just(buildSubmissionMap(submitSummaryResponse, uid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final List<ShortListCardDataModel> buildShortListCards(List<Feed> feeds, ShortListType shortListType, String action) {
        return ShortListCardDataModelInitializer.createShortListCards(feeds, shortListType, action);
    }

    /**
     * Returns an empty map when the response is null or reports itself empty. Otherwise PUBLISHED,
     * PENDING, ARCHIVED and SCHEDULED are always filled, each tagged "submission". DRAFT is added
     * only when the role is not restricted, so an unrestricted user gets five keys and a
     * restricted one gets four.
     */
    public final HashMap<ShortListType, List<ShortListCardDataModel>> buildSubmissionMap(SubmitSummaryResponse submitSummaryResponse, String uid) {
        HashMap<ShortListType, List<ShortListCardDataModel>> submissionMap = new HashMap<>();
        // The role lookup below blocks the calling thread with blockingGet until the database
        // Single emits. An error from that lookup is thrown out of this method and fails the
        // caller's Single.
        if (null != submitSummaryResponse && !submitSummaryResponse.isSummaryResponseEmpty()) {
            // Drafts are left out for the user's role when the role check says so
            if (!UserRoleConfigurationType.Companion.isRestricted(UserRoleConfigurationType.Companion.fromRole(profileDataSource.getProfile(uid).blockingGet().getRole()))) {
                submissionMap.put(ShortListType.DRAFT, buildShortListCards(submitSummaryResponse.getDrafts(), ShortListType.DRAFT, "submission"));
            }
            submissionMap.put(ShortListType.PUBLISHED, buildShortListCards(submitSummaryResponse.getPublished(), ShortListType.PUBLISHED, "submission"));
            submissionMap.put(ShortListType.PENDING, buildShortListCards(submitSummaryResponse.getPending(), ShortListType.PENDING, "submission"));
            submissionMap.put(ShortListType.ARCHIVED, buildShortListCards(submitSummaryResponse.getArchived(), ShortListType.ARCHIVED, "submission"));
            submissionMap.put(ShortListType.SCHEDULED, buildShortListCards(submitSummaryResponse.getScheduled(), ShortListType.SCHEDULED, "submission"));
        }
        return submissionMap;
    }

}
