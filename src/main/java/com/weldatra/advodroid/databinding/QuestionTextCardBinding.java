package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of question_text_card: the question (variable data) with its help and failure texts;
 * the send button gives the typed answer to the question, which submits it.
 */
public class QuestionTextCardBinding extends ViewDataBinding {
    public final TextView title;
    public final EditText answer;
    public final TextView failureText;
    public final Button submit;
    public QuestionTextAnswerCardModel mData;

    public QuestionTextCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.question_title);
        answer = root.findViewById(R.id.question_answer);
        failureText = root.findViewById(R.id.question_failure);
        submit = root.findViewById(R.id.question_submit);
        submit.setOnClickListener(v -> {
            mData.mAnswerText = answer.getText().toString();
            mData.submitAnswer(v);
            executeBindings();
        });
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.data) {
            return false;
        }
        mData = (QuestionTextAnswerCardModel) variable;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        if (mData != null) {
            title.setText(mData.getTitle());
            answer.setHint(mData.getHelpText());
            failureText.setText(mData.isSubmissionError() ? mData.getFailureText() : "");
            submit.setEnabled(!mData.isSubmissionInProcess());
        }
    }
}
