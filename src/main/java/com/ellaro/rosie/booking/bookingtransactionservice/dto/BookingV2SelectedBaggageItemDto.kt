package com.ellaro.rosie.booking.bookingtransactionservice.dto

/**
 * A baggage item chosen for a booking offer; nothing reads its fields.
 */
class BookingV2SelectedBaggageItemDto
