/*
 * Wraps bookingRepository.updateBookings, returning its flow to the caller without collecting it.
 */
package com.ellaro.rosie.bookings.domain.usecase

import com.ellaro.rosie.bdp.data.repository.BookingRepository

class UpdateBookingsUseCase(
    private val bookingRepository: BookingRepository,
) {
    suspend operator fun invoke() =
        bookingRepository.updateBookings()


}
