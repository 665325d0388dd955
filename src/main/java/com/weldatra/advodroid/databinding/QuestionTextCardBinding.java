/*
 * One hand-written binding serves three question card layouts. It finds views by id, so any view a
 * layout lacks stays null and is skipped. setVariable takes the card model, picks its question,
 * moves the property callback to that question and sets up the spinner or date view once for each
 * new question. Question changes, clicks and new models then mark the binding dirty, and
 * executeBindings copies the title, hints, date, failure text and button states onto the views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of the question cards (variable data): question_text_card (a typed answer),
 * question_choice_card (a spinner of the options) and question_date_card (a date that opens the
 * picker), each with the question, its help and failure texts, Send (submits the answer) and
 * Dismiss (dismisses the question).
 */
public class QuestionTextCardBinding extends ViewDataBinding {
    public final TextView title;
    public final EditText answer;
    public final Spinner choice;
    public final TextView date;
    public final TextView failureText;
    public final Button submit;
    public final Button dismiss;
    public BaseQuestionCardModel mData;
    private QuestionModel mQuestion;
    private boolean mDirty;

    /**
     * Only the current question dirties the binding; a notification from any other sender is
     * ignored.
     */
    private final Observable.OnPropertyChangedCallback mQuestionChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mQuestion) {
                mDirty = true;
                requestRebind();
            }
        }
    };

    /**
     * No local fields are observed and mDirty starts false, so nothing binds until setVariable
     * supplies data.
     */
    public QuestionTextCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.question_title);
        answer = root.findViewById(R.id.question_answer);
        choice = root.findViewById(R.id.question_choice);
        date = root.findViewById(R.id.question_date);
        failureText = root.findViewById(R.id.question_failure);
        submit = root.findViewById(R.id.question_submit);
        dismiss = root.findViewById(R.id.question_dismiss);
        // Copies the typed text into the question before submitting, then binds at once so the
        // buttons reflect the model's submission state without waiting for a scheduled rebind.
        submit.setOnClickListener(v -> {
            if (answer != null) {
                mQuestion.setAnswerText(answer.getText().toString());
            }
            mData.submitAnswer(v);
            executeBindings();
        });
        dismiss.setOnClickListener(v -> {
            mData.dismissQuestion(v);
            executeBindings();
        });
        if (choice != null) {
            choice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Writes the index only when it differs, so the listener firing for the index
                    // already shown, as after setSelection in setVariable, changes nothing.
                    if (((DropDownQuestionModel) mQuestion).getSelectedIndex() != position) {
                        ((DropDownQuestionModel) mQuestion).setSelectedIndex(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the data variable is accepted. The model must be a QuestionDropDownCardModel or a
        // QuestionTextAnswerCardModel, because anything else fails the cast in the next step, and
        // its question must not be null.
        if (variableId != BR.data) {
            return false;
        }
        mData = (BaseQuestionCardModel) variable;
        QuestionModel question = mData instanceof QuestionDropDownCardModel ? ((QuestionDropDownCardModel) mData).mQuestion
                : ((QuestionTextAnswerCardModel) mData).mQuestion;
        // The spinner and date wiring run only for a new question; setting the same card model
        // again just invalidates.
        if (question != mQuestion) {
            if (mQuestion != null) {
                mQuestion.removeOnPropertyChangedCallback(mQuestionChanged);
            }
            mQuestion = question;
            mQuestion.addOnPropertyChangedCallback(mQuestionChanged);
            if (choice != null) {
                // A choice view means the question is a DropDownQuestionModel: the spinner is
                // filled and then shown at the question's saved index.
                DropDownQuestionModel.bindSpinner(choice, (DropDownQuestionModel) mQuestion);
                choice.setSelection(((DropDownQuestionModel) mQuestion).getSelectedIndex());
            }
            if (date != null) {
                DatePickerQuestionModel.bindClickListener(date, (DatePickerQuestionModel) mQuestion);
            }
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before binding, so a question change during binding schedules
        // another pass.
        mDirty = false;
        if (mData != null) {
            title.setText(mData.getTitle());
            if (answer != null) {
                answer.setHint(mData.getHelpText());
            }
            if (date != null) {
                String picked = ((DatePickerQuestionModel) mQuestion).getDate();
                // Until a date is picked, the date view shows the help text as a placeholder.
                date.setText(picked != null ? picked : mData.getHelpText());
            }
            // a sent answer (in process) shows no failure
            failureText.setText(mData.isSubmissionError() && !mData.isSubmissionInProcess() ? mData.getFailureText() : "");
            // Both buttons are disabled exactly while isSubmissionInProcess is true, and they are
            // enabled again on the next bind after it turns false.
            submit.setEnabled(!mData.isSubmissionInProcess());
            dismiss.setEnabled(!mData.isSubmissionInProcess());
        }
    }
}
