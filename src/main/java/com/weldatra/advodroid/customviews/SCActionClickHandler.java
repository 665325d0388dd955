/*
 * Handles taps on a feed card's actions: acknowledge, bookmark, like, comments, likes list,
 * overflow menu, share, translation and description toggling. Most actions first pass an
 * mEventQueue gate, a user permission or a network check. They then update the views and the Feed
 * model at once, send a tracking event, persist the change through mFeedsActionRepository and
 * queue a server job through mApiJobManagerHandler. Repository and translation subscriptions go
 * into the caller's compDisp. Sharing runs from openOverflowMenu or share through showActionSheet
 * and shareWithBackground, with an optional io-thread step for the background image, and ends in
 * shareFeed.
 */
package com.weldatra.advodroid.customviews;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * sectionId, screenName and sourceName are copied into every tracking event and job this class
 * creates, so one instance serves the cards of one screen and section.
 */
public class SCActionClickHandler {
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public EventQueue mEventQueue;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public FeedActivityService service;

    @Inject
    public FeedsActionRepository mFeedsActionRepository;

    public String sectionId;
    public String screenName;
    public String sourceName;
    public boolean enabled;
    /**
     * Owned by the caller; every repository write and translation request started here is added to
     * it, so disposing it cancels that pending work.
     */
    public CompositeDisposable compDisp;

