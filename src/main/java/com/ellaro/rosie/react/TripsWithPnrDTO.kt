package com.ellaro.rosie.react

import com.ellaro.rosie.data.model.BookingDetailsRNDto

/** The trips found for an e-mail address and booking reference. */
data class TripsWithPnrDTO(val trips: List<BookingDetailsRNDto>)
