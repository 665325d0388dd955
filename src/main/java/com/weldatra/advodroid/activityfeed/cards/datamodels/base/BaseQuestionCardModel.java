/*
 * Question card model that turns an answer or a dismissal into a queued SubmitAnswerJob and
 * removes the card from the local feed store. The constructor builds one response wrapper stamped
 * with the app state key as program id, then fills the job handler and repository from the app's
 * injection graph. Both actions follow the same path: check the network, build a Response keyed by
 * the feed id, raise the in-progress flag, delete the feed locally and queue the job. Subclasses
 * supply the answer text and decide whether the question counts as answered. setFeedItem must run
 * before any method that reads the feed id.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import android.content.Context;
import android.view.View;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.QuestionsResponse;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.Completable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base class for question cards.
 */
public abstract class BaseQuestionCardModel extends BaseCardModel {
    public String mTitle;
    public Feed mFeedItem;
    public String mFailureText;
    public String mHelpText;
    public boolean mIsRequiredQuestion;
    public boolean mSubmissionInProcess;
    public boolean mSubmissionError;
    public QuestionsResponse mQuestionResponses;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public FeedRepository mFeedRepository;

    public BaseQuestionCardModel() {
        mQuestionResponses = new QuestionsResponse();
        // The program id is set once here; every later submission serializes this same wrapper.
        mQuestionResponses.setProgramId(StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()));

        // inject required components
        WeldaTraApplication
                .from(WeldaTraApplication.getInstance())
                .getGraph()
                .injectBaseQuestionCardModel(this);
    }

    public abstract String getAnswerText();

    public abstract boolean isAnswered();

    public boolean isRequiredQuestion() {
        return mIsRequiredQuestion;
    }

    public boolean isSubmissionError() {
        return mSubmissionError;
    }

    public boolean isSubmissionInProcess() {
        return mSubmissionInProcess;
    }

    public void setHelpText(String helpText) {
        this.mHelpText = helpText;
        notifyPropertyChanged(88);
    }

    public String getFailureText() {
        return mFailureText;
    }

    public void setFailureText(String failureText) {
        this.mFailureText = failureText;
        notifyPropertyChanged(73);
    }

    public String getHelpText() {
        return mHelpText;
    }

    @Override
    public String getFeedId() {
        // Needs setFeedItem to have been called first; with a null feed item this throws
        // NullPointerException.
        return mFeedItem.getId();
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(182);
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public Feed getFeed() {
        return mFeedItem;
    }

    public void setRequiredQuestion(boolean isRequiredQuestion) {
        this.mIsRequiredQuestion = isRequiredQuestion;
        notifyPropertyChanged(109);
    }

    public void setSubmissionError(boolean submissionError) {
        mSubmissionError = submissionError;
        notifyPropertyChanged(172);
    }

    public void setSubmissionInProcess(boolean submissionInProgress) {
        mSubmissionInProcess = submissionInProgress;
        notifyPropertyChanged(173);
    }

    public void setFeedItem(Feed feedItem) {
        this.mFeedItem = feedItem;
    }

    /**
     * Dismisses a feed item locally and remotely
     */
    public void dismissQuestion(View view) {
        Context context = view.getContext();
        // When offline, only a NoNetworkEvent is posted, and no flag or response changes.
        if (Util.isNetworkAvailable(context)) {
            Response response = new Response();
            response.setQuestionId(getFeedId());
            // A dismissal is sent as a normal response with empty answer text; the job's "dismiss"
            // tag tells it apart from a submit.
            response.setAnswerText("");

            // The wrapper is shared across calls, so the JSON built below carries this latest
            // response.
            mQuestionResponses.setResponse(response);

            // trigger submitAnswer call
            setSubmissionInProcess(true);

            // With no scheduler, subscribe runs the action at once on the calling thread, so local
            // deletion starts before the job is queued.
            Completable.fromAction(this::refreshFeedAfterDismiss).subscribe();
            // The job gets the session id, the feed id, the serialized wrapper and the action tag.
            mApiJobManagerHandler.getJobManager().addJobInBackground(new SubmitAnswerJob(StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()), getFeedId(), JsonUtil.toJson(mQuestionResponses), "dismiss"));

        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    /**
     * Delete item asynchronously
     */
    private void refreshFeedAfterDismiss() throws Exception {
        // Removes the card from the local feed store by its feed id.
        mFeedRepository.deleteFeedInBackground(getFeedId());
    }

    /**
     * Submits the answer to the question
     */
    public void submitAnswer(View view) {

        Context context = view.getContext();
        if (Util.isNetworkAvailable(context)) {
            // did the user answer the question that requires answer?
            if (isAnswered()) {
                // remove the keyboard if there is one
                UIUtil.hideKeyboard(view);

                // Same response shape as a dismissal, but with the subclass's answer text and the
                // "submit" tag.
                Response response = new Response();
                response.setQuestionId(getFeedId());
                response.setAnswerText(getAnswerText());

                mQuestionResponses.setResponse(response);

                // trigger submitAnswer call
                setSubmissionInProcess(true);

                Completable.fromAction(this::refreshFeedAfterSubmit).subscribe();
                mApiJobManagerHandler.getJobManager().addJobInBackground(new SubmitAnswerJob(StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()), getFeedId(), JsonUtil.toJson(mQuestionResponses), "submit"));

                // The analytics event is sent only for submissions, never for dismissals.
                OnboardingAnalytics.trackEvent(getFeedId(), "ADV:ContentCard:Question:tap", getCardLocation());
            } else {
                // Unanswered: the error flag and the "required" text are shown, and no job is
                // queued.
                setSubmissionError(true);
                setFailureText(context.getString(R.string.required));
            }
        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    /**
     * Delete item asynchronously
     */
    private void refreshFeedAfterSubmit() throws Exception {
        // Same deletion as the dismiss path.
        mFeedRepository.deleteFeedInBackground(getFeedId());
    }
}
