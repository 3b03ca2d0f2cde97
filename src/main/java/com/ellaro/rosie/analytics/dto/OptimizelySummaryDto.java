/*
 * Holds one experiment's active flag and its chosen variation's index, id and name. Lombok
 * generates the getters, equals, hashCode and toString.
 */
package com.ellaro.rosie.analytics.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class OptimizelySummaryDto {
    @Getter public boolean isActive;
    @Getter public String experimentId;
    @Getter public int variationIndex;
    @Getter public String variationId;
    @Getter public String variationName;
}
