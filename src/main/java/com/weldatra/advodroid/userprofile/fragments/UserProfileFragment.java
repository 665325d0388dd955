/*
 * Builds the profile screen in onCreateView. It injects its services, picks the profile id (the
 * argument, else the signed-in member's), binds the header model and click handler, and starts
 * loading the cards. The header follows an observable of the stored profile tied to the view's
 * lifecycle. refresh asks the repository to fetch the profile again, on every resume and on
 * pull-to-refresh. Cards arrive in a fixed order: the carousel placeholder is added at once, and
 * submission lists are requested only after recent activity finishes, whether it succeeds or
 * fails. All subscriptions go into one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package com.weldatra.advodroid.userprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldatra.advodroid.ApplicationConstants.ShortListType;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.UserProfileViewModel;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * A member's profile: the header from the stored profile (refreshed from the backend each time
 * the screen shows), then the channels carousel, recent activity and the submission lists.
 */
public class UserProfileFragment extends Fragment {
    public static final String ARG_PROFILE_ID = "profile_id";

    @Inject
    public ErrorHandler errorHandler;

    @Inject
    public ContentService mContentService;

    @Inject
    public ProfileRepository mProfileRepository;

    @Inject
    public UserActionService mUserActionService;

    @Inject
    public CacheManager mCacheManager;

    public String mProfileId;
    public UserProfileViewModel mBinding;
    public UserProfileCardModel mCardModel;
    public UserProfileAdapter mAdapter;
    /**
     * Shared by the refreshes, the card loads and the article click handler. clear in
     * onDestroyView disposes all of them but leaves the same instance able to take new
     * subscriptions.
     */
    public final CompositeDisposable mDisposables = new CompositeDisposable();

    public static UserProfileFragment newInstance(String profileId) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PROFILE_ID, profileId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WeldaTraApplication.from(getActivity()).getGraph().injectUserProfileFragment(this);
        // The argument wins. A missing argument or id falls back to the signed-in member's
        // profile.
        mProfileId = getArguments() != null ? getArguments().getString(ARG_PROFILE_ID) : null;
        if (mProfileId == null) {
            mProfileId = StateManager.getProfileIdFromContext(getContext());
        }
        // own decides whether the edit button shows and whether observed profiles are cached.
        // StringUtils.equals treats two nulls as equal, so with no stored id at all, own is true.
        boolean own = StringUtils.equals(mProfileId, StateManager.getProfileIdFromContext(getContext()));

        mBinding = DataBindingUtil.inflate(inflater, R.layout.user_profile, container, false);
        // The header's multistate view gets the loading layout for state 3, the same one the
        // adapter registers for the carousel card.
        mBinding.multistateUserInfo.setViewForState(R.layout.user_profile_loading_state, 3);
        mCardModel = new UserProfileCardModel(ShortListType.RECENT);
        mCardModel.setProfileId(mProfileId);
        // An empty profile until the stored one is read: the header's binders need one.
        mCardModel.bindProfile(new ProfileData(mProfileId));
        UserProfileClickHandler clickHandler = new UserProfileClickHandler(getActivity(), mProfileId, mCacheManager,
                EventQueue.getInstance(), "profile");
        mBinding.setData(mCardModel);
        mBinding.setProfileClickHandler(clickHandler);
        // Edit shows only on one's own profile. Register shows only in a guest session, whoever's
        // profile this is.
        mBinding.editprofile.setVisibility(own ? View.VISIBLE : View.GONE);
        mBinding.registerButton.setVisibility(SessionManager.isGuestSession(getContext()) ? View.VISIBLE : View.GONE);

        // The article handler shares mDisposables, so its work is also disposed when the view is
        // destroyed.
        mAdapter = new UserProfileAdapter(clickHandler,
                new BaseArticleCardClickHandler(getActivity(), null, "profile", mProfileId, mDisposables));
        mBinding.userdata.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.userdata.setAdapter(mAdapter);
        // The spinner stops at once, not when the fetch ends. The refresh itself carries on inside
        // mDisposables.
        mBinding.swipeContainer.setOnRefreshListener(() -> {
            refresh();
            mBinding.swipeContainer.setRefreshing(false);
        });

