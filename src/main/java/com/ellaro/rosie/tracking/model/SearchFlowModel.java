/*
 * Tracking event that bundles a search's trigger parameters, one leg's details, an offer cell, a
 * transaction id and an integer value on top of the base uuid and locale. All of them are set once
 * in the constructor.
 */
package com.ellaro.rosie.tracking.model;

import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.tracking.data.LegDetailsDtoEventParams;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;

import java.util.Locale;

import lombok.Getter;

public class SearchFlowModel extends TrackingEventsBaseModel {
    @Getter
    SearchTriggerEventParams searchParamsContextEventParams;
    @Getter
    LegDetailsDtoEventParams legDetailsDtoEventParams;
    /**
     * This is the only field without a getter, so outside this package the offer cell cannot be
     * read.
     */
    OfferCellViewModel offerCellViewModel;
    @Getter
    String transactionId;
    @Getter
    int value;

    public SearchFlowModel(String uuid, Locale locale, SearchTriggerEventParams searchParamsContextEventParams,
                           LegDetailsDtoEventParams legDetailsDtoEventParams, OfferCellViewModel offerCellViewModel,
                           String transactionId,int value) {
        super(uuid, locale);

        this.searchParamsContextEventParams = searchParamsContextEventParams;
        this.legDetailsDtoEventParams = legDetailsDtoEventParams;
        this.offerCellViewModel = offerCellViewModel;
        this.transactionId = transactionId;
        this.value = value;
    }
}
