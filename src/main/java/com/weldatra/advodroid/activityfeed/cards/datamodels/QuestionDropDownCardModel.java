package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A question card answered by choosing one of its options.
 */
public class QuestionDropDownCardModel extends BaseQuestionCardModel {
    public List<String> mChoices = new ArrayList<>();
    public int mSelectedIndex = -1;

    @Override
    public String getAnswerText() {
        return isAnswered() ? mChoices.get(mSelectedIndex) : "";
    }

    @Override
    public boolean isAnswered() {
        return mSelectedIndex >= 0 && mSelectedIndex < mChoices.size();
    }
}
