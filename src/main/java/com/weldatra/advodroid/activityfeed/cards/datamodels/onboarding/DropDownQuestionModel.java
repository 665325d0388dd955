/*
 * Drop-down question model whose option array is the question's choices with a placeholder
 * inserted at index 0. The placeholder is the help text when the question has non-blank help text,
 * and a "choose an option" string otherwise. bindSpinner shows these options through an adapter.
 * Index 0 maps to an empty answer, and any other index maps to that option's text. Focus hides the
 * keyboard and, 300 ms later, clicks a rating view in the parent if one is found.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * model for drop down question
 */
public class DropDownQuestionModel extends QuestionModel {

    public String[] mOptions;
    public int mSelectedIndex;
    public FocusChangeListenerDataBinding mFocusChangeListener;

    public DropDownQuestionModel(Questions question) {
        super(question);
        setQuestionType("dropdown");

        List<String> optionArray = question.getChoices();
        if (StringUtils.isNotBlank(question.getHelpText())) {
            // The model's help text was already copied from the question by the super constructor.
            // Inserting it shifts every choice up one index.
            optionArray.add(0, getHelpText());
        } else {
            optionArray.add(0, WeldaTraApplication.getInstance().getResources().getString(R.string.choose_an_option));
        }

        // Choices [A, B] with blank help text become ["Choose an option", A, B].
        setOptions(optionArray.toArray(new String[optionArray.size()]));
        setQuestionObject(question);

        mFocusChangeListener = new FocusChangeListenerDataBinding() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UIUtil.hideKeyboard(v);

                    v.postDelayed(new Runnable() {
                        public void run() {
                            // The lookup searches the parent, and a missing view is simply
                            // skipped.
                            final View ratingView = ((View) v.getParent()).findViewById(R.id.rating_card_user_rating1);
                            if (ratingView != null) {
                                ratingView.performClick();
                            }
                        }
                    }, 300);
                }
            }
        };
    }

    // binds the array of options provided to the spinner through an adapter
    public static void bindSpinner(Spinner spinner, DropDownQuestionModel model) {
        ArrayAdapter<String> spinnerAdapter =
                new ArrayAdapter<>(spinner.getContext(), R.layout.question_item_spinner, model.mOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                UIUtil.hideKeyboard(view);
                // Returning false lets the spinner still handle the touch and open its list.
                return false;
            }
        });
    }

    public void setOptions(String[] mOptions) {
        this.mOptions = mOptions;
        notifyPropertyChanged(128);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        // Picking any entry clears the error before the refresh.
        setFailureText("");
        // The selection has no binding id of its own, so every property is refreshed.
        notifyChange();
    }

    public FocusChangeListenerDataBinding getFocusChangeListener() {
        return mFocusChangeListener;
    }

    @Override
    public String getAnswerText() {

        // mSelectedIndex starts at 0, so a fresh model answers "". Index 2 of ["Choose an option",
        // A, B] gives "B", and an index past the end throws.
        return (mSelectedIndex == 0) ? "" : mOptions[mSelectedIndex];
    }
}
