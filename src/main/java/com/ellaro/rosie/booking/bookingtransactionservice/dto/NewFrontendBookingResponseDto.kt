/*
 * Wraps a required FrontendBookingResponseDto with a ticketType string that may be null.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

data class NewFrontendBookingResponseDto(
		val frontendBookingResponseDto: FrontendBookingResponseDto,
		val ticketType: String?
)
