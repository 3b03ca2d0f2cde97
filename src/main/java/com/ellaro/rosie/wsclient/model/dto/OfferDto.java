/*
 * Offer identified by a journey id and its segment ids. Equality ignores availability and notes.
 */
package com.ellaro.rosie.wsclient.model.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(of = {"journeyId", "segmentIds"})
public class OfferDto
{
	public long journeyId;
	public List<Long> segmentIds;
	// Availability stays -1 until something assigns it.
	public int availability = -1;
	public List<String> notes = new ArrayList<>();

	public OfferDto()
	{
		// Starts empty so callers can add ids without a null check.
		segmentIds = new ArrayList<>();
	}
}