    public SCActionClickHandler(String sectionId, String screenName, String sourceName, boolean enabled, CompositeDisposable compDisp) {
        // Injection happens before the fields are assigned, so every dependency is in place before
        // any handler method can run.
        WeldaTraApplication
                .from(WeldaTraApplication.getInstance())
                .getGraph()
                .injectSCActionClickHandler(this);

        this.sectionId = sectionId;
        this.screenName = screenName;
        this.sourceName = sourceName;
        this.enabled = enabled;
        this.compDisp = compDisp;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Does nothing for a null feed, a feed whose acknowledge button is disabled, or when the queue
     * refuses a card click. The button is greyed, relabelled and disabled before the job is
     * queued, so a second tap cannot queue the acknowledgement again. The endpoint and method come
     * from the feed's own acknowledgement action.
     */
    public void acknowledge(final AppCompatButton button, Feed feedItem){
        if(feedItem != null){
            if(feedItem.enableAcknowledgeButton()){
                if(mEventQueue.isAllowed(EventQueue.CARD_CLICK)){
                    button.setBackgroundResource(R.drawable.bg_rounded_6dp_grey);
                    button.setText(feedItem.getAttributes().getAcknowledgement().getAckedLabel());
                    button.setClickable(false);
                    button.setEnabled(false);
                    button.setTextColor(Color.BLACK);
                    Request request = feedItem.getAttributes().getAcknowledgement().getAction().request;
                    mApiJobManagerHandler.getJobManager().addJobInBackground(new AcknowledgeNotificationJob(request.endpoint, request.method, AssistantEvent.EventType.TODO, feedItem));
                }
            }
        }
    }

    /**
     * Unlike most actions here, this one has no queue, permission or network check. The current
     * flag decides everything: a bookmarked feed gets the plain icon and the unbookmark event, and
     * false is written; otherwise it gets the filled icon and the bookmark event, and true is
     * written.
     */
    public void toggleBookmark(final View iv_cardBackground, final Feed feedItem, final int darkMuted, final int position){
        final boolean isBookmarked = feedItem.getAttributes().getIsBookmarked();
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(iv_cardBackground.getContext(), R.anim.fade_out);
        iv_cardBackground.startAnimation(fadeOutAnimation);
        final Drawable bookmarkDrawable = ContextCompat.getDrawable(
                iv_cardBackground.getContext(), isBookmarked ? R.drawable.bookmark : R.drawable.bookmark_on);
        // The model flips before the job's JSON is built, so the serialised feed already carries
        // the new bookmark state.
        feedItem.getAttributes().setIsBookmarked(!isBookmarked);
        FeedTrackEvent feedTrackEvent = new FeedTrackEvent(
                screenName,
                isBookmarked ? "ADV:Unbookmark:tap" : "ADV:Bookmark:tap",
                feedItem.getId(),
                feedItem.getFeedItemId(),
                sectionId,
                null,
                String.valueOf(position),sourceName,
                feedItem.isFeatured());
        CommonTrackingUtil.track(feedTrackEvent);

        // mutate gives this drawable its own state, so tinting it with darkMuted does not change
        // other users of the same resource.
        UIUtil.tintDrawable(bookmarkDrawable.mutate(), darkMuted);

        // The icon is swapped only when the fade-out ends, and iv_cardBackground must be an
        // ImageView for the cast at that point.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                ((ImageView) iv_cardBackground).setImageDrawable(bookmarkDrawable);
            }
        });
        // The local write and the server job both receive the new state, !isBookmarked.
        compDisp.add(mFeedsActionRepository.setBookmarked(feedItem.getAttributes().getFeedItemId(), !isBookmarked).subscribe());

        mApiJobManagerHandler.getJobManager().addJobInBackground(new BookmarkContentJob(
                StateManager.getAppStateKeyFromContext(iv_cardBackground.getContext()),
                StateManager.getSessionIdForContext(iv_cardBackground.getContext()),
                feedItem.getAttributes().getFeedItemId(),
                feedItem.getAttributes().getId(),
                !isBookmarked,
                JsonUtil.toJson(feedItem),
                String.valueOf(position),
                screenName,
                sourceName,
                sectionId));
    }

    /**
     * Caches the feed under its attributes id before the comments screen starts, so the feed is
     * available under that id. The four empty strings fill the remaining newIntent arguments.
     */
    public void openComments(View iv_overlay, final Feed feedItem, int position) {
        if(mEventQueue.isAllowed(EventQueue.CLICK) && UserUtils.hasPermission(ApplicationConstants.UpdateEventType.COMMENTS)) {
            Cache.getInstance().getFeedCache().put(feedItem.getAttributes().getId(), feedItem);
            iv_overlay.getContext().startActivity(CommentsWebViewActivity.newIntent(iv_overlay.getContext(), feedItem.getAttributes().getId(), "", "", "", ""));
            CommonTrackingUtil.track(new FeedTrackEvent()
                    .setScreenName(screenName)
                    .setEventName("ADV:Comment:tap")
                    .setContentId(feedItem.getId())
                    .setFeedItemId(feedItem.getFeedItemId())
                    .setSectionId(sectionId)
                    .setPosition(String.valueOf(position))
                    .setSourceName(sourceName));
        }
    }

    /**
     * view must be a LikeButton. It is toggled first so that isLiked already reports the new state
     * for the reaction counts, the event, the repository write and the job. The tracked count is
     * read after updateReactionCounts has run.
     */
    public void toggleLike(View view, final ScBottomActionBar contentItem, int position) {
        if(mEventQueue.isAllowed(EventQueue.CLICK) && UserUtils.hasPermission(ApplicationConstants.UpdateEventType.LIKE)) {
            final LikeButton likeButton = (LikeButton)view;
            likeButton.toggle();
            contentItem.updateReactionCounts(likeButton.isLiked());

            FeedTrackEvent event = new FeedTrackEvent()
                    .setScreenName(screenName)
                    .setEventName("ADV:Reaction:tap")
                    .setContentId(contentItem.mFeedItem.getId())
                    .setFeatured(contentItem.mFeedItem.isFeatured())
                    .setFeedItemId(contentItem.mFeedItem.getFeedItemId())
                    .setSectionId(sectionId)
                    .setPosition(String.valueOf(position))
                    .setSourceName(sourceName)
                    .setReactionType(likeButton.isLiked() ? "like" : "unlike")
                    .setReactionCount(String.valueOf(FeedDataUtil.getLikeCount(contentItem.mFeedItem)));
            CommonTrackingUtil.track(event);
            compDisp.add(mFeedsActionRepository.updateFeedFlagAsync(contentItem.mFeedItem.getAttributes().getFeedItemId(), likeButton.isLiked())
                    .subscribe());
            mApiJobManagerHandler.getJobManager().addJobInBackground(new LikeContentJob(
                    StateManager.getAppStateKeyFromContext(likeButton.getContext()),
                    StateManager.getSessionIdForContext(likeButton.getContext()),
                    contentItem.mFeedItem.getAttributes().getFeedItemId(),
                    contentItem.mFeedItem.getAttributes().getId(),
                    likeButton.isLiked(),
                    JsonUtil.toJson(contentItem.mFeedItem),
                    position,
                    screenName,
                    sourceName,
                    sectionId));
        }
    }

    /**
     * Requires a network connection, an allowed card click and the likes-list permission. The like
     * count is passed to the list screen as a string.
     */
    public void openLikesList(View root, Feed feedItem){
        if(Util.checkNetworkConnection(root.getContext(),true,false)) {
            if(mEventQueue.isAllowed(EventQueue.CARD_CLICK) && UserUtils.hasPermission(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
                Intent intent = ContentListActivity.createIntent(
                        root.getContext(),
                        feedItem.getFeedItemId(),
                        feedItem.getId(),
                        ApplicationConstants.ContentListType.LIKE,
                        String.valueOf(FeedDataUtil.getLikeCount(feedItem)),
                        StateManager.getProfileIdFromContext(root.getContext()), null
                );
                root.getContext().startActivity(intent);
            }
        }
    }

    /**
     * The menu itself is gated by the queue inside showActionSheet, but this tap is tracked
     * whether or not the queue allows it.
     */
    public void openOverflowMenu(View root, Feed contentItem, LinearLayout cardTitleLayout, int position){
        showActionSheet(root, contentItem, cardTitleLayout,ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU,String.valueOf(position));
        CommonTrackingUtil.track(new FeedTrackEvent(
                screenName,
                "ADV:ContentCard:tap",
                contentItem.getId(),
                contentItem.getFeedItemId(),
                sectionId,
                null,
                String.valueOf(position),sourceName,
                contentItem.isFeatured()));
    }

    public void share(View view, Feed contentItem, LinearLayout cardTitleLayout, int position){
        if (Util.checkNetworkConnection(view.getContext(), true, false)) {
            if(UserUtils.hasPermission(ApplicationConstants.UpdateEventType.SHARE)) {
                // The icon switches to the shared image only when the feed has not yet been shared
                // to social networks, and this happens before the action sheet opens.
                if(!contentItem.isSharedToSocialNetworks()) {
                    ((ImageView) view).setImageResource(R.drawable.ic_shared);
                }
                showActionSheet(view, contentItem, cardTitleLayout,ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER,String.valueOf(position));
                CommonTrackingUtil.track(new FeedTrackEvent(
                        screenName,
                        "ADV:ShareButton:tap",
                        contentItem.getId(),
                        contentItem.getFeedItemId(),
                        sectionId,
                        null,
                        String.valueOf(position),sourceName,
                        contentItem.isFeatured()));
            }
        }
    }

    /**
     * tintBlue is true when the feed is not yet translated, so one call requests the translated
     * feed and the next requests the original. The progress dialog is cancelled on both success
     * and error. The card is not changed here; the new feed goes out as JSON in an
     * UpdateFeedItemEvent on the EventBus.
     */
    public void toggleTranslation(final ImageView target, final Feed contentItem, final int currentTint) {
        Context context = target.getContext();
        if (Util.checkNetworkConnection(context, true, false)) {
            if(mEventQueue.isAllowed(EventQueue.CLICK)) {
                final ProgressDialog pd = new ProgressDialog(context);
                pd.setMessage(context.getString(R.string.awaiting_awesomeness));
                pd.show();
                final boolean tintBlue = !contentItem.getAttributes().isTranslated();
                CommonTrackingUtil.track(new FeedTrackEvent()
                        .setScreenName(screenName)
                        .setEventName(tintBlue? "ADV:ContentCard:translate" : "ADV:ContentCard:untranslate")
                        .setContentId(contentItem.getId())
                        .setFeedItemId(contentItem.getFeedItemId())
                        .setSectionId(sectionId)
                        .setFeatured(contentItem.isFeatured())
                        .setSourceName(sourceName));

                if (tintBlue) {
                    int colorBlue = ContextCompat.getColor(context, R.color.blue_solid);
                    UIUtil.tintDrawable(target.getDrawable().mutate(), colorBlue);
                } else {
                    UIUtil.tintDrawable(target.getDrawable().mutate(), Color.BLACK);
                    UIUtil.tintDrawable(target.getDrawable().mutate(), currentTint);
                }

                // The fetch runs on an io thread and results come back on the main thread, where
                // the dialog is cancelled and the EventBus post and the toast happen.
                compDisp.add(mFeedsActionRepository.getFeed(contentItem.getAttributes().getId(), tintBlue)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(translatedFeed -> {
                            Timber.d("feed translated");
                            EventBus.getDefault().post(new UpdateFeedItemEvent(
                                    ApplicationConstants.UpdateEventType.TRANSLATE,
                                    JsonUtil.toJson(translatedFeed),
                                    true));
                            pd.cancel();
                        }, (e) -> {
                            pd.cancel();
                            ToastUtil.show(R.string.api_404_error);
                        }));
            }
        }
    }

    /**
     * Declared to throw Exception so it can be called from the RxJava lambdas in
     * shareWithBackground, whose callbacks may throw.
     */
    private void shareAfterBackground(Feed contentItem, ApplicationConstants.BottomSheetDialogType dialogType, String position, LinearLayout cardTitleLayout) throws Exception {
        shareFeed(contentItem, dialogType, position, cardTitleLayout.getContext());
    }

    /**
     * The card root is the title layout's parent, and the background ImageView is looked up there
     * first, then in the root's parent. With a background, its drawable is turned into an image
     * URI on an io thread and stored on the feed. Success and failure both continue to shareFeed,
     * so sharing proceeds with or without the URI. Without a background, shareFeed runs at once.
     */
    public final void shareWithBackground(final Feed contentItem,final LinearLayout cardTitleLayout, ApplicationConstants.BottomSheetDialogType dialogType, String position){
        View root = (View) cardTitleLayout.getParent();
        View parent = (View) root.getParent();
        ImageView ivCardBackground = (ImageView) root.findViewById(R.id.background);
        if(ivCardBackground == null) {
            ivCardBackground = (ImageView) parent.findViewById(R.id.background);
        }
        if(ivCardBackground != null) {
            // The drawable is read here, on the calling thread; only the URI building moves to the
            // io thread.
            Drawable drawable = ivCardBackground.getDrawable();
            compDisp.add(Completable.fromAction(() ->
                    contentItem.setBackgroundImageUri(UIUtil.getImageUri(WeldaTraApplication.getInstance().getApplicationContext(), drawable, contentItem.getFeedItemId()))
            ).subscribeOn(Schedulers.io()).subscribe(() -> shareAfterBackground(contentItem, dialogType, position, cardTitleLayout), e -> {
                Timber.e(e, "background image uri not built");
                shareAfterBackground(contentItem, dialogType, position, cardTitleLayout);
            }));
        } else {
            shareFeed(contentItem, dialogType, position, cardTitleLayout.getContext());
        }
    }

    /**
     * Tracks the share tap, caches the feed under its attributes id, passes that id to
     * mCacheManager.setUserName, and then starts ShareIntentBlankActivity with the dialog type,
     * screen, position and source.
     */
    public void shareFeed(Feed contentItem, ApplicationConstants.BottomSheetDialogType dialogType, String position, Context context) {
        FeedTrackEvent event = new FeedTrackEvent(
                screenName,
                "ADV:ShareButton:tap",
                contentItem.getId(),
                contentItem.getFeedItemId(),
                sectionId,
                null,
                String.valueOf(position),sourceName,
                contentItem.isFeatured());
        CommonTrackingUtil.track(event);
        Intent intent = ShareIntentBlankActivity.newIntent(context, contentItem.getId(), sectionId, dialogType, screenName, String.valueOf(position), sourceName);
        Cache.getInstance().getFeedCache().put(contentItem.getAttributes().getId(), contentItem);
        mCacheManager.setUserName(contentItem.getAttributes().getId());
        context.startActivity(intent);
    }

    /**
     * Blank attribute ids are skipped; otherwise the cached entry for that id is replaced with
     * this feed object.
     */
    public final void refreshFeedCache(Feed contentItem){
        if(!StringUtils.isBlank(contentItem.getAttributes().getId())) {
            Cache.getInstance().getFeedCache().remove(contentItem.getAttributes().getId());
            Cache.getInstance().getFeedCache().put(contentItem.getAttributes().getId(), contentItem);
        }
    }

    /**
     * This is the only queue check on the overflow and share paths. Because shareWithBackground
     * can finish later on another thread, the cache refresh and setUserName below may run before
     * shareFeed does.
     */
    public final void showActionSheet(View view, Feed contentItem, LinearLayout cardTitleLayout, ApplicationConstants.BottomSheetDialogType dialogType, String position){
        if(mEventQueue.isAllowed(EventQueue.CARD_CLICK)) {
            shareWithBackground(contentItem, cardTitleLayout,dialogType,position);
            refreshFeedCache(contentItem);
            mCacheManager.setUserName(contentItem.getAttributes().getId());
        }
    }

    /**
     * The description is shown only when it is currently GONE and has non-blank text. Every other
     * case hides it; for example, a visible description or a GONE one with blank text ends up
     * GONE.
     */
    public void toggleTextVisibility(TextView descriptionText, View thumbnailView, View loadingView, boolean cardViewDetails) {

        int visibility = (descriptionText.getVisibility() == View.GONE && StringUtils.isNotBlank(descriptionText.getText())) ?
                View.VISIBLE : View.GONE;

        descriptionText.setVisibility(visibility);


        // Outside the details view, the loading view flips between GONE and VISIBLE, with
        // INVISIBLE counted as shown and turned GONE. The thumbnail then copies the loading view's
        // new visibility.
        if (!cardViewDetails) {
            loadingView.setVisibility(loadingView.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
            thumbnailView.setVisibility(loadingView.getVisibility());
        }
    }
}
