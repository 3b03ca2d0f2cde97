/*
 * Builds the booking success modal's view model from values given to the factory's constructor, so
 * a ViewModelProvider can create it with the booking composite key and onboarding source already
 * bound. The factory keeps no state beyond these values, and each create call builds a new
 * instance.
 */
package com.ellaro.rosie.bookings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bookings.di.BookingsScope
import com.ellaro.rosie.bookings.onboarding.viewmodel.BookingSuccessModalViewModel
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.tracking.analytics.BigBrother

/**
 * Creates instances of [BookingSuccessModalViewModel]
 */
@BookingsScope
class BookingsSuccessModelFactory(
    private val router: RosieExternalRouter,
    private val configService: ConfigService,
    private val bigBrother: BigBrother,
    private val bookingsRepository: BookingRepository,
    private val bookingCompositeKey: String,
    private val onBoardingSource: String
) : ViewModelProvider.Factory {

    /**
     * Returns a new BookingSuccessModalViewModel, cast back to T, when the requested class is that
     * type or a supertype of it; any other class throws IllegalArgumentException naming its simple
     * name.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            (modelClass.isAssignableFrom(BookingSuccessModalViewModel::class.java)) -> modelClass.cast(
                BookingSuccessModalViewModel(
                    router,
                    configService,
                    bigBrother,
                    bookingsRepository,
                    bookingCompositeKey,
                    onBoardingSource
                )
            )
            else -> throw IllegalArgumentException("Unknown ViewModel class " + modelClass.simpleName)
        }
    }
}
