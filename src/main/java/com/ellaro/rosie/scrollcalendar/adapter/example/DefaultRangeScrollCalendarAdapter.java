package com.ellaro.rosie.scrollcalendar.adapter.example;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.ellaro.rosie.scrollcalendar.contract.OnDateClickListener;
import com.ellaro.rosie.scrollcalendar.widgets.SquareTextView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Months from the current one on, a year ahead. A tap picks the departure day; once the return is
 * enabled, a later tap picks the return day, and a tap before the departure starts a new
 * departure. Days before today can't be picked.
 */
public class DefaultRangeScrollCalendarAdapter extends RecyclerView.Adapter<DefaultRangeScrollCalendarAdapter.MonthHolder> {

    private static final int MONTHS = 12;
    private static final int SELECTED_COLOR = Color.parseColor("#FF23416B");

    @Nullable private Calendar startDate;
    @Nullable private Calendar endDate;
    private boolean returnDateStatus;
    @Nullable private OnDateClickListener onDateClickListener;

    public void setOnDateClickListener(@Nullable OnDateClickListener listener) {
        onDateClickListener = listener;
    }

    public void setSelectedDepartureDate(Calendar date) {
        startDate = dayOf(date);
        notifyDataSetChanged();
    }

    public void setSelectedReturnDate(Calendar date) {
        endDate = dayOf(date);
        notifyDataSetChanged();
    }

    public void setReturnDateStatus(boolean enabled) {
        returnDateStatus = enabled;
    }

    public boolean getReturnDateStatus() {
        return returnDateStatus;
    }

    @Nullable
    public Date getStartDate() {
        return startDate == null ? null : startDate.getTime();
    }

    @Nullable
    public Date getEndDate() {
        return endDate == null ? null : endDate.getTime();
    }

    public void clearReturnDate() {
        endDate = null;
        returnDateStatus = false;
        notifyDataSetChanged();
    }

    /** Picks the day of the given month cell, following the rules above. */
    void onDayClicked(Calendar day) {
        if (day.before(today())) {
            return;
        }
        if (!returnDateStatus || startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
        } else {
            endDate = day;
        }
        notifyDataSetChanged();
        if (onDateClickListener != null) {
            onDateClickListener.onCalendarDayClicked(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public int getItemCount() {
        return MONTHS;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(parent.getContext());
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(month);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        Calendar first = today();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.add(Calendar.MONTH, position);
        holder.bind(first);
    }

    private static Calendar today() {
        return dayOf(Calendar.getInstance());
    }

    private static Calendar dayOf(Calendar date) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    private boolean isSelected(Calendar day) {
        if (startDate != null && endDate != null) {
            return !day.before(startDate) && !day.after(endDate);
        }
        return startDate != null && day.compareTo(startDate) == 0;
    }

    class MonthHolder extends RecyclerView.ViewHolder {
        private final LinearLayout month;

        MonthHolder(LinearLayout month) {
            super(month);
            this.month = month;
        }

        void bind(Calendar firstOfMonth) {
            month.removeAllViews();
            Context context = month.getContext();
            TextView title = new TextView(context);
            title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(firstOfMonth.getTime()));
            month.addView(title);

            int offset = (firstOfMonth.get(Calendar.DAY_OF_WEEK) - firstOfMonth.getFirstDayOfWeek() + 7) % 7;
            int days = firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar today = today();
            LinearLayout week = null;
            for (int cell = 0; cell < offset + days; cell++) {
                if (cell % 7 == 0) {
                    week = new LinearLayout(context);
                    week.setOrientation(LinearLayout.HORIZONTAL);
                    week.setWeightSum(7);
                    month.addView(week);
                }
                SquareTextView dayView = new SquareTextView(context);
                dayView.setGravity(Gravity.CENTER);
                dayView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (cell >= offset) {
                    Calendar day = (Calendar) firstOfMonth.clone();
                    day.set(Calendar.DAY_OF_MONTH, cell - offset + 1);
                    dayView.setText(String.valueOf(cell - offset + 1));
                    boolean past = day.before(today);
                    dayView.setEnabled(!past);
                    if (isSelected(day)) {
                        dayView.setBackgroundColor(SELECTED_COLOR);
                        dayView.setTextColor(Color.WHITE);
                    }
                    dayView.setOnClickListener(v -> onDayClicked(day));
                }
                week.addView(dayView);
            }
        }
    }
}
