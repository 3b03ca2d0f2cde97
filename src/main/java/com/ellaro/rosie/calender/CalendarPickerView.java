package com.ellaro.rosie.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Date;

/**
 * A month calendar to pick one day on; the day picked is its selected date.
 */
public class CalendarPickerView extends CalendarView {

    public CalendarPickerView(Context context) {
        super(context);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Date getSelectedDate() {
        return new Date(getDate());
    }
}
