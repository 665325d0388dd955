package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;

/**
 * A question card answered by choosing one of its options (index 0 of them is the placeholder).
 */
public class QuestionDropDownCardModel extends BaseQuestionCardModel {
    public DropDownQuestionModel mQuestion;

    @Override
    public String getAnswerText() {
        return mQuestion.getAnswerText();
    }

    @Override
    public boolean isAnswered() {
        // Index 0 is the placeholder, so only a choice from index 1 up counts. A negative index
        // also counts as unanswered.
        return mQuestion.getSelectedIndex() > 0;
    }
}
