/*
 * Summarises one journey result and implements SortableJourney: Lombok getters supply duration and
 * stops, and explicit getters supply the two datetimes. Equality and hashing use only travelId,
 * searchMode and the two search links, so journeys that differ only in price or times count as
 * equal. The total price is summed from the grouped prices.
 */
package com.ellaro.rosie.model.internal;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.JourneyDetailOverviewV5;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.wsclient.model.SearchMode;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
@EqualsAndHashCode(of = {"travelId", "searchMode", "searchDetailsLink", "searchInboundLink"})
public final class SlimJourney implements SortableJourney {
    // The public fields are read and written directly, and the class-level Lombok getter
    // annotation still generates getters for them.
    public long travelId;

    public long originatingSearchId;

    public List<GroupedPrice> prices;

    private Company company;

    private Position departurePosition;

    private Position arrivalPosition;

    @Override
    public BetterDateTime getDepartureDatetime() {
        return departureDatetime;
    }

    @Override
    public BetterDateTime getArrivalDatetime() {
        return arrivalDatetime;
    }

    private BetterDateTime departureDatetime;

    private BetterDateTime arrivalDatetime;

    private SearchMode searchMode;

    // Returned by the generated getDuration to satisfy SortableJourney.
    private long duration;

    private int stops;

    private int durationOffsetInDays;

    private MajorSegmentSummary majorSegmentSummary;

    private List<JourneyDetailOverviewV5> transportModes;

    private String searchDetailsLink;

    private String searchInboundLink;

    private ArrayList<String> resultCodes;

    public boolean isAlternateDate;

    public boolean isCarSharing;

    // Sums every grouped price starting from an empty price in the prices' currency (prices add
    // only within one currency); with no groups an empty euro price is returned, and a null prices
    // list throws.
    @Override
    public Price getTotalPrice() {
        Price totalPrice = Price.Companion.empty(prices.isEmpty() ? Currency.EUR : prices.get(0).getPrice().getCurrency());
        for (GroupedPrice price : prices) {
            // The result of each add is assigned back, so the total builds up one group at a time;
            // for example, two groups in one currency give their combined amount.
            totalPrice = totalPrice.add(price.getPrice());
        }
        return totalPrice;
    }
}
