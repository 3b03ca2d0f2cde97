/*
 * Carries the display data of one saved journey: provider, price, times and stations, fare terms,
 * and the identifiers of the search it came from. Lombok generates a getter for every field, plus
 * field-by-field equals, hashCode and toString. The constructor sets every field, and only inbound
 * also has a setter.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.wsclient.model.SearchMode;

import hirondelle.date4j.BetterDateTime;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SavedJourneyOverviewViewModel {

    private Long id;
    private TransportMode transportMode;
    private String providerName;
    private String logoURL;
    private Price price;
    private BetterDateTime departureDateTime;
    private String departureStationName;
    private BetterDateTime arrivalDateTime;
    private String arrivalStationName;
    private String fareName;
    private String validity;
    private String cancellation;
    /**
     * Holds the return leg as another instance of this class, so the setter can attach it after
     * construction. Because equals, hashCode and toString include this field, they also walk the
     * nested leg.
     */
    @Setter
    private SavedJourneyOverviewViewModel inbound;

    private String searchId;
    private String journeyId;
    private int passengerNum;
    private SearchMode searchMode;

    /**
     * Each argument is copied into the field of the same name without any checks, so null
     * references are stored as given.
     */
    public SavedJourneyOverviewViewModel(Long id, TransportMode transportMode, String providerName, String logoURL, Price price, BetterDateTime departureDateTime, String departureStationName, BetterDateTime arrivalDateTime, String arrivalStationName, String fareName, String validity, String cancellation, SavedJourneyOverviewViewModel inbound, String searchId, String journeyId, int passengerNum, SearchMode searchMode) {
        this.id = id;
        this.transportMode = transportMode;
        this.providerName = providerName;
        this.logoURL = logoURL;
        this.price = price;
        this.departureDateTime = departureDateTime;
        this.departureStationName = departureStationName;
        this.arrivalDateTime = arrivalDateTime;
        this.arrivalStationName = arrivalStationName;
        this.fareName = fareName;
        this.validity = validity;
        this.cancellation = cancellation;
        this.inbound = inbound;
        this.searchId = searchId;
        this.journeyId = journeyId;
        this.passengerNum = passengerNum;
        this.searchMode = searchMode;
    }
}
