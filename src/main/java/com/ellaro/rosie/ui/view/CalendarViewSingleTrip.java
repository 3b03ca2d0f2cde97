package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ellaro.rosie.calender.CalendarPickerView;

import java.util.Date;

/**
 * The search form's departure-date calendar: a calendar from today on and an OK button, which hands
 * the calendar to its listener.
 */
public class CalendarViewSingleTrip extends LinearLayout {

    final CalendarPickerView calendarPickerView;
    private final Button okButton;
    private Date selectedReturnDate;

    public CalendarViewSingleTrip(Context context) {
        this(context, null);
    }

    public CalendarViewSingleTrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendarPickerView = new CalendarPickerView(context);
        addView(calendarPickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        addView(okButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Days before today can't be picked.
     */
    public void init() {
        calendarPickerView.setMinDate(System.currentTimeMillis() - 1000);
    }

    public void setSelectedDate(Date date) {
        if (date != null) {
            calendarPickerView.setDate(date.getTime());
        }
    }

    /**
     * The return date of the search, kept so a departure is picked knowing it.
     */
    public void setSelectedReturnDate(Date selectedReturnDate) {
        this.selectedReturnDate = selectedReturnDate;
    }

    public void setOnOkBtnClickListener(final OnClickListener listener) {
        okButton.setOnClickListener(view -> listener.onClick(calendarPickerView));
    }
}
