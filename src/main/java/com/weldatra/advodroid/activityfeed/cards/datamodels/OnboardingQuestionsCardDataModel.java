package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The onboarding card: a feed item holding several questions answered together.
 */
public class OnboardingQuestionsCardDataModel extends BaseCardModel {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public FeedRepository feedRepository;

    public Feed mFeedItem;
    public final List<QuestionModel> mQuestions = new ArrayList<>();
    public String mFailureText;

    @Override
    public String getFeedId() {
        // Throws a NullPointerException if mFeedItem has not been set yet.
        return mFeedItem.getId();
    }

    @Override
    public Feed getFeed() {
        return mFeedItem;
    }

    /**
     * A failed submission: the comment is shown on the card, and each question named in the
     * extras (question id to message) shows its message.
     */
    public void setSubmissionFailure(Map<String, String> extras, String comment) {
        // Only questions named in the extras get new text. The others keep any earlier failure
        // text, and with null extras only the card's own text changes.
        mFailureText = comment;
        if (extras != null) {
            for (QuestionModel question : mQuestions) {
                if (extras.containsKey(question.getQuestionId())) {
                    question.setFailureText(extras.get(question.getQuestionId()));
                }
            }
        }
        // One notification after all texts are set, rather than one per question.
        notifyChange();
    }
}
