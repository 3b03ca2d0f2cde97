/*
 * Shows one journey leg as a date line above a departure box and an arrival box, with the text
 * taken from a SavedJourneyOverviewViewModel. BookedJourneyCell uses it for both the outbound and
 * the inbound leg.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.viewmodel.SavedJourneyOverviewViewModel;
import com.ellaro.rosie.util.DatePrinter;

public class BookedJourneyLegView extends RelativeLayout {

    private final TextView dateTextView;
    private final BookedJourneyPositionInfoView departureInformationBox;
    private final BookedJourneyPositionInfoView arrivalInformationBox;

    public BookedJourneyLegView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view lets the three lookups below find the inflated children.
        inflater.inflate(R.layout.booked_list_cell_leg_element, this, true);

        dateTextView = (TextView) findViewById(R.id.booked_list_cell_outbound_date);
        departureInformationBox = (BookedJourneyPositionInfoView) findViewById(R.id.booked_list_cell_departure_information_box);
        arrivalInformationBox = (BookedJourneyPositionInfoView) findViewById(R.id.booked_list_cell_arrival_information_box);

    }

    /**
     * The date comes from the departure time only, so a leg that ends on a later day still shows
     * its departure day. Both times are formatted with DatePrinter.prettyPrintTime.
     */
    public void populateView(SavedJourneyOverviewViewModel svm) {
        dateTextView.setText(DatePrinter.prettyPrintDate(svm.getDepartureDateTime()));
        departureInformationBox.setLocationText(svm.getDepartureStationName());
        departureInformationBox.setTimeText(DatePrinter.prettyPrintTime(svm.getDepartureDateTime()));

        arrivalInformationBox.setLocationText(svm.getArrivalStationName());
        arrivalInformationBox.setTimeText(DatePrinter.prettyPrintTime(svm.getArrivalDateTime()));
    }
}
