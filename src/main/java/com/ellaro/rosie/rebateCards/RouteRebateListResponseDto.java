/*
 * Wraps the rebate groups array; Lombok supplies getters, equality, toString.
 */
package com.ellaro.rosie.rebateCards;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class RouteRebateListResponseDto {

    private RouteRebateList[] groups;
}
