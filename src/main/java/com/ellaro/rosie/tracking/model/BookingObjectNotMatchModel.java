package com.ellaro.rosie.tracking.model;

import java.util.Locale;

public class BookingObjectNotMatchModel extends TrackingEventsBaseModel{

    /**
     * Stored for tracking only; no getter is generated.
     */
    String bookingUUID;

    public BookingObjectNotMatchModel(String clickLabel, Locale locale, String bookingUUID) {
        super(clickLabel, locale);
        this.bookingUUID=bookingUUID;
    }
}
