/*
 * Shows one place and one time as two text views, takes optional starting text from the view's XML
 * attributes, and lets BookedJourneyLegView replace both texts later through the setters.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class BookedJourneyPositionInfoView extends LinearLayout {

    private final TextView locationTextView;
    private final TextView timeTextView;

    public BookedJourneyPositionInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.booked_list_cell_position_info_element, this, true);
        locationTextView = (TextView) findViewById(R.id.booked_list_cell_position_info_location);
        timeTextView = (TextView) findViewById(R.id.booked_list_cell_position_info_time);

        // With no XML attributes, both reads below return null, so the layout's own texts stay in
        // place.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.BookedJourneyPositionInfoView,
                0, 0);

        String location;
        String time;

        try {
            a.getString(0);  // value at index 0 is read but not used
            location = a.getString(1);
            time = a.getString(2);
        } finally {
            a.recycle();
        }


        // A null value means the attribute was not set, so the inflated default text is kept
        // instead of being cleared.
        if (location != null) {
            locationTextView.setText(location);
        }

        if (time != null) {
            timeTextView.setText(time);
        }

    }

    /**
     * Returns the current text as a String, which reflects either the XML value or the latest
     * setLocationText call.
     */
    public String getLocationText() {
        return locationTextView.getText().toString();
    }

    public void setLocationText(String location) {
        locationTextView.setText(location);
    }

    public void setTimeText(String time) {
        timeTextView.setText(time);
    }
}
