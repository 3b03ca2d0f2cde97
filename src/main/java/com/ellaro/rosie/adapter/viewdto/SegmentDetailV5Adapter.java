/*
 * Converts a detailed journey into a flat list of DetailedSegment objects, one per entry of its
 * segment-details map. Each segment resolves its company and both positions by id from the
 * journey's companies and positions maps. Times go through DateHelper, and the duration and
 * transport mode are parsed from strings.
 */
package com.ellaro.rosie.adapter.viewdto;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.internal.CompanySummary;
import com.ellaro.rosie.model.internal.DetailedJourneyDtoV5;
import com.ellaro.rosie.model.internal.DetailedSegment;
import com.ellaro.rosie.model.internal.PositionSummary;
import com.ellaro.rosie.model.PositionDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;

import hirondelle.date4j.DateHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SegmentDetailV5Adapter implements ModelMigrator<List<DetailedSegment>> {

    public final DetailedJourneyDtoV5 detailedJourneyDtoV5;

    public SegmentDetailV5Adapter(final DetailedJourneyDtoV5 detailedJourneyDtoV5) {
        this.detailedJourneyDtoV5 = detailedJourneyDtoV5;
    }

    /**
     * Segments follow the iteration order of the segment-details map, and the map key itself is
     * not used. Fixed zeros, false and nulls fill the remaining constructor arguments. Parsing
     * throws if the duration is not an integer or the type is not the exact name of a
     * TransportMode constant.
     */
    public List<DetailedSegment> transform() {
        List<DetailedSegment> list = new ArrayList<>();

        for (Map.Entry<String, SegmentDetailsDtoV5> pair : detailedJourneyDtoV5.segmentDetails.entrySet()) {

            SegmentDetailsDtoV5 segmentDetails = pair.getValue();

            // A company id that is not in the map gives null here, and the summary then gets a
            // null name and logo instead of failing.
            CompanyDtoV5 companyDtoV5 = detailedJourneyDtoV5.companies.get(segmentDetails.getCompany());

            list.add(new DetailedSegment(
                    0L,
                    false,
                    DateHelper.convertToBetterDateTime(segmentDetails.getDepartureTime()),
                    DateHelper.convertToBetterDateTime(segmentDetails.getArrivalTime()),
                    Integer.parseInt(segmentDetails.getDuration()),
                    0L,
                    0,
                    TransportMode.valueOf(segmentDetails.getType()),
                    null, null,
                    getPosition(segmentDetails.getDeparturePosition()),
                    getPosition(segmentDetails.getArrivalPosition()),
                    new CompanySummary(companyDtoV5 != null ? companyDtoV5.getName() : null, null, companyDtoV5 != null ? companyDtoV5.getLogoUrl() : null)));
        }

        return list;
    }

    /**
     * The position id also becomes the numeric id of the summary, so it must parse as a long. It
     * must also be a key of the positions map, because the name and type are read from the entry
     * found there.
     */
    private PositionSummary getPosition(String positionId) {
        final PositionDtoV5 position = detailedJourneyDtoV5.positions.get(positionId);
        return new PositionSummary(Long.parseLong(positionId), position.getName(), position.getPositionType(), "", false);
    }
}
