/*
 * Shows one date split into day, month and year text views, keeps that date across state saves and
 * greys out all three when disabled. Callers set the date with setDate, which stores it and
 * formats each part separately.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateView extends RelativeLayout {
    /**
     * Day as two digits, month as an abbreviated name and year as four digits, all in the default
     * locale; the 5th shows as 05.
     */
    final SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
    final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    final int disabledBgColor;
    final int disabledTextColor;
    final int enabledTextColor;

    Date date;
    TextView dayTextView;
    TextView monthTextView;
    TextView yearTextView;

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.date_view, this);

        dayTextView = findViewById(R.id.date_view_day);
        monthTextView = findViewById(R.id.date_view_month);
        yearTextView = findViewById(R.id.date_view_year);

        // Only the layout preview gets a default date. At runtime date stays null until setDate is
        // called, and onSaveInstanceState reads it, so a date must be set before state is saved.
        if (isInEditMode()) {
            setDate(getDefaultDate());
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.DateView, 0, 0);
        try {
            // Either colour falls back to its literal default when the layout does not set the
            // attribute.
            disabledBgColor = a.getColor(R.styleable.DateView_disabledBgColor, 0xFFCCCCCC);
            disabledTextColor = a.getColor(R.styleable.DateView_disabledForegroundColor, 0xFF888888);
        } finally {
            a.recycle();
        }
        // Taken from the inflated day view before any setEnabled call, so enabling restores the
        // layout's own text colour.
        enabledTextColor = dayTextView.getTextColors().getDefaultColor();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Wraps the parent state and the date in milliseconds in one Bundle;
        // onRestoreInstanceState unwraps both and re-renders the texts.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putLong("date", date.getTime());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            date = new Date(bundle.getLong("date"));
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
        setDate(date);
    }

    /**
     * Tomorrow at the current time of day. Calendar rolls the month and year over, so the last day
     * of a month yields the first of the next.
     */
    public Date getDefaultDate() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
        dayTextView.setText(dayFormat.format(date));
        monthTextView.setText(monthFormat.format(date));
        yearTextView.setText(yearFormat.format(date));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.generic_white_to_grey_selector));

            dayTextView.setTextColor(enabledTextColor);
            monthTextView.setTextColor(enabledTextColor);
            yearTextView.setTextColor(enabledTextColor);
        } else {
            setBackgroundColor(disabledBgColor);
            dayTextView.setTextColor(disabledTextColor);
            monthTextView.setTextColor(disabledTextColor);
            yearTextView.setTextColor(disabledTextColor);
        }
    }
}
