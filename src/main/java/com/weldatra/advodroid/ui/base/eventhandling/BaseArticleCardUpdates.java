/*
 * Keeps feed cards in an adapter in step with EventBus events. Failed like, bookmark and answer
 * submissions are rolled back on the card model, and UpdateFeedItemEvent posts are merged into the
 * matching card. Every lookup goes through the BaseFunctionForArticleCard passed in, which is also
 * cast to ActivityFeedAdapter to replace or remove rows. Like and bookmark rollbacks re-post the
 * corrected Feed as an UpdateFeedItemEvent, so every registered instance, this one included, can
 * refresh its copy of that item. Construction registers with EventBus, and destroy must be called
 * to unregister and dispose pending work.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.ArticleCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.BookmarkContentEvent;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.util.feed.FeedModelDiffUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BaseArticleCardUpdates {

    /**
     * Source of positions, card models and list metadata; each event handler skips its work when
     * this is null.
     */
    public BaseFunctionForArticleCard mArticleCardAction;

    /**
     * Holds the background subscriptions started by UpdateFeedItemEvent handling, so destroy can
     * cancel any that are still running.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Registration happens here, so each instance needs a matching destroy call or it stays
     * subscribed to the default bus.
     */
    public BaseArticleCardUpdates(BaseFunctionForArticleCard functions) {
        EventBus.getDefault().register(this);
        mArticleCardAction = functions;
    }

    /**
     * Requires the functions object to be an ActivityFeedAdapter; any other implementation makes
     * this cast throw ClassCastException.
     */
    public void removeItem(int position) {
        ((ActivityFeedAdapter) mArticleCardAction).removeItem(position);
    }

    /**
     * Same cast requirement as removeItem; applyFeedUpdate uses this to swap in a rebuilt card
     * model.
     */
    public void replaceItem(int position, BaseCardModel cardModel) {
        ((ActivityFeedAdapter) mArticleCardAction).replaceItem(position, cardModel);
    }


    /**
     * Unregistering stops further events, and clearing disposes in-flight feed updates so
     * applyFeedUpdate no longer runs for them; the composite stays usable after clear.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * Runs on the main thread and acts only on FAILURE, undoing the like or unlike already applied
     * to the card's Feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeContentEvent event) {

        if (mArticleCardAction != null) {
            if (event.getStatus() == ApplicationConstants.Status.FAILURE) {
                // A position of -1 means no card in this list holds the feed, so the event is
                // ignored.
                int position = mArticleCardAction.getPositionByFeedId(event.getFeedId());

                if (position != -1) {
                    // The cast assumes the card at that position is an ArticleCardModel.
                    ArticleCardModel articleCardModel = (ArticleCardModel) mArticleCardAction.getCardModel(position);
                    if (articleCardModel != null) {
                        Feed feedItem = articleCardModel.getFeed();
                        int likeCount = feedItem.getAttributes().getReactionCounts().getLikes();

                        // Example: with 10 likes, a failed LIKE sets 9 and isLiked false, while a
                        // failed unlike sets 11 and isLiked true.
                        if (event.getLikeType() == ApplicationConstants.LikeType.LIKE) {
                            //roll back the like
                            feedItem.getAttributes().getReactionCounts().setLikes(likeCount - 1);
                            feedItem.getAttributes().setIsLiked(false);
                        } else {
                            //roll back the unlike
                            feedItem.getAttributes().getReactionCounts().setLikes(likeCount + 1);
                            List<String> likers = new ArrayList<>();
                            likers.add("like");
                            feedItem.getAttributes().setIsLiked(true);
                        }
                        ((ArticleCardModel) articleCardModel).setLikesCount(articleCardModel.mFeedItem.getAttributes().getReactionCounts().getLikes());
                        // Before this, the corrected count is copied from the Feed into the card
                        // model's own likes field. The row is then rebound and the corrected Feed
                        // is posted as JSON with shouldNotify true, which other registered
                        // instances and this one's onEventMainThread all receive.
                        mArticleCardAction.notifyItemChanged(position);

                        //Share the update on EventBus
                        EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.toJson(feedItem), true));
                    }
                }
            }
        }
    }

    /**
     * Main-thread entry point for feed updates; it acts only when the functions object is an
     * ActivityFeedAdapter, because applying the result calls replaceItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent feedItemEvent) {
        if (mArticleCardAction != null && mArticleCardAction instanceof ActivityFeedAdapter) {
            // Lookup and rebuild run on an io thread, and the result is applied on the main
            // thread. The Single emits a one-entry map from position to a new model, or to null
            // when only a rebind is wanted. If the feed is not in this list or its card is null,
            // nothing is emitted and applyFeedUpdate never runs.
            disposables.add(Single.create(new SingleOnSubscribe<HashMap<Integer, BaseCardModel>>() {
                @Override
                public void subscribe(final SingleEmitter<HashMap<Integer, BaseCardModel>> emitter) {
                    // Deserialize the posted Feed and find its row by id.
                    Feed feed = JsonUtil.fromJson(feedItemEvent.getFeedJson(), Feed.class);
                    int position = mArticleCardAction.getPositionByFeedId(feed.getId());
                    if (position != -1) {
                        BaseCardModel baseCardModel = mArticleCardAction.getCardModel(position);
                        if (baseCardModel != null) {
                            String listType = mArticleCardAction.getListType();
                            // If the existing card is not an ArticleCardModel, this cast throws
                            // inside the Single, the error goes to Timber::d, and nothing is
                            // applied.
                            Feed feed1 = ((ArticleCardModel) baseCardModel).getFeed();
                            // A full rebuild happens for an EDIT that asks to notify, or whenever
                            // FeedModelDiffUtil reports that the stored Feed differs from the
                            // posted one; every other case falls through to the patch branch.
                            if ((feedItemEvent.getType() == ApplicationConstants.UpdateEventType.EDIT &&
                                    feedItemEvent.shouldNotify()) ||
                                    FeedModelDiffUtil.hasFeedChanged(feed1, feed)) {
                                //Update the entire content
                                final BaseCardModel cardModel = (baseCardModel instanceof ArticleCardPortraitModel) ? ArticleCardModelInitializer.createPortraitModel(feed, String.valueOf(position), mArticleCardAction.getSourceId(), mArticleCardAction.getSectionName(), listType) :
                                        (baseCardModel instanceof VideoCardModel) ? ArticleCardModelInitializer.createVideoModel(feed, String.valueOf(position), mArticleCardAction.getSourceId(), mArticleCardAction.getSectionName(), listType):
                                                (baseCardModel instanceof CarouselArticleCardModel) ? ArticleCardModelInitializer.createCarouselModel(feed, String.valueOf(position), mArticleCardAction.getSourceId(), mArticleCardAction.getSectionName(), listType) :
                                                        (baseCardModel instanceof ArticleCardSquareModel) ? ArticleCardModelInitializer.createSquareModel(feed, String.valueOf(position), mArticleCardAction.getSourceId(), mArticleCardAction.getSectionName(), listType) :
                                                                (baseCardModel instanceof ArticleMessageModel) ? ArticleCardModelInitializer.createMessageModel(feed, String.valueOf(position), mArticleCardAction.getSourceId(), mArticleCardAction.getSectionName(), listType) :
                                                                        (baseCardModel instanceof NoteCardModel) ? ArticleCardModelInitializer.createNoteModel(feed, String.valueOf(position), mArticleCardAction.getSourceId(), mArticleCardAction.getSectionName(), listType) : ArticleCardModelInitializer.createArticleModel(feed, String.valueOf(position), mArticleCardAction.getSourceId(), mArticleCardAction.getSectionName(), listType);
                                // The new model keeps the old card's kind. The first matching
                                // instanceof in the chain picks the factory, any other type
                                // becomes a plain article model, and the position is passed as a
                                // string. The double-brace map carries that single
                                // position-to-model entry.
                                emitter.onSuccess(new HashMap<Integer, BaseCardModel>() {
                                    {
                                        put(position, cardModel);
                                    }
                                });
                            } else {
                                //patch the like count
                                if (feedItemEvent.getType() == ApplicationConstants.UpdateEventType.LIKE &&
                                        feedItemEvent.shouldNotify()) {
                                    ((ArticleCardModel) baseCardModel).setLikesCount(((ArticleCardModel) baseCardModel).mFeedItem.getAttributes().getReactionCounts().getLikes());

                                }
                                // A null value tells applyFeedUpdate not to replace the card, only
                                // to rebind it. For a notifying LIKE event, the card's likes field
                                // above is refreshed from its own stored Feed, not from the posted
                                // one.
                                emitter.onSuccess(new HashMap<Integer, BaseCardModel>() {
                                    {
                                        put(position, null);
                                    }
                                });
                            }

                        }
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(map -> applyFeedUpdate(feedItemEvent, map), Timber::d));

        }

    }


    /**
     * Reads the single entry from the map. A non-null model replaces the row; a null one only
     * rebinds the row, and only when shouldNotify is true.
     */
    private void applyFeedUpdate(UpdateFeedItemEvent feedItemEvent, HashMap<Integer, BaseCardModel> map) throws Exception {
        Integer position = map.keySet().iterator().next();
        if (map.get(position) != null) {
            replaceItem(position, map.get(position));
        } else {
            if (feedItemEvent.shouldNotify()) {
                mArticleCardAction.notifyItemChanged(position);
            }
        }
    }

    /**
     * Main-thread rollback of a failed bookmark change: a failed BOOKMARKED clears isBookmarked,
     * and any other bookmark type sets it back to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BookmarkContentEvent event) {
        if (mArticleCardAction != null) {
            if (event.getStatus() == ApplicationConstants.Status.FAILURE) {
                int position = mArticleCardAction.getPositionByFeedId(event.getFeedId());
                if (position != -1) {
                    //Fetch the model and rebind the card item view.
                    ArticleCardModel articleCardModel = (ArticleCardModel) mArticleCardAction.getCardModel(position);
                    // The cast at the lookup above assumes an ArticleCardModel sits at that
                    // position.
                    if (articleCardModel != null) {
                        Feed feedItem = articleCardModel.getFeed();
                        if (event.getBookmarkType() == ApplicationConstants.BookmarkType.BOOKMARKED) {
                            //bookmark failed
                            feedItem.getAttributes().setIsBookmarked(false);
                        } else {
                            //unbookmark failed
                            feedItem.getAttributes().setIsBookmarked(true);
                        }
                        // Only the Feed's flag changes, so a rebind is enough. The corrected Feed
                        // is then posted with shouldNotify true, both for other lists and for this
                        // instance's own update handler.
                        mArticleCardAction.notifyItemChanged(position);
                        //Share the update on EventBus
                        EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.BOOKMARK, JsonUtil.toJson(feedItem), true));

                    }
                }
            }
        }
    }

    /**
     * Marks a failed answer submission on the matching question card, found by passing the
     * question id to the feed-id lookup; successes and other card types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitAnswerEvent event) {
        if (mArticleCardAction != null) {
            if (event.getStatus() == ApplicationConstants.Status.FAILURE) {
                int position = mArticleCardAction.getPositionByFeedId(event.getQuestionId());
                if (position != -1) {
                    BaseCardModel articleCardModel = mArticleCardAction.getCardModel(position);
                    // Drop-down and free-text question cards share BaseQuestionCardModel: the card
                    // shows the error with the event's comment, and the in-progress flag is
                    // cleared.
                    if (articleCardModel instanceof QuestionDropDownCardModel || articleCardModel instanceof QuestionTextAnswerCardModel) {
                        BaseQuestionCardModel baseQuestionCardModel = (BaseQuestionCardModel) articleCardModel;
                        baseQuestionCardModel.setSubmissionError(true);
                        baseQuestionCardModel.setFailureText(event.getComment());
                        baseQuestionCardModel.setSubmissionInProcess(false);
                        mArticleCardAction.notifyItemChanged(position);
                    } else if (articleCardModel instanceof OnboardingQuestionsCardDataModel) {
                        // An empty extras map is passed on as null; the event's comment is passed
                        // in both cases.
                        final Map<String, String> extras = event.getExtras();
                        if (extras.size() > 0) {
                            ((OnboardingQuestionsCardDataModel) articleCardModel).setSubmissionFailure(extras, event.getComment());
                        } else {
                            ((OnboardingQuestionsCardDataModel) articleCardModel).setSubmissionFailure(null, event.getComment());
                        }
                        mArticleCardAction.notifyItemChanged(position);
                    }
                }
            }

        }
    }

}
