/*
 * Builds card models for feed items and stamps each one with its list position, channel id and
 * card location. createModel picks a card class from the item's content type and falls back to an
 * article message card. createQuestionModel picks a choice card or a text-answer card from the
 * question type. The article builders share init for the three stamps. The question path sets the
 * same stamps inline, along with the title, help text and required flag.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

/**
 * Builds the card model of a feed item at a position of a list: the source (channel) it was
 * loaded for and the list's section are kept for the card's tracking.
 */
public final class ArticleCardModelInitializer {

    /**
     * The private constructor leaves only the static builders.
     */
    private ArticleCardModelInitializer() {
    }

    /**
     * The card that fits the item's content type: video, note, several images, or an article.
     */
    public static ArticleCardModel createModel(Feed feed, String position, String sourceId, String sectionName, String listType) {
        // Null attributes give a null type, which matches no branch and yields an article card.
        SubmitContentType type = feed.getAttributes() != null ? feed.getAttributes().getContentType() : null;
        if (type == SubmitContentType.VIDEO) {
            return createVideoModel(feed, position, sourceId, sectionName, listType);
        } else if (type == SubmitContentType.NOTE) {
            return createNoteModel(feed, position, sourceId, sectionName, listType);
        } else if (type == SubmitContentType.MULTIIMAGE) {
            return createCarouselModel(feed, position, sourceId, sectionName, listType);
        }
        // Any other type, including null or a type not listed above, gets an ArticleMessageModel.
        return createArticleModel(feed, position, sourceId, sectionName, listType);
    }

    /**
     * Gives the same result as createMessageModel: both build an ArticleMessageModel.
     */
    public static ArticleCardModel createArticleModel(Feed feed, String position, String sourceId, String sectionName, String listType) {
        return init(new ArticleMessageModel(feed), position, sourceId, sectionName);
    }

    public static ArticleCardModel createMessageModel(Feed feed, String position, String sourceId, String sectionName, String listType) {
        return init(new ArticleMessageModel(feed), position, sourceId, sectionName);
    }

    /**
     * createModel never chooses this builder, so it is reached only by direct calls.
     */
    public static ArticleCardModel createPortraitModel(Feed feed, String position, String sourceId, String sectionName, String listType) {
        return init(new ArticleCardPortraitModel(feed), position, sourceId, sectionName);
    }

    /**
     * createModel never chooses this builder, so it is reached only by direct calls.
     */
    public static ArticleCardModel createSquareModel(Feed feed, String position, String sourceId, String sectionName, String listType) {
        return init(new ArticleCardSquareModel(feed), position, sourceId, sectionName);
    }

    public static ArticleCardModel createNoteModel(Feed feed, String position, String sourceId, String sectionName, String listType) {
        return init(new NoteCardModel(feed), position, sourceId, sectionName);
    }

    public static ArticleCardModel createVideoModel(Feed feed, String position, String sourceId, String sectionName, String listType) {
        return init(new VideoCardModel(feed), position, sourceId, sectionName);
    }

    public static ArticleCardModel createCarouselModel(Feed feed, String position, String sourceId, String sectionName, String listType) {
        return init(new CarouselArticleCardModel(feed), position, sourceId, sectionName);
    }

    /**
     * The question card of the question's type: a choice ("dropdown"), a date ("date_picker") or a
     * text answer; a date question shows its picker with the fragment manager.
     */
    public static BaseQuestionCardModel createQuestionModel(Feed feed, String position, String sourceId, String sectionName,
                                                            FragmentManager fragmentManager) {
        // The caller must make sure that the attributes and the question are non-null;
        // ActivityFeedAdapter.toCard checks both first.
        Questions question = feed.getAttributes().getQuestion();
        BaseQuestionCardModel model;
        // The comparison is case-sensitive and tolerates null. A null type fails both checks and
        // yields a plain text question.
        if ("dropdown".equals(question.getQuestionType())) {
            QuestionDropDownCardModel choice = new QuestionDropDownCardModel();
            choice.mQuestion = new DropDownQuestionModel(question);
            model = choice;
        } else {
            QuestionTextAnswerCardModel text = new QuestionTextAnswerCardModel();
            // A date question keeps the fragment manager so it can show its picker. The manager
            // may be null when the list's context is not a FragmentActivity.
            text.mQuestion = "date_picker".equals(question.getQuestionType())
                    ? new DatePickerQuestionModel(question, fragmentManager) : new QuestionModel(question);
            model = text;
        }
        model.setFeedItem(feed);
        model.setTitle(feed.getAttributes().getQuestion().getQuestionText());
        model.setHelpText(feed.getAttributes().getQuestion().getHelpText());
        // Every feed question card is marked required, whatever the question itself says.
        model.setRequiredQuestion(true);
        // These are the same three stamps that init applies to article cards.
        model.setCardPosition(position);
        model.setChannelId(sourceId);
        model.setCardLocation(sectionName);
        return model;
    }

    /**
     * Sets the position, channel id and location, and returns the same model so each builder can
     * return it directly.
     */
    private static ArticleCardModel init(ArticleCardModel model, String position, String sourceId, String sectionName) {
        model.setCardPosition(position);
        model.setChannelId(sourceId);
        model.setCardLocation(sectionName);
        return model;
    }
}
