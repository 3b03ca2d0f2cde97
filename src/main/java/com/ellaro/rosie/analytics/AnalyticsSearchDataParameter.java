/*
 * Holds the search details sent to analytics; Lombok generates a constructor taking all seven
 * fields in declaration order, plus getters, equals, hashCode and toString, but no setters.
 */
package com.ellaro.rosie.analytics;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public final class AnalyticsSearchDataParameter {

    private final String screenName;
    private final PositionDto fromPosition;
    private final PositionDto toPosition;
    private final String date;
    private final int passengerNum;
    private final String discountCard;
    private final String journeyType;
}
