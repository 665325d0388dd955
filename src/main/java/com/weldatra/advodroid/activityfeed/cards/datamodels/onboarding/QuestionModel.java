/*
 * Observable holder for one onboarding question. The constructor copies the title and help text
 * from the Questions object, marks it required, clears the failure text and sets the type to
 * "text_answer"; subclasses replace the type after calling super. Most setters notify the binding
 * for their property, but the type and question-object setters do not. Any text edit clears the
 * failure message.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.graphics.drawable.Drawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

/**
 * model to create question card
 */
public class QuestionModel extends BaseObservable {

    public boolean mIsRequiredQuestion;
    public String mAnswerText;
    public String mFailureText;
    public String mHelpText;
    public String mQuestionType;
    public Questions mQuestionObject;
    public String mTitle;
    public boolean mEditTextButtonDone = false;

    public QuestionModel(Questions question) {
        setTitle(question.getQuestionText());
        setHelpText(question.getHelpText());
        setFailureText("");
        setRequiredQuestion(true);
        setQuestionObject(question);
        setQuestionType("text_answer");
        mEditTextButtonDone = false;

        //failure icon
        Drawable failIcon = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.alert_circle);
        // The fail icon is tinted here, but the result is held only in locals.
        int failIconColor = ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure);
        UIUtil.tintDrawable(failIcon, failIconColor);
    }

    public static void bindImeOptions(EditText editText, QuestionModel model) {
        // Picks Done or Next as the keyboard action from mEditTextButtonDone, which starts as
        // false, so Next is the default.
        if (model.mEditTextButtonDone) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public void setRequiredQuestion(boolean isRequiredQuestion) {
        this.mIsRequiredQuestion = isRequiredQuestion;
        notifyPropertyChanged(109);
    }

    /**
     * Any edit clears the error, whatever the change arguments are.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setFailureText("");
    }

    public String getAnswerText() {
        return mAnswerText;
    }

    public void setAnswerText(String answers) {
        this.mAnswerText = answers;
        notifyPropertyChanged(4);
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

    public void setHelpText(String helpText) {
        this.mHelpText = helpText;
        notifyPropertyChanged(88);
    }

    public String getQuestionId() {
        // Requires a question object; the constructor always sets one.
        return mQuestionObject.getId();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(182);
    }

    public String getQuestionType() {
        return mQuestionType;
    }

    /**
     * Setting the type fires no change notification.
     */
    public void setQuestionType(String mQuestionType) {
        this.mQuestionType = mQuestionType;
    }

    public void setQuestionObject(Questions mQuestionObject) {
        this.mQuestionObject = mQuestionObject;
    }
}
