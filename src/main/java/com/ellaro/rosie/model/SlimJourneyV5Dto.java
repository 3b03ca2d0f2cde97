/*
 * Flattens one trip from the v5 response into display-ready fields for a journey row. The
 * constructor only stores the shared lookup maps, formatter and resources; transform() must be
 * called afterwards to copy and parse the trip's values, build the price and time strings, collect
 * a mode overview for flight trips and fill the detailed route cells through JourneyDetailUtil.
 * The recommendation label reads isBookable, so transform sets that field before building the
 * label.
 */
package com.ellaro.rosie.model;

import android.content.res.Resources;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.internal.JourneyDetailUtil;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.util.DatePrinter;
import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.model.PositionDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.RecommendationsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;

import hirondelle.date4j.BetterDateTime;
import hirondelle.date4j.DateHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import lombok.ToString;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;

@ToString
public class SlimJourneyV5Dto implements ModelMigrator<SlimJourneyV5Dto> {

    /**
     * Company lookup map, used only as input to JourneyDetailUtil.getJourneyDetailsList.
     */
    Map<String, CompanyDtoV5> companies;

    public CompanyDtoV5 company;

    /**
     * formattedPrice divides these cents by 100 before formatting.
     */
    public PriceV5 price; // cents

    /**
     * Same amount and currency in the older Price type, built with false as its first argument.
     */
    public Price priceOld; // cents

    public String formattedPrice;

    public String mode;

    public long duration;

    public String outboundId;

    public String journeyId;

    public BetterDateTime departureTime;

    public BetterDateTime arrivalTime;

    public String arrivalTimeTextView;

    public String totalTime;

    public Integer stops;

    public boolean isCarSharing;

    public boolean isAlternativeDate;

    public boolean isOutbound;

    public String dateWithDays;

    public int overnightOffset;

    private Locale locale;

    public String key;

    private TripDetailsDtoV5 tripDetailsDtoV5;

    /**
     * Holds the first currency name from the constructor's set; transform passes it to
     * Currency.valueOf, which throws if no constant has that name.
     */
    private String currency;

    public String departureIATA;

    public String arrivalIATA;

    /**
     * Built only for flight trips and stays null otherwise; consecutive segments of the same
     * transport mode share one entry.
     */
    public ArrayList<JourneyDetailOverviewV5> segmentTypes;

    public Map<String, SegmentDetailsDtoV5> segmentDetails;

    public Map<String, PositionDtoV5> positions;

    private DecimalFormat moneyFormat;

    public ArrayList<JourneyDetailsRouteCell> arrayJourneys;

    public LinkedHashMap<String, Collection<SegmentDetailsDtoV5>> hashSegments;

    public Resources resources;

    public ArrayList<RecommendationsDtoV5> recommendations;

    public String recommendationsString;

    public int ticketsLeft;

    public boolean isBookable;

    public boolean isMultiProvidersRouting;

    public SlimJourneyV5Dto() {
    }

    public SlimJourneyV5Dto(Resources resources, Locale locale, DecimalFormat moneyFormat, Map<String, SegmentDetailsDtoV5> segmentDetails, Map<String, PositionDtoV5> positions,
                                   TripDetailsDtoV5 tripDetailsDtoV5, String key, Set<String> currency, Map<String, CompanyDtoV5> companies, CompanyDtoV5 company, boolean isOutbound, ArrayList<RecommendationsDtoV5> recommendations) {

        this.locale = locale;
        this.key = key;
        this.moneyFormat = moneyFormat;
        this.tripDetailsDtoV5 = tripDetailsDtoV5;
        // Only the first element from the set's iterator is kept, so with several currencies the
        // choice follows the set's iteration order; an empty set throws NoSuchElementException.
        this.currency = currency.iterator().next().toString();
        this.company = company;
        this.segmentDetails = segmentDetails;
        this.positions = positions;
        this.resources = resources;
        this.companies = companies;
        this.isOutbound = isOutbound;
        this.recommendations = recommendations;
    }

