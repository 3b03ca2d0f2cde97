/*
 * Loads a booking's details from the repository and maps them into a UI model, which is kept in a
 * field so that later calls skip the repository.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.domain.mapper.BookingDetailsUiMapper
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel

@BdpActivityScope
class GetBookingDetailsUseCase(private val bookingRepository: BookingRepository) {

    /**
     * This is set only by invoke, so reading it before the first invoke completes throws
     * UninitializedPropertyAccessException. Once it is set, later calls return it whatever key
     * they pass.
     */
    lateinit var bookingDetailsUiModel: BookingDetailsUiModel

    suspend operator fun invoke(bookingCompositeKey: String): BookingDetailsUiModel {
        // Booking details are fetched once and cached for the lifetime of this use case
        if (!::bookingDetailsUiModel.isInitialized) {
            // If the mapper yields null, !! throws and the field stays unset, so the next call
            // fetches again.
            bookingDetailsUiModel =
                BookingDetailsUiMapper(bookingRepository.getBookingDetails(bookingCompositeKey))!!
        }
        return bookingDetailsUiModel
    }
}
