/*
 * Carries the place names, dates, price, transport mode and company of a journey, with a second
 * set of names and dates for the inbound leg; Lombok @Data supplies the accessors.
 */
package com.ellaro.rosie.model.parameter;

import com.ellaro.rosie.model.TransportMode;

import hirondelle.date4j.BetterDateTime;

import lombok.Data;

@Data
public class DetailedJourneyShareParameters {
    String        departurePositionName;
    String        arrivalPositionName;
    BetterDateTime departureDate;
    BetterDateTime arrivalDate;

    String        departureInboundPositionName;
    String        arrivalInboundPositionName;
    BetterDateTime departureInboundDate;
    BetterDateTime arrivalInboundDate;

    String        journeyPrice;
    TransportMode transportMode;
    String        companyName;

}
