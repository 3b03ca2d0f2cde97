/*
 * Holds a ticket segment as an optional array of sub-segment details.
 */
package com.ellaro.rosie.model.mw

data class MWTicketSegmentDto(var subSegments: Array<MWTicketSegmentDetailsDto>? = null)
