package com.ellaro.rosie.react

import com.ellaro.rosie.data.model.BookingDetailsRNDto

/** One trip of a booking, as the trip screens read it. */
data class SingleTripDetailsResponseDTO(val trip: BookingDetailsRNDto)
