package com.ellaro.rosie.scrollcalendar;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ellaro.rosie.scrollcalendar.adapter.example.DefaultRangeScrollCalendarAdapter;
import com.ellaro.rosie.scrollcalendar.contract.OnDateClickListener;

/**
 * A vertically scrolling list of months, from the current month on, whose days can be picked as a
 * departure day and, when the return is enabled, a return day.
 */
public class ScrollCalendar extends RecyclerView {

    public ScrollCalendar(Context context) {
        this(context, null);
    }

    public ScrollCalendar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollCalendar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(new DefaultRangeScrollCalendarAdapter());
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        ((DefaultRangeScrollCalendarAdapter) getAdapter()).setOnDateClickListener(listener);
    }
}
