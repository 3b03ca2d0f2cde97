/*
 * Tracking event that carries the base uuid and locale plus one booking UUID.
 */
package com.ellaro.rosie.tracking.model;

import java.util.Locale;

public class BookingObjectNotMatchModel extends TrackingEventsBaseModel{

    String bookingUUID;

    public BookingObjectNotMatchModel(String uuid, Locale locale, String bookingUUID) {
        super(uuid, locale);
        this.bookingUUID=bookingUUID;
    }
}
