/*
 * Builds TicketsViewModel instances for ViewModelProvider and passes in the dependencies given to
 * the factory's constructor. create builds a new view model on each call and keeps no other state.
 * It throws for any class it cannot serve.
 */
package com.ellaro.rosie.tickets.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.bookings.domain.usecase.GetBookingsUseCase
import com.ellaro.rosie.bookings.domain.usecase.HasUpdatedBookingsUseCase
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The suppression covers the generic return type T.
 */
@Suppress("UNCHECKED_CAST")
class TicketsViewModelFactory(
    private val bigBrother: BigBrother,
    private val notificationSegmentUseCase: NotificationSegmentUseCase,
    private val getUpcomingBookingsUseCase: GetBookingsUseCase,
    private val hasUpdatedBookingsUseCase: HasUpdatedBookingsUseCase,
    private val bookingRepository: BookingRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val logger: LoggerService
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true when modelClass is TicketsViewModel or a supertype such as ViewModel. A
        // subclass of TicketsViewModel fails the check.
        if (modelClass.isAssignableFrom(TicketsViewModel::class.java)) {
            // Class.cast checks the type at runtime. The !! turns its nullable Java result into
            // the non-null T.
            return modelClass.cast(
                TicketsViewModel(
                    bigBrother,
                    notificationSegmentUseCase,
                    getUpcomingBookingsUseCase,
                    hasUpdatedBookingsUseCase,
                    bookingRepository,
                    ioDispatcher,
                    logger
                )
            )!!
        }

        // Any class that fails the check ends here, and the message gives its simple name.
        throw IllegalArgumentException("Unknown ViewModel class " + modelClass.simpleName)
    }
}
