/*
 * Immutable set of search parameters for analytics, holding screen, endpoints, date, passenger
 * count, discount card and journey type; Lombok's @Value supplies the getters and constructor.
 */
package com.ellaro.rosie.tracking.data;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import lombok.Value;

@Value
public class AnalyticsSearchDataParameter {

    private final String        screenName;

    private final PositionDto   fromPosition;
    private final PositionDto   toPosition;
    private final String        date;
    private final int           passengerNum;
    private final String        discountCard;
    private final String        journeyType;

}
