package com.ellaro.rosie.scrollcalendar.contract;

/**
 * Told about a tap on a selectable day of the calendar; month is 0-based as in Calendar.
 */
public interface OnDateClickListener {
    void onCalendarDayClicked(int year, int month, int day);
}