        // Observing with the view's lifecycle owner ties updates to this view rather than to the
        // fragment.
        mProfileRepository.observeProfile(mProfileId).observe(getViewLifecycleOwner(), profile -> {
            // Null emissions are ignored. Only profiles that hasProfileChanged reports as
            // different are cached and bound.
            if (profile != null && mCardModel.hasProfileChanged(profile)) {
                if (own) {
                    // The editor starts from the cached profile.
                    mCacheManager.saveProfileData(profile);
                }
                mCardModel.bindProfile(profile);
                // The header's loading animation stops only after a real profile has been bound.
                mCardModel.setStopLoadingAnimation(true);
            }
        });
        // Cards load once per view. onResume refreshes only the profile, not the cards.
        loadCards();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreateView, so the profile is
        // fetched each time the screen shows.
        refresh();
    }

    public final void refresh() {
        // Completion needs no action here, and errors are only logged. The header updates only
        // through the observeProfile subscription.
        mDisposables.add(mProfileRepository.refreshProfile(mProfileId)
                .subscribe(() -> { }, throwable -> Timber.e(throwable, "profile refresh")));
    }

    /**
     * The carousel first, then recent activity, then each non-empty submission list in the order
     * of the list types.
     */
    public final void loadCards() {
        // Added before its data arrives, so the carousel is always the first card in this new
        // adapter and can show its loading state meanwhile.
        UserProfileCarouselCardModel carousel = new UserProfileCarouselCardModel(mProfileId);
        mAdapter.addItem(carousel);
        mDisposables.add(mProfileRepository.getCarouselChannelCards(mProfileId).subscribe(cards -> {
            carousel.setCarouselCards(cards);
            // An empty list shows the empty state, and the animation stops once any list arrives.
            // On error neither is set.
            carousel.setShowEmptyState(cards.isEmpty());
            carousel.setStopLoadingAnimation(true);
        }, throwable -> Timber.e(throwable, "carousel")));
        mDisposables.add(mProfileRepository.getRecentActivityCards(mProfileId).subscribe(rows -> {
            // An empty recent list adds no card. For example, a member with no activity goes
            // straight from the carousel to the submission lists.
            if (!rows.isEmpty()) {
                mAdapter.addItem(shortList(ShortListType.RECENT, rows));
            }
            // Submission lists are requested from both the success and the error branch. They
            // therefore come after the recent card and still load if recent activity fails.
            loadSubmissionLists();
        }, throwable -> {
            Timber.e(throwable, "recent activity");
            loadSubmissionLists();
        }));
    }

    private void loadSubmissionLists() {
        mDisposables.add(mProfileRepository.getSubmissionSummaries(mProfileId).subscribe(lists -> {
            List<BaseObservable> cards = new ArrayList<>();
            // Iterating the enum rather than the map fixes the card order to ShortListType's
            // declaration order, whatever order the map holds.
            for (ShortListType type : ShortListType.values()) {
                // Types missing from the map, or mapped to an empty list, get no card.
                if (lists.get(type) != null && !lists.get(type).isEmpty()) {
                    cards.add(shortList(type, lists.get(type)));
                }
            }
            // Added in one call, after the carousel and any recent card already in the adapter.
            mAdapter.appendItems(cards);
        }, throwable -> Timber.e(throwable, "submission summaries")));
    }

    public final ShortListCardModel shortList(ShortListType type, List<ShortListCardDataModel> rows) {
        // The card gets the list type and this screen's profile id. The rows are added to the
        // card's own mItems list.
        ShortListCardModel card = new ShortListCardModel(type, mProfileId);
        card.mItems.addAll(rows);
        return card;
    }

    @Override
    public void onDestroyView() {
        // Disposes every pending load and refresh before the view goes, so no callback reaches
        // mBinding or mAdapter afterwards. clear keeps mDisposables usable for a later view.
        mDisposables.clear();
        super.onDestroyView();
    }
}
