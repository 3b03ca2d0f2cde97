package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Date;

/**
 * The search form's return-date calendar: days from the departure on, the return date picked
 * first; its OK button answers once until the form makes it clickable again.
 */
public class CalendarViewRoundTrip extends CalendarViewSingleTrip {

    private boolean clicked;

    public CalendarViewRoundTrip(Context context) {
        this(context, null);
    }

    public CalendarViewRoundTrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatesFromDeparture(Date departureDate, Date returnDate) {
        if (departureDate != null) {
            calendarPickerView.setMinDate(departureDate.getTime());
        }
        setSelectedDate(returnDate != null ? returnDate : departureDate);
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public void setOnOkBtnClickListener(final OnClickListener listener) {
        super.setOnOkBtnClickListener(view -> {
            if (!clicked) {
                clicked = true;
                listener.onClick(view);
            }
        });
    }
}
