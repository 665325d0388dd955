package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;

import org.apache.commons.lang3.StringUtils;

/**
 * A question card answered by typing a text, or, with a DatePickerQuestionModel, by picking a date.
 */
public class QuestionTextAnswerCardModel extends BaseQuestionCardModel {
    /** The answer field: a QuestionModel (text) or a DatePickerQuestionModel. */
    public QuestionModel mQuestion;

    @Override
    public String getAnswerText() {
        return mQuestion.getAnswerText();
    }

    @Override
    public boolean isAnswered() {
        // A null, empty or whitespace-only answer counts as unanswered. A picked date follows the
        // same rule, since its text also comes from getAnswerText.
        return StringUtils.isNotBlank(getAnswerText());
    }
}
