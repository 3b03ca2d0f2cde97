package com.ellaro.rosie.scrollcalendar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * One weekday heading above the calendar; position 1 is the first day of the week of the
 * device's locale.
 */
public class LegendItem {

    private final int position;
    private TextView view;

    public LegendItem(int position) {
        this.position = position;
    }

    public View layout(ViewGroup parent) {
        view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    public void display() {
        int firstDay = Calendar.getInstance().getFirstDayOfWeek();
        int dayOfWeek = (firstDay - 1 + position - 1) % 7 + 1;
        view.setText(new DateFormatSymbols().getShortWeekdays()[dayOfWeek]);
    }
}
