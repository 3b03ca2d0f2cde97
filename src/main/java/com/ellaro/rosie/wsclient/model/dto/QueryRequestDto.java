/*
 * Search query request listing destinations, passengers, locale, currency and search modes. Lombok
 * equality covers all fields.
 */
package com.ellaro.rosie.wsclient.model.dto;

import com.ellaro.rosie.model.PassengerDto;
import com.ellaro.rosie.tracking.data.QueryDestinationDto;
import com.ellaro.rosie.wsclient.model.SearchMode;

import java.util.List;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class QueryRequestDto
{
	public List<QueryDestinationDto> destinations;
	public List<PassengerDto> passengers;
	public String locale;
	public String currency;
	public List<SearchMode> searchModes;
	/**
	 * The domain stays "com" unless a caller assigns another value.
	 */
	public String domain = "com";
}
