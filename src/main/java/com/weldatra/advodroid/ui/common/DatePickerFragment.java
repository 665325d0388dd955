/*
 * Builds a date picker dialog from arguments stored in the fragment's Bundle: a request type, a
 * date string and a clearable flag. onCreateDialog seeds the picker from the parsed date, and both
 * the date callback and the optional Clear button route a DatePickerEvent through deliver, which
 * prefers a listener set by the second factory over the EventBus.
 */
package com.weldatra.advodroid.ui.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.hfic.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker starting at the given server date (today when none). The picked date goes to the
 * listener, or, without one, out on the EventBus as a DatePickerEvent carrying the request type.
 * With clearable, a Clear button sends the event with the date cleared.
 */
public class DatePickerFragment extends DialogFragment {

    public interface DateEventListener {
        void onDateSet(DatePickerEvent event);
    }

    private static final String ARG_TYPE = "type";
    private static final String ARG_DATE = "date";
    private static final String ARG_CLEARABLE = "clearable";

    /**
     * Held only in this field, not in the arguments, so a fragment the system recreates has none
     * and delivers on the EventBus.
     */
    private DateEventListener listener;

    public static DatePickerFragment newInstance(int type, String date, boolean clearable) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_DATE, date);
        args.putBoolean(ARG_CLEARABLE, clearable);
        fragment.setArguments(args);
        return fragment;
    }

    public static DatePickerFragment newInstance(int type, String date, DateEventListener listener) {
        DatePickerFragment fragment = newInstance(type, date, false);
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int type = requireArguments().getInt(ARG_TYPE);
        Calendar calendar = Calendar.getInstance();
        // When parsing yields null the calendar keeps the current time, so the picker opens on
        // today.
        Date date = DateUtil.parseDate(requireArguments().getString(ARG_DATE));
        if (date != null) {
            calendar.setTime(date);
        }
        // Month keeps Calendar's zero-based numbering in and out, so a picked March arrives in the
        // event as 2.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                (view, year, month, dayOfMonth) -> deliver(new DatePickerEvent(type, year, month, dayOfMonth, false)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (requireArguments().getBoolean(ARG_CLEARABLE)) {
            // The clear event carries zeros for year, month and day with the cleared flag true;
            // receivers tell it apart by the flag, since 0 is also a valid month.
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.clear),
                    (d, which) -> deliver(new DatePickerEvent(type, 0, 0, 0, true)));
        }
        return dialog;
    }

    private void deliver(DatePickerEvent event) {
        if (listener != null) {
            listener.onDateSet(event);
        } else {
            EventBus.getDefault().post(event);
        }
    }
}
