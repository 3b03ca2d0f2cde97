/*
 * Builds one offer cell view model per offer of a detailed V5 journey, ordered by the departure
 * time of each offer's first segment. transform sorts a copy of the offers, then resolves each
 * offer's positions, transport mode, translated fare and class keys, ticket and fare detail maps
 * and summed duration. It does this by looking up ids in the journey's segment details, positions,
 * providers and companies maps. The translations map turns server keys into display text; in the
 * key lists an untranslated key becomes the fare type display name, while the detail maps keep the
 * raw value. Cell type and the resolved flag depend only on the adapter's transport mode and the
 * offer count.
 */
package com.ellaro.rosie.adapter.viewdto;

import com.ellaro.rosie.model.OfferCellType;
import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.internal.DetailedJourneyV5;
import com.ellaro.rosie.model.internal.DetailedSegment;
import com.ellaro.rosie.model.internal.OfferV5;
import com.ellaro.rosie.model.internal.PositionSummary;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.ui.cell.OfferCell;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;
import com.google.common.collect.Lists;

import hirondelle.date4j.DateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OffersCellAdapterV5 implements ModelMigrator<List<OfferCellViewModel>> {
    /**
     * Written only by transform, which resets it at the start of each run.
     */
    private boolean isAfterFlight = false;
    private final TransportMode transportMode;
    private final ArrayList<OfferV5> offers;
    private final DetailedJourneyV5 detailedJourneyV5;
    private final List<DetailedSegment> segments;
    private final Map<String, String> translations;

    public OffersCellAdapterV5(DetailedJourneyV5 detailedJourneyV5, List<DetailedSegment> segments, ArrayList<OfferV5> offers, Map<String, String> translations, TransportMode transportMode) {
        this.detailedJourneyV5 = detailedJourneyV5;
        this.segments = segments;
        this.offers = offers;
        this.translations = translations;
        this.transportMode = transportMode;
    }

    /**
     * Flight always maps to MULTI_MODE whatever the count. Otherwise more than one offer gives
     * SINGLE_MODE_MULTIPLE_OFFERS, and one or zero gives SINGLE_MODE_SINGLE_OFFER; for example,
     * bus with 3 offers is multiple and bus with 1 is single.
     */
    public static OfferCellType defineCellType(TransportMode transportMode, int offersSize) {
        if (transportMode == TransportMode.flight) {
            return OfferCellType.MULTI_MODE;
        } else if (offersSize > 1) {
            return OfferCellType.SINGLE_MODE_MULTIPLE_OFFERS;
        } else {
            return OfferCellType.SINGLE_MODE_SINGLE_OFFER;
        }
    }

    public List<OfferCellViewModel> transform() {
        // Sorting a copy leaves the caller's offers list in its original order.
        List<OfferV5> sortingOffers = Lists.newArrayList();
        sortingOffers.addAll(offers);
        // order segments by departure time, then offers by the position of their first segment
        Collections.sort(segments, (object1, object2) -> Long.compare(object1.departureDatetime.millisecondsInstant(), object2.departureDatetime.millisecondsInstant()));
        // Offers name their segments by id, which the segment list does not hold; an offer's first
        // segment falls in the ordered list by its departure time, read from the segment details.
        Collections.sort(sortingOffers, (object1, object2) -> {
            long departure1, departure2;

            // Each offer needs at least one segment id, and that id must be a key in
            // segmentDetails, for its departure time to be read.
            departure1 = DateHelper.convertToBetterDateTime(detailedJourneyV5.segmentDetails.get(object1.getSegments().get(0)).getDepartureTime()).millisecondsInstant();
            departure2 = DateHelper.convertToBetterDateTime(detailedJourneyV5.segmentDetails.get(object2.getSegments().get(0)).getDepartureTime()).millisecondsInstant();

            return Long.compare(departure1, departure2);
        });

        // The field outlives a call, so it is reset here; otherwise a value left by a previous run
        // would carry into this run's cells.
        isAfterFlight = false;
        List<OfferCellViewModel> result = Lists.newArrayList();

        // One cell per offer, appended in sorted order; the cell type uses the total number of
        // offers, not anything about the single offer.
        for (OfferV5 offerV5 : sortingOffers) {
            // The adapter mode is fixed, so this flag equals "mode is flight" for every offer, and
            // resolved, its negation, is false for all offers of a flight journey.
            isAfterFlight = isAfterFlight || (transportMode == TransportMode.flight);
            // Both are built from the query's position ids and include the country code that
            // isDomestic reads. The departure one is also the fallback departure position when the
            // journey has no segment details.
            PositionSummary departure = getPositionByPositionId(detailedJourneyV5.query.getDeparturePosition());
            PositionSummary arrival = getPositionByPositionId(detailedJourneyV5.query.getArrivalPosition());


            // Transport mode and departure position come from the offer's first segment when
            // segment details are present and non-empty; otherwise they come from the adapter mode
            // and the query departure. The direction value is 1 when the journey has an inbound
            // leg. Fee type and local TTA prefer the provider's display name and name, then fall
            // back to the fare type name or display name, then "". isSameFareType holds when the
            // offer's segment ids equal the outbound ids in the same order. Seat reservation
            // support comes from the inbound flag when an inbound leg exists, else from the
            // outbound flag.
            OfferCellViewModel offerCell = new OfferCellViewModel(
                    // seatsLeft
                    offerV5.getTicketsLeft() != null ? offerV5.getTicketsLeft() : -1,
                    // type
                    getCellType(transportMode, sortingOffers.size()),
                    // price
                    new Price(false, offerV5.getPrice(), Currency.valueOf(detailedJourneyV5.currency)),
                    // title
                    offerV5.getFareTypeDisplayName(),
                    // fareDetails
                    offerV5.getFareTypeName(),
                    // fareKey, classKey
                    getTranslatedFareKey(offerV5), getTranslatedClassKey(offerV5),

                    // transportMode
                    detailedJourneyV5.segmentDetails != null && detailedJourneyV5.segmentDetails.size() > 0 ? TransportMode.valueOf(detailedJourneyV5.segmentDetails.get(offerV5.getSegments().get(0)).getType()) : transportMode,
                    // departure Position
                    detailedJourneyV5.segmentDetails != null && detailedJourneyV5.segmentDetails.size() > 0 ? getPositionFromSegment(detailedJourneyV5.segmentDetails.get(offerV5.getSegments().get(0)), true) : departure,
                    // arrival Position
                    getArrivalPosition(offerV5),
                    // resolved
                    !isAfterFlight,
                    //transferPage,
                    offerV5.getTransferPageUrl(),
                    //webLink,
                    offerV5.getDeeplinkUrl(),
                    //isMobile,
                    offerV5.isMobileFriendly(),
                    //companyName
                    "",
                    //tickets
                    null,
                    //type(In/Out)
                    detailedJourneyV5.inbound != null ? 1 : 0,
                    // owner
                    detailedJourneyV5.providers.get(offerV5.getProvider()).getName(),
                    // feeType
                    detailedJourneyV5.providers.get(offerV5.getProvider()) != null ? detailedJourneyV5.providers.get(offerV5.getProvider()).getDisplayName() : offerV5.getFareTypeName() != null ? offerV5.getFareTypeName() : "",
                    // localTta
                    detailedJourneyV5.providers.get(offerV5.getProvider()) != null ? detailedJourneyV5.providers.get(offerV5.getProvider()).getName() : offerV5.getFareTypeDisplayName() != null ? offerV5.getFareTypeDisplayName() : "",
                    // localVendorCompanyName
                    detailedJourneyV5.companies.get(detailedJourneyV5.outbound.companyId).getName(),

                    // TicketInfo
                    getTicketInfo(offerV5), getFareDetails(offerV5), offerV5.getSegments(), 0,
                    // isSameFareType
                    offerV5.getSegments().equals(detailedJourneyV5.outbound.getSegments()), getDuration(offerV5),
                    offerV5.isEllaRoBooking(),
                    offerV5.isMobileTicketSupported(),
                    isDomestic(departure.countryCode, arrival.countryCode),
                    // connectionTime
                    -1,
                    // isSeatReservationSupported
                    detailedJourneyV5.inbound == null ? offerV5.getTicketConfig().getIsSeatReservationSupported().outbound : offerV5.getTicketConfig().getIsSeatReservationSupported().inbound,
                    true,
                    "",
                    // discountPercentage
                    0,
                    // isBookable
                    offerV5.isBookable(),
                    // offerStoreId
                    offerV5.getOfferStoreId(),
                    // status
                    offerV5.getStatus(),
                    null,
                    // fareTypeName
                    offerV5.getFareTypeDisplayName()
            );
            result.add(offerCell);
        }
        return result;
    }

    /**
     * True only when both codes are the same one of IT, DE or ES, ignoring case: "it" and "IT"
     * give true, "IT" and "DE" give false.
     */
    public static boolean isDomestic(String departureCountryCode, String arrivalCountryCode) {
        if ((departureCountryCode.equalsIgnoreCase("IT") && arrivalCountryCode.equalsIgnoreCase("IT"))
                || ((departureCountryCode.equalsIgnoreCase("DE") && arrivalCountryCode.equalsIgnoreCase("DE")))
                || ((departureCountryCode.equalsIgnoreCase("ES") && arrivalCountryCode.equalsIgnoreCase("ES")))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes the first shape that carries a classKey: one-way, then round-trip, then inbound and
     * outbound together. Each key is translated, falling back to the fare type display name when
     * no translation exists. The list ends with one entry, with two entries ordered inbound then
     * outbound, or with none when fare details are null or no shape carries the key.
     */
    public ArrayList<String> getTranslatedClassKey(OfferV5 offerV5) {
        ArrayList<String> classKey = new ArrayList<>();

        if (offerV5.getFareDetails() != null) {

            if (offerV5.getFareDetails().oneway != null && offerV5.getFareDetails().oneway.containsKey("classKey")) {
                classKey.add(translations.get(offerV5.getFareDetails().oneway.get("classKey")) != null ? translations.get(offerV5.getFareDetails().oneway.get("classKey")) : offerV5.getFareTypeDisplayName());
            } else if (offerV5.getFareDetails().roundtrip != null && offerV5.getFareDetails().roundtrip.containsKey("classKey")) {
                classKey.add(translations.get(offerV5.getFareDetails().roundtrip.get("classKey")) != null ? translations.get(offerV5.getFareDetails().roundtrip.get("classKey")) : offerV5.getFareTypeDisplayName());
            } else if (offerV5.getFareDetails().inbound != null && offerV5.getFareDetails().outbound != null && offerV5.getFareDetails().inbound.containsKey("classKey") && offerV5.getFareDetails().outbound.containsKey("classKey")) {
                classKey.add(0, translations.get(offerV5.getFareDetails().inbound.get("classKey")) != null ? translations.get(offerV5.getFareDetails().inbound.get("classKey")) : offerV5.getFareTypeDisplayName());
                classKey.add(1, translations.get(offerV5.getFareDetails().outbound.get("classKey")) != null ? translations.get(offerV5.getFareDetails().outbound.get("classKey")) : offerV5.getFareTypeDisplayName());
            }
        }
        return classKey;
    }

    /**
     * Same selection order and fallback as getTranslatedClassKey, applied to the fareKey entry.
     */
    private ArrayList<String> getTranslatedFareKey(OfferV5 offerV5) {
        ArrayList<String> fareKey = new ArrayList<>();
        if (offerV5.getFareDetails() != null) {

            if (offerV5.getFareDetails().oneway != null && offerV5.getFareDetails().oneway.containsKey("fareKey")) {
                fareKey.add(translations.get(offerV5.getFareDetails().oneway.get("fareKey")) != null ? translations.get(offerV5.getFareDetails().oneway.get("fareKey")) : offerV5.getFareTypeDisplayName());
            } else if (offerV5.getFareDetails().roundtrip != null && offerV5.getFareDetails().roundtrip.containsKey("fareKey")) {
                fareKey.add(translations.get(offerV5.getFareDetails().roundtrip.get("fareKey")) != null ? translations.get(offerV5.getFareDetails().roundtrip.get("fareKey")) : offerV5.getFareTypeDisplayName());
            } else if (offerV5.getFareDetails().inbound != null && offerV5.getFareDetails().outbound != null && offerV5.getFareDetails().inbound.containsKey("fareKey") && offerV5.getFareDetails().outbound.containsKey("fareKey")) {
                fareKey.add(0, translations.get(offerV5.getFareDetails().inbound.get("fareKey")) != null ? translations.get(offerV5.getFareDetails().inbound.get("fareKey")) : offerV5.getFareTypeDisplayName());
                fareKey.add(1, translations.get(offerV5.getFareDetails().outbound.get("fareKey")) != null ? translations.get(offerV5.getFareDetails().outbound.get("fareKey")) : offerV5.getFareTypeDisplayName());
            }
        }
        return fareKey;
    }

    /**
     * Sums the duration strings of the offer's segments that are found in segmentDetails, skipping
     * unknown ids and null or empty durations; for example, "90" and "45" give 135. A non-numeric
     * duration makes Integer.parseInt throw NumberFormatException.
     */
    private int getDuration(OfferV5 offerV5) {
        int duration = 0;
        for (String s : offerV5.getSegments()) {
            if (detailedJourneyV5.segmentDetails != null && detailedJourneyV5.segmentDetails.containsKey(s)) {
                SegmentDetailsDtoV5 segmentDetailsDtoV5 = detailedJourneyV5.segmentDetails.get(s);
                if (!Strings.isNullOrEmpty(segmentDetailsDtoV5.getDuration()))
                    duration += Integer.parseInt(segmentDetailsDtoV5.getDuration());
            }
        }
        return duration;
    }

    /**
     * Walks the offer's segments in order and stops at the first one after index 0 that is not in
     * the outbound leg. It then returns the arrival of the segment before it, which is where the
     * offer's outbound part ends. Example: outbound [s1, s2] and offer [s1, s2, s3] stop at s3 and
     * return the arrival of s2. If no such segment is found, it uses the last segment's arrival,
     * or the query arrival when segment details are null or empty.
     */
    public PositionSummary getArrivalPosition(OfferV5 offerV5) {

        boolean isFoun;
        for (int i = 0; i < offerV5.getSegments().size(); i++) {
            isFoun = false;
            for (int j = 0; j < detailedJourneyV5.outbound.getSegments().size(); j++) {
                if (detailedJourneyV5.outbound.getSegments().get(j).equals(offerV5.getSegments().get(i))) {
                    isFoun = true;
                    break;
                }
            }
            if (!isFoun && i > 0 && detailedJourneyV5.segmentDetails != null)
                return getPositionFromSegment(detailedJourneyV5.segmentDetails.get(offerV5.getSegments().get(i - 1)), false);
        }


        return detailedJourneyV5.segmentDetails != null && detailedJourneyV5.segmentDetails.size() > 0 ? getPositionFromSegment(detailedJourneyV5.segmentDetails.get(offerV5.getSegments().get(offerV5.getSegments().size() - 1)), false) : getPositionByPositionId(detailedJourneyV5.query.getArrivalPosition());
    }

    /**
     * Builds positions with id -1 and an empty fourth argument; the segment's departure or arrival
     * position id must be a key in the positions map.
     */
    private PositionSummary getPositionFromSegment(SegmentDetailsDtoV5 segmentDetailsV5, boolean isDeparturePosition) {
        if (isDeparturePosition)
            return new PositionSummary(-1L, detailedJourneyV5.positions.get(segmentDetailsV5.getDeparturePosition()).getName(),
                    detailedJourneyV5.positions.get(segmentDetailsV5.getDeparturePosition()).getIataCode(), "", false);
        else
            return new PositionSummary(-1L, detailedJourneyV5.positions.get(segmentDetailsV5.getArrivalPosition()).getName(),
                    detailedJourneyV5.positions.get(segmentDetailsV5.getArrivalPosition()).getIataCode(), "", false);
    }

    /**
     * Unlike getPositionFromSegment, passes the position's country code, which the domestic check
     * relies on.
     */
    private PositionSummary getPositionByPositionId(String positionId) {
        return new PositionSummary(-1L, detailedJourneyV5.positions.get(positionId).getName(),
                detailedJourneyV5.positions.get(positionId).getIataCode(), detailedJourneyV5.positions.get(positionId).getCountryCode(), false);
    }


    /**
     * Null when the offer has no ticket info. Otherwise the list holds outbound then inbound, each
     * only when present, so it may be empty.
     */
    private ArrayList<LinkedHashMap<String, String>> getTicketInfo(OfferV5 offerV5) {
        ArrayList<LinkedHashMap<String, String>> ticketDetails = offerV5.getTicketInfo() != null ? new ArrayList<>() : null;
        LinkedHashMap<String, String> details;
        if (offerV5.getTicketInfo() != null) {
            details = getTicketDetails(offerV5.getTicketInfo().outbound);
            if (details != null)
                ticketDetails.add(details);

            details = getTicketDetails(offerV5.getTicketInfo().inbound);
            if (details != null)
                ticketDetails.add(details);
        }
        return ticketDetails;
    }

    /**
     * Null when there are no fare details. Inbound is inserted at 0 and outbound at 1 (or at the
     * end when the list is shorter); with
     * one-way or round-trip maps also present, these inserts shift the earlier entries back.
     */
    private ArrayList<LinkedHashMap<String, String>> getFareDetails(OfferV5 offerV5) {
        ArrayList<LinkedHashMap<String, String>> fareDetails = offerV5.getFareDetails() != null ? new ArrayList<>() : null;
        LinkedHashMap<String, String> details;
        if (offerV5.getFareDetails() != null) {
            details = getTicketDetails(offerV5.getFareDetails().oneway);
            if (details != null)
                fareDetails.add(details);

            details = getTicketDetails(offerV5.getFareDetails().roundtrip);
            if (details != null)
                fareDetails.add(details);

            // Example with all four maps present: one-way and round-trip give [oneway, roundtrip],
            // inbound at 0 makes [inbound, oneway, roundtrip], and outbound at 1 makes [inbound,
            // outbound, oneway, roundtrip].
            details = getTicketDetails(offerV5.getFareDetails().inbound);
            if (details != null)
                fareDetails.add(0, details);

            details = getTicketDetails(offerV5.getFareDetails().outbound);
            // Index 1 is used when at least one entry is already in the list; if only outbound
            // exists, it goes at index 0.
            if (details != null)
                fareDetails.add(Math.min(1, fareDetails.size()), details);
        }
        return fareDetails;
    }

    /**
     * Copies entries in the source's order and keeps each key, replacing the value with its
     * translation when that translation is non-empty; a null source gives null, not an empty map.
     */
    private LinkedHashMap<String, String> getTicketDetails(LinkedHashMap<String, String> info) {
        LinkedHashMap<String, String> ticketDetailsMap = null;
        if (info != null) {
            ticketDetailsMap = new LinkedHashMap<>();
            Set<Map.Entry<String, String>> entrySet = info.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String translatedKey = translations.get(entry.getValue());
                if (!Strings.isNullOrEmpty(translatedKey)) {
                    ticketDetailsMap.put(entry.getKey(), translatedKey);
                } else {
                    ticketDetailsMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return ticketDetailsMap;
    }

    /**
     * Instance entry point to the static defineCellType, called once per offer by transform.
     */
    public OfferCellType getCellType(TransportMode transportMode, int offersSize) {
        return defineCellType(transportMode, offersSize);
    }

}
