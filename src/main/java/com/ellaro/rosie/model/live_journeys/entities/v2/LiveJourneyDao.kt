/*
 * Pairs a booking ID with its segments response as a value object; equality and the hash come from
 * both fields, so they rely on SegmentsResponse's own equals and hashCode.
 */
package com.ellaro.rosie.model.live_journeys.entities.v2

import com.ellaro.rosie.companion.v2.dto.SegmentsResponse

class LiveJourneyDao(val bookingId: String, val segmentsResponse: SegmentsResponse) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LiveJourneyDao) return false

		if (bookingId != other.bookingId) return false
		if (segmentsResponse != other.segmentsResponse) return false

		return true
	}

	override fun hashCode(): Int {
		var result = bookingId.hashCode()
		result = 31 * result + segmentsResponse.hashCode()
		return result
	}

	override fun toString(): String {
		return "LiveJourneyDao(bookingId=$bookingId, segmentsResponse=$segmentsResponse)"
	}
}
