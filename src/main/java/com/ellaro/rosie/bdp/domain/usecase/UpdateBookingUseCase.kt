/*
 * Refreshes a booking by forwarding its id to the booking repository and returning that call's
 * result unchanged.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.BookingRepository

class UpdateBookingUseCase(
    private val bookingRepository: BookingRepository
) {
    suspend operator fun invoke(bookingId: String) =
        bookingRepository.updateBooking(bookingId)
}
