/*
 * Asks the booking repository to send a booking's confirmation email again and returns whatever
 * that repository call returns.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class ResendBookingConfirmationEmailUseCase(
    private val bookingRepository: BookingRepository
) {
    suspend operator fun invoke(bookingId: String) =
        bookingRepository.reSentConfirmationEmail(bookingId)
}
