/*
 * Read-only rebate card value; Lombok generates getters, value equality and toString over its
 * fields.
 */
package com.ellaro.rosie.rebateCards;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class RouteRebateCard {
    private String id;
    private String description;
    private String[] passengerType;
}
