/*
 * Declares what a journey exposes for sorting: arrival and departure times, duration, stops and
 * total price.
 */
package com.ellaro.rosie.model.internal;

import com.ellaro.rosie.model.Price;

import hirondelle.date4j.BetterDateTime;

public interface SortableJourney {

    BetterDateTime getArrivalDatetime();

    BetterDateTime getDepartureDatetime();

    long getDuration();

    int getStops();

    Price getTotalPrice();
}
