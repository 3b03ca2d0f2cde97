/*
 * Builds a SavedJourneyOverviewViewModel from an offer cell, V5 trip details and display values
 * gathered by the caller. The constructor only stores its fourteen arguments. transform then maps
 * them into the view model, taking the provider name from the offer and the departure and arrival
 * times from the trip details.
 */
package com.ellaro.rosie.adapter.viewdto;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.model.viewmodel.SavedJourneyOverviewViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;

import hirondelle.date4j.BetterDateTime;

public class SavedJourneyV5OverviewViewModelAdapter implements ModelMigrator<SavedJourneyOverviewViewModel> {

    private final OfferCellViewModel offer;
    private final String departurePosition;
    private final String arrivalPosition;
    private final TripDetailsDtoV5 tripDetailsDto;
    private final String logoUrl;
    private final Price price;
    private final String fareName;
    private final String validity;
    private final String cancellation;
    private final TransportMode transportMode;
    private final String searchId;
    private final String journeyId;
    private final int passengerNum;
    private final SearchMode searchMode;

    /**
     * No argument is checked here; a null offer or tripDetailsDto is accepted and only fails
     * later, when transform dereferences it.
     */
    public SavedJourneyV5OverviewViewModelAdapter(OfferCellViewModel offer, String departurePosition,
                                                  String arrivalPosition, TripDetailsDtoV5 tripDetailsDto,
                                                  String logoUrl, Price price, String fareName, String validity,
                                                  String cancellation, TransportMode transportMode, String searchId,
                                                  String journeyId, int passengerNum, SearchMode searchMode) {

        this.offer = offer;
        this.departurePosition = departurePosition;
        this.arrivalPosition = arrivalPosition;
        this.tripDetailsDto = tripDetailsDto;
        this.logoUrl = logoUrl;
        this.price = price;
        this.fareName = fareName;
        this.validity = validity;
        this.cancellation = cancellation;
        this.transportMode = transportMode;
        this.searchId = searchId;
        this.journeyId = journeyId;
        this.passengerNum = passengerNum;
        this.searchMode = searchMode;
    }

    /**
     * Each call builds a new view model from the stored fields, so it can be called more than
     * once. It throws a NullPointerException if offer or tripDetailsDto is null.
     */
    public SavedJourneyOverviewViewModel transform() {

        // The first and thirteenth view-model arguments are always passed as null, so those values
        // are never set by this adapter.
        return new SavedJourneyOverviewViewModel(
            null,
            transportMode,
            offer.getProviderName(),
            logoUrl,
            price,
            new BetterDateTime(tripDetailsDto.departureTime),
            departurePosition,
            new BetterDateTime(tripDetailsDto.arrivalTime),
            arrivalPosition,
            fareName,
            validity,
            cancellation,
            null,
            searchId,
            journeyId,
            passengerNum,
            searchMode
        );
    }
}
