/*
 * Date question model that opens a picker dialog when its field gains focus or is clicked. It
 * records the chosen day twice: as a yyyy-MM-dd string for display and as a UTC Unix timestamp in
 * seconds for the answer. Focus hides the keyboard and opens the picker 500 ms later; clicks must
 * first pass the shared event queue. The picker reports back through onDateSet. Request code 1001
 * is the only one that updates the displayed date. With no fragment manager, a toast is shown
 * instead of the dialog.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.ui.common.DatePickerFragment;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The displayed date is of the format yyyy-MM-dd. Example 2015-08-23 represents August 23 2015.
 * The answer text holds the picked day as a Unix timestamp in seconds (UTC).
 */
public class DatePickerQuestionModel extends QuestionModel implements DatePickerFragment.DateEventListener {

    public FragmentManager mFragmentManager;
    public FocusChangeListenerDataBinding mFocusChangeListener;
    public String mDate;

    public DatePickerQuestionModel(Questions question, FragmentManager fragmentManager) {
        super(question);
        setQuestionType("date_picker");
        mFragmentManager = fragmentManager;
        // Routes focus changes from the binding to onFocusChanged below.
        mFocusChangeListener = (view, b) -> onFocusChanged(view, b);
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // dismiss the keyboard
            UIUtil.hideKeyboard(v);

            // The picker opens from a delayed post on the view's queue, not inside the focus
            // callback.
            v.postDelayed(() -> {
                showDatePickerFromView(v);
            }, 500);
        }
    }

    private void showDatePickerFromView(View v) {
        showDatePicker(v.getContext(), this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void bindClickListener(TextView textView, DatePickerQuestionModel datePickerQuestionModel) {
        textView.setOnClickListener(v -> {
            // A click that the shared event queue rejects opens nothing.
            if (EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
                showDatePicker(v.getContext(), datePickerQuestionModel);
            }
        });
    }

    public static void showDatePicker(Context context, DatePickerQuestionModel datePickerQuestionModel) {
        FragmentManager fragmentManager = datePickerQuestionModel.mFragmentManager;
        if (fragmentManager != null) {
            // 1001 is the request code onDateSet matches to update the display string.
            DatePickerFragment datePicker = DatePickerFragment.newInstance(1001, "", datePickerQuestionModel);

            datePicker.show(fragmentManager, "datePicker");
        } else {
            ToastUtil.show(context, R.string.error_show_date_picker, 0);
        }
    }

    @Override
    public void onDateSet(DatePickerEvent event) {
        final Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based in the device time zone. Year 2015, month 7, day 23
        // formats as "2015-08-23".
        calendar.set(event.getYear(), event.getMonth(), event.getDayOfMonth(), 0, 0);
        String dobInServerFormat = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");

        // Other request codes skip the display update but still set the answer below.
        switch (event.getType()) {
            case 1001:
                setDate(dobInServerFormat);
        }

        // Switching to UTC and setting the fields again pins the same calendar day to UTC
        // midnight, independent of the device zone.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.set(event.getYear(), event.getMonth(), event.getDayOfMonth(), 0, 0);
        // Only hour and minute are reset, so for 2015-08-23 this gives 1440288000 plus whatever
        // seconds the calendar still holds from the current time.
        long dateInUnixTimeStamp = calendar.getTimeInMillis() / 1000;

        final String answerText = String.valueOf(dateInUnixTimeStamp);

        setAnswerText(answerText);
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
        notifyPropertyChanged(56);
    }

    public FocusChangeListenerDataBinding getFocusChangeListener() {
        return mFocusChangeListener;
    }
}
