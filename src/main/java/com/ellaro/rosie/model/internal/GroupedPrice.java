/*
 * Pairs a transport mode with a price, read through getters and compared on both fields;
 * SlimJourney sums these prices.
 */
package com.ellaro.rosie.model.internal;

import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public final class GroupedPrice {
    private TransportMode transportMode;
    private Price price;
}
