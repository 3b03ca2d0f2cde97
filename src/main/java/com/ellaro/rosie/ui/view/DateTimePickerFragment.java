/*
 * Builds a spinner-style date picker dialog that opens at a date parsed from a yyyy-MM-dd string,
 * or at twenty years before today when that string is missing or unparseable, and reports the
 * chosen date to the listener given at construction. Dates after the current moment cannot be
 * picked.
 */
package com.ellaro.rosie.ui.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ellaro.rosie.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class DateTimePickerFragment extends DialogFragment  {

    /**
     * Both stay null when the no-argument constructor is used, as when the framework recreates the
     * fragment; a null date then falls back to the default.
     */
    DatePickerDialog.OnDateSetListener onDateSetListener;
    String date;

    public DateTimePickerFragment() {
    }

    @SuppressLint("ValidFragment")
    public DateTimePickerFragment(DatePickerDialog.OnDateSetListener onDateSetListener, String date) {
        super();
        this.onDateSetListener = onDateSetListener;
        this.date = date;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Default to twenty years before today unless a valid date was given
        final Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -20);
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so March is 2; DatePickerDialog takes the same
        // numbering.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // For example "1990-03-15" gives year 1990, month 2, day 15. A null or badly formed string
        // throws, is logged, and the twenty-year default stays.
        try {
            Date d = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e){
            Timber.e(e);
        }


        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, onDateSetListener,  year,month,day);

        // Caps the picker at the current moment, so future dates cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Below Lollipop the dialog window background is made fully transparent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        datePickerDialog.setTitle(null);

        // Shows the spinner wheels and hides the calendar grid.
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setCalendarViewShown(false);

        return datePickerDialog;
    }

}
