/*
 * Shows a results header whose direction title, passenger text and container are switched by an
 * integer mode from 0 to 4. The layout is inflated into this view in the constructor, but the
 * child views are bound only in onFinishInflate. setHeaderMode and setPassengerHeading therefore
 * work only after that point.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.graphics.Color;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class TotalPriceForXPeopleHeader extends LinearLayout {

    /**
     * Holds the last value passed to setHeaderMode, stored even when no case matches it.
     */
    private int mMode;
    @BindView(R.id.passenger_price_header_direction) TextView directionTextView;
    @BindView(R.id.passenger_price_header_passengers) TextView passengersTextView;
    @BindView(R.id.container) View container;

    public TotalPriceForXPeopleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.results_passengers_price_header, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Starts hidden as mode 0; the layout editor preview shows mode 1 with one passenger
        // instead.
        setHeaderMode(0);
        if (isInEditMode()) {
            setHeaderMode(1);
            setPassengerHeading(1);
        }
    }

    public void setPassengerHeading(int numberOfPassengers) {
        String passengersLabel = getContext().getResources().getString(R.string.comparison_screen_passengers_message_printf_format);
        // Builds the label, a space and the count, so a count of 3 gives the label followed by 3.
        // The text view is then hidden and the header's elevation cleared.
        String formattedMsg = String.format("%s %d", passengersLabel, numberOfPassengers);
        passengersTextView.setText(formattedMsg);
        passengersTextView.setVisibility(GONE);

        ViewCompat.setElevation(this, 0);
    }

    public void setHeaderMode(int mode) {
        mMode = mode;

        switch (mMode) {
            case 0:
                directionTextView.setVisibility(GONE);
                container.setVisibility(GONE);
                break;

            // Modes 1 to 3 show the title and container. Modes 2 and 3 also set a content
            // description, and mode 2 hides the passenger text.
            case 1:
                directionTextView.setVisibility(VISIBLE);
                container.setVisibility(VISIBLE);

                directionTextView.setText(getContext().getResources().getText(R.string.select_outbound_leg_title));
                break;

            case 2:
                directionTextView.setVisibility(VISIBLE);
                passengersTextView.setVisibility(GONE);
                container.setVisibility(VISIBLE);

                directionTextView.setText(getContext().getResources().getText(R.string.select_outbound_leg_title));
                directionTextView.setContentDescription("Select Outbound Leg");
                break;

            case 3:
                directionTextView.setVisibility(VISIBLE);
                container.setVisibility(VISIBLE);

                directionTextView.setText(getContext().getResources().getText(R.string.select_inbound_leg_title));
                directionTextView.setContentDescription("Select Return Leg");
                break;

            // Only this mode hides the header view itself, and no case makes it visible again.
            case 4:
                directionTextView.setVisibility(GONE);
                passengersTextView.setVisibility(GONE);
                container.setVisibility(GONE);
                findViewById(R.id.container).setBackgroundColor(Color.WHITE);
                setVisibility(GONE);
                break;

            // Unknown modes leave every view as it was.
            default:
                break;
        }

    }
}
