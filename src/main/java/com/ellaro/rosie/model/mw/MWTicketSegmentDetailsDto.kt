/*
 * Holds an optional email for one sub-segment of a ticket segment.
 */
package com.ellaro.rosie.model.mw

data class MWTicketSegmentDetailsDto(var email: String? = null)
