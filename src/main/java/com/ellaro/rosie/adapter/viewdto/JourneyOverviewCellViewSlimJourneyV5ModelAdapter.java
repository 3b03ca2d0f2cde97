/*
 * Turns a slim journey DTO into the view model of a journey overview cell, using resources to
 * localise the duration and stop labels. transform first formats the duration and stops text, then
 * passes the DTO fields and those strings to the view model constructor. Any exception while
 * building the model is logged, and null is returned instead of a model.
 */
package com.ellaro.rosie.adapter.viewdto;

import android.content.res.Resources;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.util.DatePrinter;
import com.ellaro.rosie.util.filter.AppUtil;

import timber.log.Timber;

public class JourneyOverviewCellViewSlimJourneyV5ModelAdapter implements ModelMigrator<JourneyOverviewCellViewModel> {

    private final SlimJourneyV5Dto mSlimJourney;
    private final boolean mIsInbound;
    private final Resources resources;

    public JourneyOverviewCellViewSlimJourneyV5ModelAdapter(Resources context, SlimJourneyV5Dto slimJourney, boolean isInbound) {
        this.resources = context;
        mSlimJourney = slimJourney;
        mIsInbound = isInbound;
    }

    public JourneyOverviewCellViewModel transform() {
        // The duration is multiplied by 60 as a long before formatting, e.g. 90 becomes 5400,
        // which keeps large values from overflowing int.
        String totalDuration = DatePrinter.prettyPrintDuration(resources, mSlimJourney.duration  * 60L);
        String stopsLocalized = getLocalizedStops(mSlimJourney.stops);
        JourneyOverviewCellViewModel overviewCellViewModel = null;

        try {
            if(mSlimJourney != null) {
                 // Departure and arrival times are each passed twice. dateWithDays is split on
                 // spaces: the first token is parsed as an int and the second is kept as text,
                 // e.g. "3 abc" gives 3 and "abc".
                 overviewCellViewModel = new JourneyOverviewCellViewModel(
                        TransportMode.valueOf(mSlimJourney.mode),
                        mSlimJourney.overnightOffset,
                        mSlimJourney.duration,
                        Long.parseLong(mSlimJourney.journeyId),
                        mSlimJourney.departureTime,
                        mSlimJourney.departureTime,
                        mSlimJourney.departureIATA,
                        mSlimJourney.arrivalTime,
                        mSlimJourney.arrivalTime,
                        mSlimJourney.arrivalIATA,
                        mSlimJourney.priceOld,
                        mSlimJourney.price,
                        mSlimJourney.company == null ? "" : mSlimJourney.company.getName(),
                        mSlimJourney.company == null ? "" : mSlimJourney.company.getLogoUrl(),
                        mSlimJourney.stops,
                        mSlimJourney.segmentTypes,
                        mSlimJourney.outboundId,
                        null,
                        false,
                        mIsInbound,
                        mSlimJourney.isAlternativeDate,
                        mSlimJourney.arrivalTimeTextView,
                        mSlimJourney.totalTime,
                        totalDuration,
                        stopsLocalized,
                        mSlimJourney.formattedPrice,
                        mSlimJourney.isCarSharing,
                        mSlimJourney.key,
                        mSlimJourney.dateWithDays,
                        Integer.parseInt(mSlimJourney.dateWithDays.split(" ")[0]),
                        mSlimJourney.dateWithDays.split(" ")[1],
                        mSlimJourney.ticketsLeft,
                        mSlimJourney.recommendationsString,
                        mSlimJourney.arrayJourneys,
                        mSlimJourney.isBookable,
                        mSlimJourney.isMultiProvidersRouting);
            }

        } catch (Exception exp) {
            // An unknown mode in valueOf, a non-numeric journeyId, or a dateWithDays with no space
            // all end here, so callers must handle a null result.
            exp.printStackTrace();
            Timber.e(exp, mSlimJourney.toString());
        }



        return overviewCellViewModel;
    }

    /**
     * For a positive count, the plural form is chosen by count, sentence-cased and prefixed with
     * the number, e.g. 2 gives "2 " plus that form. A count of zero or less uses the non-stop
     * string.
     */
    private String getLocalizedStops(int stops) {
        String s;
        if (stops > 0) {
            String stopsLocalized = resources.getQuantityString(R.plurals.leg_overview_cell_number_of_stops, stops);
            stopsLocalized = AppUtil.capitalizeSentenceCase(stopsLocalized);
            s = String.format("%d %s", stops, stopsLocalized);
        } else {
            s = resources.getString(R.string.leg_overview_cell_non_stop);

        }
        return s;
    }
}
