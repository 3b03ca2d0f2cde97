/*
 * Supplies the two onboarding view models to a ViewModelProvider and passes each only the
 * constructor values it needs. The tracking model gets the analytics object, and the dialog model
 * gets the router and the onboarding details use case. Both models share the same booking
 * composite key and onboarding source.
 */
package com.ellaro.rosie.bookings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.bookings.di.BookingsScope
import com.ellaro.rosie.bookings.domain.usecase.GetOnBoardingDetailsUseCase
import com.ellaro.rosie.bookings.onboarding.viewmodel.OnBoardingDialogViewModel
import com.ellaro.rosie.bookings.onboarding.viewmodel.OnBoardingTrackingViewModel
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.tracking.analytics.BigBrother

/**
 * Used to create the [OnBoardingTrackingViewModel] and [OnBoardingDialogViewModel] instances.
 */
@BookingsScope
class BookingsViewModelFactory(
    private val bigBrother: BigBrother,
    private val router: RosieExternalRouter,
    private val getOnBoardingDetailsUseCase: GetOnBoardingDetailsUseCase,
    private val bookingCompositeKey: String,
    private val onBoardingSource: String
) : ViewModelProvider.Factory {

    /**
     * Branches are tested in order, so a requested class that both models are assignable to gets
     * the tracking model; an unmatched class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            (modelClass.isAssignableFrom(OnBoardingTrackingViewModel::class.java)) -> modelClass.cast(
                OnBoardingTrackingViewModel(bigBrother, bookingCompositeKey, onBoardingSource)
            )
            (modelClass.isAssignableFrom(OnBoardingDialogViewModel::class.java)) -> modelClass.cast(
                OnBoardingDialogViewModel(
                    router,
                    getOnBoardingDetailsUseCase,
                    bookingCompositeKey,
                    onBoardingSource
                )
            )
            else -> throw IllegalArgumentException("Unknown ViewModel class " + modelClass.simpleName)
        }
    }
}
