/*
 * Holds the parameters of one search: the two places, departure and return dates, mode, passenger
 * count and locale. The fields are package-private, so classes in this package can fill them
 * directly after the no-argument constructor, while the other constructor sets all seven at once.
 * Lombok adds getters, all-field equality and toString.
 */
package com.ellaro.rosie.model.internal;

import com.ellaro.rosie.wsclient.model.SearchMode;

import hirondelle.date4j.BetterDateTime;

import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SearchInfo {

    Position departurePosition;

    Position arrivalPosition;

    BetterDateTime departureDate;

    BetterDateTime returnDate;

    SearchMode searchMode;

    int numberOfPassengers;

    Locale userLocale;

    public SearchInfo() {

    }

    public SearchInfo(Position departurePosition, Position arrivalPosition, BetterDateTime departureDate,
                      BetterDateTime returnDate, SearchMode searchMode, int numberOfPassengers,
                      Locale userLocale) {
        this.departurePosition = departurePosition;
        this.arrivalPosition = arrivalPosition;
        this.departureDate = departureDate;
        this.returnDate = returnDate;
        this.searchMode = searchMode;
        this.numberOfPassengers = numberOfPassengers;
        this.userLocale = userLocale;
    }
}
