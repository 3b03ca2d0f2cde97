/*
 * Turns one V5 segment into a single route cell, using lookup maps of companies and positions and
 * an optional list of sub-segments that the route runs through. transform reads the segment's
 * type, times and position ids and resolves the ids through the maps. When sub-segments are given,
 * it takes the arrival and the duration from the last of them instead of from the segment. The
 * private helpers build the station label with an optional IATA code, the vehicle line and the
 * duration. All fields are final and set once in the constructor.
 */
package com.ellaro.rosie.adapter.viewdto;

import android.content.res.Resources;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.filter.AppUtil;
import com.ellaro.rosie.model.PositionDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;

import hirondelle.date4j.DateHelper;

import java.util.List;
import java.util.Map;

@Deprecated
public class DetailedJourneyCellV5Adapter implements ModelMigrator<JourneyDetailsRouteCell> {
    public final SegmentDetailsDtoV5 segmentDetails;
    public final Map<String, CompanyDtoV5> companies;
    public final Map<String, PositionDtoV5> positions;
    public final List<JourneyDetailsRouteCell> subSegments;
    public final String journeyStartDate;
    /**
     * When true, the cell's mode is car sharing whatever the segment's type string says.
     */
    public final boolean isCharSharing;
    public final Resources resources;

    public DetailedJourneyCellV5Adapter(Resources res,
                                        SegmentDetailsDtoV5 segmentDetails,
                                        Map<String, CompanyDtoV5> companies,
                                        Map<String, PositionDtoV5> positions,
                                        List<JourneyDetailsRouteCell> subSegments,
                                        String journeyStartDate,
                                        boolean isCarsharing
    ) {
        this.resources = res;
        this.segmentDetails = segmentDetails;
        this.companies = companies;
        this.positions = positions;
        this.subSegments = subSegments;
        this.journeyStartDate = journeyStartDate;
        this.isCharSharing = isCarsharing;
    }

    /**
     * A position id missing from the positions map gives an empty station label. The company name
     * is null when the segment has no company id or the id is not in the companies map. A non-null
     * sub-segment list is expected to hold at least one element, since its last element supplies
     * the arrival date, arrival station and end of the duration; with a null list these come from
     * the segment itself.
     */
    @SuppressWarnings("deprecation")
    public JourneyDetailsRouteCell transform() {

        return new JourneyDetailsRouteCell(
                isCharSharing ? TransportMode.car_sharing : TransportMode.valueOf(segmentDetails.getType()),

                DateHelper.convertToBetterDateTime(segmentDetails.getDepartureTime()),
                positions.get(segmentDetails.getDeparturePosition()) != null ? getPlaceName(positions.get(segmentDetails.getDeparturePosition()).getName(), positions.get(segmentDetails.getDeparturePosition()).getIataCode()) : "",
                subSegments != null ? subSegments.get(subSegments.size() - 1).getArrivalDate() : DateHelper.convertToBetterDateTime(segmentDetails.getArrivalTime()),
                subSegments != null ? subSegments.get(subSegments.size() - 1).getArrivalStationName() : positions.get(segmentDetails.getArrivalPosition()) != null ? getPlaceName(positions.get(segmentDetails.getArrivalPosition()).getName(), positions.get(segmentDetails.getArrivalPosition()).getIataCode()) : "",

                segmentDetails.getCompany() != null && companies.containsKey(segmentDetails.getCompany()) ? companies.get(segmentDetails.getCompany()).getName() : null,
                makeVehicleText(segmentDetails.getCompany() != null && companies.containsKey(segmentDetails.getCompany()) ? companies.get(segmentDetails.getCompany()).getName() : null),
                segmentDetails.getTransportId(),

                journeyStartDate != null ? DateHelper.convertToBetterDateTime(journeyStartDate) : DateHelper.convertToBetterDateTime(segmentDetails.getDepartureTime()),

                subSegments,
                subSegments != null ? getSegmentsDuration() : segmentDetails.getDuration(),
                null,
                null, null);

    }

    // Duration in minutes from this segment's departure to the last sub-segment's arrival
    private String getSegmentsDuration() {
        long diffSeconds = DateHelper.findDurationInSeconds(DateHelper.convertToBetterDateTime(segmentDetails.getDepartureTime()), subSegments.get(subSegments.size() - 1).getArrivalDate());
        // Example: departure 10:00 and last arrival 12:30 give 9000 s and "150"; 9059 s also gives
        // "150" because integer division drops leftover seconds.
        return String.valueOf(diffSeconds / 60);
    }

    /**
     * Uses the company name if it is non-empty, otherwise the localized transport label. A
     * non-empty transport id follows after " | ", so company "X" with id "9512" gives "X | 9512".
     */
    private String makeVehicleText(String companyName) {
        StringBuilder builder = new StringBuilder();
        if (!Strings.isNullOrEmpty(companyName)) {
            builder.append(companyName);
        } else {
            builder.append(getTransportType());
        }
        if (!Strings.isNullOrEmpty(segmentDetails.getTransportId())) {

            builder.append(" | ");
            builder.append(segmentDetails.getTransportId());

        }

        return builder.toString();

    }

    /**
     * Compares the raw type string with enum constant names, so only exact matches of train,
     * flight or bus get a capitalized label; any other type yields "".
     */
    private String getTransportType() {
        String type = "";
        if (segmentDetails.getType().equals(TransportMode.train.name())) {
            type = AppUtil.capitalizeSentenceCase(resources.getString(R.string.train));
        } else if (segmentDetails.getType().equals(TransportMode.flight.name())) {
            type = AppUtil.capitalizeSentenceCase(resources.getString(R.string.flight));
        } else if (segmentDetails.getType().equals(TransportMode.bus.name())) {
            type = AppUtil.capitalizeSentenceCase(resources.getString(R.string.bus));
        }
        return type;
    }

    /**
     * Example: "Central" with code "ABC" gives "Central (ABC)"; a null or empty code leaves the
     * name unchanged.
     */
    private String getPlaceName(String name, String iataCode) {
        if (!Strings.isNullOrEmpty(iataCode)) {
            return name + " (" + iataCode + ")";
        } else {
            return name;
        }

    }
}
