/*
 * Tracking event for a search page, holding origin and destination positions and two date strings.
 * The fields are protected and have no getters, so subclasses and same-package code read them
 * directly.
 */
package com.ellaro.rosie.tracking.model;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import java.util.Locale;

public class SearchPageModel extends TrackingEventsBaseModel {

    protected PositionDto positionFrom;
    protected PositionDto positionTo;
    protected String dateFrom;
    protected String dateTo;

    public SearchPageModel(String uuid, Locale locale, PositionDto positionFrom, PositionDto positionTo, String dateFrom, String dateTo) {
        super(uuid, locale);
        this.positionFrom = positionFrom;
        this.positionTo = positionTo;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
}