    /**
     * Fills the display fields from tripDetailsDtoV5 and returns this for chaining. duration and
     * stops arrive as strings; a non-numeric value throws NumberFormatException and leaves the
     * later fields unset.
     */
    public SlimJourneyV5Dto transform() {

        this.price = new PriceV5(tripDetailsDtoV5.price, Currency.valueOf(currency));
        this.priceOld = new Price(false, tripDetailsDtoV5.price, Currency.valueOf(currency));
        this.mode = tripDetailsDtoV5.mode;
        this.duration = Long.parseLong(tripDetailsDtoV5.duration);
        this.outboundId = tripDetailsDtoV5.outboundId;
        this.journeyId = String.valueOf(tripDetailsDtoV5.journeyId);
        this.stops = Integer.parseInt(tripDetailsDtoV5.stops);
        this.arrivalTime = DateHelper.convertToBetterDateTime(tripDetailsDtoV5.arrivalTime);
        this.departureTime = DateHelper.convertToBetterDateTime(tripDetailsDtoV5.departureTime);
        // Cents become a decimal amount first, e.g. 1299 cents gives 12.99 for moneyFormat.
        this.formattedPrice = moneyFormat.format(price.cents / 100.0);
        this.isCarSharing = tripDetailsDtoV5.isCarSharing;
        this.isAlternativeDate = tripDetailsDtoV5.isAlternativeDate;
        this.overnightOffset = tripDetailsDtoV5.overnightOffset;
        this.ticketsLeft = tripDetailsDtoV5.ticketsLeft;
        this.isBookable = tripDetailsDtoV5.isBookable;
        this.isMultiProvidersRouting = tripDetailsDtoV5.isMultiProvidersRouting;
        // Must run after isBookable is assigned, since labels are added only for bookable trips.
        this.recommendationsString = getRecommendationsString();

        // trim tolerates whitespace around the mode, but a null mode throws here.
        if (tripDetailsDtoV5.mode.trim().equals("flight")) {
            segmentTypes = new ArrayList<JourneyDetailOverviewV5>();

            for (int i = 0; i < tripDetailsDtoV5.segments.size(); i++) {
                // Each segment has its own try, so a bad segment, such as one whose type has no
                // TransportMode constant, is printed and skipped while the loop goes on.
                try {
                    SegmentDetailsDtoV5 seg = segmentDetails.get(tripDetailsDtoV5.segments.get(i));

                    if (seg != null) {
                        PositionDtoV5 departure = positions.get(seg.getDeparturePosition());
                        PositionDtoV5 arrival = positions.get(seg.getArrivalPosition());

                        // departureIATA is set once, from the first flight segment with a code,
                        // while arrivalIATA is overwritten on each flight segment; flights A to B
                        // then B to C give A and C.
                        if (seg.getType().equals("flight") && departureIATA == null && departure != null && departure.getIataCode() != null) {
                            departureIATA = departure.getIataCode();
                        }
                        if (seg.getType().equals("flight") && arrival != null && arrival.getIataCode() != null) {
                            arrivalIATA = arrival.getIataCode();
                        }

                        // A new entry starts only when the mode differs from the last entry's, so
                        // train, flight, flight, bus gives three entries; the merged flight entry
                        // keeps the first flight's times.
                        if (segmentTypes.isEmpty() || segmentTypes.get(segmentTypes.size() - 1).getSegmentType() != TransportMode.valueOf(seg.getType())) {

                            JourneyDetailOverviewV5 singleDetailOverview = new JourneyDetailOverviewV5(TransportMode.valueOf(seg.getType()), DateHelper.convertToBetterDateTime(seg.getDepartureTime()), DateHelper.convertToBetterDateTime(seg.getArrivalTime()));
                            segmentTypes.add(singleDetailOverview);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        BetterDateTime deptTime = DateHelper.convertToBetterDateTime(tripDetailsDtoV5.departureTime);
        BetterDateTime arrivalTime = DateHelper.convertToBetterDateTime(tripDetailsDtoV5.arrivalTime);

        // Start and end time, then " (+n) " when overnightOffset is positive, otherwise an empty
        // third part.
        arrivalTimeTextView = String.format("%1$s - %2$s %3$s", DatePrinter.prettyPrintTime(deptTime), DatePrinter.prettyPrintTime(arrivalTime), this.overnightOffset > 0 ? " (+" + this.overnightOffset + ") " : "");
        // Same layout, but the bracketed suffix holds the stop count.
        totalTime = String.format("%1$s - %2$s %3$s", DatePrinter.prettyPrintTime(this.departureTime), DatePrinter.prettyPrintTime(this.arrivalTime), this.stops > 0 ? " (+" + this.stops + ") " : "");

        dateWithDays = DatePrinter.prettyPrintDateNoDay(deptTime);

        // The ordered segment map also supplies the start date passed to getJourneyDetailsList.
        hashSegments = JourneyDetailUtil.getSegments(tripDetailsDtoV5, segmentDetails);
        arrayJourneys = JourneyDetailUtil.getJourneyDetailsList(hashSegments, JourneyDetailUtil.getJourneyStartDate(hashSegments), companies, positions, isCarSharing, resources);

        return this;
    }


    /**
     * Joins labels for the recommendations that match this trip; returns empty when there are no
     * recommendations or the trip is car sharing.
     */
    private String getRecommendationsString() {

        if ((recommendations == null) || tripDetailsDtoV5.isCarSharing) {
            return "";
        }

        // A recommendation matches when its mode equals the trip's and the trip is not an
        // alternative date. It must also be either a duration recommendation whose outbound or
        // inbound duration, chosen by isOutbound, equals the trip duration, or a price
        // recommendation with the same price. Durations are compared as text, so 90 matches "90"
        // but not "090".
        Collection<RecommendationsDtoV5> recs = Collections2.filter(recommendations, new Predicate<RecommendationsDtoV5>() {

            @Override
            public boolean apply(RecommendationsDtoV5 recommendation) {
                return recommendation.getMode().equals(tripDetailsDtoV5.mode) &&
                        !tripDetailsDtoV5.isAlternativeDate &&
                        ((recommendation.getType().equals("duration") &&
                                ((tripDetailsDtoV5.duration.equals(String.valueOf(recommendation.getOutboundDuration())) && isOutbound) ||
                                        (tripDetailsDtoV5.duration.equals(String.valueOf(recommendation.getInboundDuration())) && !isOutbound))) ||
                                (recommendation.getType().equals("price") && tripDetailsDtoV5.price == recommendation.getPrice()));
            }
        });

        String text = "";
        for (RecommendationsDtoV5 recommendation : recs) {
            // The joiner word goes only before a label that follows text already added; a skipped
            // non-bookable match adds nothing, so no joiner comes before the first real label.
            if (!Strings.isNullOrEmpty(text)) {
                text += " ".concat(resources.getString(R.string.recommendations_label_and)).concat(" ");
            }
            if (recommendation.getType().equals("price") && isBookable) {
                // Rank 2 picks the second-place label; any other rank, 1 included, gets the
                // first-place label.
                if (recommendation.getRank() == 2) {
                    text += resources.getString(R.string.recommendations_label_2nd_cheapest);
                } else {
                    text += resources.getString(R.string.recommendations_label_cheapest);
                }
            } else if (recommendation.getType().equals("duration") && isBookable) {
                if (recommendation.getRank() == 2) {
                    text += resources.getString(R.string.recommendations_label_2nd_fastest);
                } else {
                    text += resources.getString(R.string.recommendations_label_fastest);
                }
            }
        }

        return text;
    }
}
