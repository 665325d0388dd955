package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;

import org.apache.commons.lang3.StringUtils;

/**
 * A question card answered by typing a text.
 */
public class QuestionTextAnswerCardModel extends BaseQuestionCardModel {
    public String mAnswerText;

    @Override
    public String getAnswerText() {
        return mAnswerText;
    }

    @Override
    public boolean isAnswered() {
        return StringUtils.isNotBlank(mAnswerText);
    }
}
