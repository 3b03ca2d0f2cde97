package com.ellaro.rosie.scrollcalendar.adapter.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ellaro.rosie.scrollcalendar.ScrollCalendar;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The date picker's calendar: picking a departure, a return, and a return before the departure. */
@RunWith(RobolectricTestRunner.class)
public class DefaultRangeScrollCalendarAdapterTest {
    private ScrollCalendar calendar;
    private DefaultRangeScrollCalendarAdapter adapter;
    private final List<int[]> clicks = new ArrayList<>();
    private LinearLayout nextMonth;

    @Before
    public void setUp() {
        calendar = new ScrollCalendar(RuntimeEnvironment.getApplication());
        adapter = (DefaultRangeScrollCalendarAdapter) calendar.getAdapter();
        calendar.setOnDateClickListener((year, month, day) -> clicks.add(new int[]{year, month, day}));
        DefaultRangeScrollCalendarAdapter.MonthHolder holder = adapter.onCreateViewHolder(calendar, 0);
        adapter.onBindViewHolder(holder, 1);
        nextMonth = (LinearLayout) holder.itemView;
    }

    private void tapDay(int day) {
        for (int w = 1; w < nextMonth.getChildCount(); w++) {
            LinearLayout week = (LinearLayout) nextMonth.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                View cell = week.getChildAt(d);
                if (String.valueOf(day).contentEquals(((TextView) cell).getText())) {
                    cell.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no cell for day " + day);
    }

    private static int dayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void oneWayTapPicksTheDeparture() {
        tapDay(10);
        assertEquals(10, dayOfMonth(adapter.getStartDate()));
        assertNull(adapter.getEndDate());
        assertEquals(1, clicks.size());
        assertEquals(10, clicks.get(0)[2]);
        tapDay(20);
        assertEquals(20, dayOfMonth(adapter.getStartDate()));
        assertNull(adapter.getEndDate());
    }

    @Test
    public void returnBeforeDepartureStartsANewDeparture() {
        adapter.setReturnDateStatus(true);
        tapDay(10);
        tapDay(20);
        assertEquals(10, dayOfMonth(adapter.getStartDate()));
        assertEquals(20, dayOfMonth(adapter.getEndDate()));

        tapDay(25);
        assertEquals(25, dayOfMonth(adapter.getStartDate()));
        assertNull(adapter.getEndDate());
        tapDay(5);
        assertEquals(5, dayOfMonth(adapter.getStartDate()));
        assertNull(adapter.getEndDate());
    }

    @Test
    public void pastDayIsNotPicked() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        adapter.onDayClicked(yesterday);
        assertNull(adapter.getStartDate());
        assertEquals(0, clicks.size());
    }
}
