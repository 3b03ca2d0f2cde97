/*
 * Pairs a transport mode with a price. Equality compares both fields.
 */
package com.ellaro.rosie.wsclient.model.dto;

import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class GroupedPriceDto
{
	public TransportMode transportMode;
	public Price price;
}
