/*
 * Search filter data made of optional inbound and outbound extendable travel-time ranges and lists
 * of departure and arrival positions. The lists start empty rather than null.
 */
package com.ellaro.rosie.wsclient.model.dto;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class FilterInformationDto
{
	/**
	 * Lombok generates only a constructor that takes min then max. The bounds are boxed Integers,
	 * so either may be null.
	 */
	@AllArgsConstructor
	public static class TravelTimeExtendableInformation
	{
		private Integer minExtendable;
		private Integer maxExtendable;
	}

	public TravelTimeExtendableInformation inboundTravelTimeExtendable;

	public TravelTimeExtendableInformation outboundTravelTimeExtendable;

	public List<PositionDto> departurePositions = Lists.newArrayList();

	public List<PositionDto> arrivalPositions = Lists.newArrayList();
}
