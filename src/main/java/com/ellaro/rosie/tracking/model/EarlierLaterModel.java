/*
 * Tracking event for an earlier/later tap: the public constructor hands uuid and locale to the
 * base model and keeps the three strings, which the getters return as stored.
 */
package com.ellaro.rosie.tracking.model;

public class EarlierLaterModel extends TrackingEventsBaseModel {
    /**
     * No-argument constructor leaves all three fields null.
     */
    protected EarlierLaterModel() {
        super(null);
    }

    private String departurePosition;
    private String arrivalPosition;
    private String timeSlot;

    /** An earlier/later wheel tap: the search's two positions and the tapped time slot. */
    public EarlierLaterModel(String uuid, java.util.Locale locale, String departurePosition, String arrivalPosition, String timeSlot) {
        super(uuid, locale);
        this.departurePosition = departurePosition;
        this.arrivalPosition = arrivalPosition;
        this.timeSlot = timeSlot;
    }

    public String getDeparturePosition() {
        return departurePosition;
    }

    public String getArrivalPosition() {
        return arrivalPosition;
    }

    public String getTimeSlot() {
        return timeSlot;
    }
}
