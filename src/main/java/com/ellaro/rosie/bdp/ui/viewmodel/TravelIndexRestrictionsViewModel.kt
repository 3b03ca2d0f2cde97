/*
 * Loads a booking's details on Dispatchers.IO. It then uses the departure and arrival country
 * codes and the locale's language to fetch travel restrictions as LiveData. getRestrictions chains
 * the two loads with switchMap, so restrictions arrive only after the booking emits.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetTravelIndexRestrictionsUseCase
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.bdp.ui.model.TravelIndexRestrictionsUiModel

import java.util.Locale

import kotlinx.coroutines.Dispatchers

class TravelIndexRestrictionsViewModel(
    private val locale: Locale,
    private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
    private val bookingCompositeKey: String,
    private val getTravelIndexRestrictionsUseCase: GetTravelIndexRestrictionsUseCase
) : ViewModel() {

    /**
     * Each call builds a new LiveData that runs the use case once it gains an active observer, so
     * two calls load the booking twice.
     */
    fun bookingDetails(): LiveData<BookingDetailsUiModel> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(getBookingDetailsUseCase(bookingCompositeKey))
        }

    fun getRestrictions(): LiveData<TravelIndexRestrictionsUiModel> {

        return bookingDetails().switchMap { booking ->
            liveData<TravelIndexRestrictionsUiModel>(viewModelScope.coroutineContext + Dispatchers.IO) {
                // emitSource forwards every value the use case's LiveData emits, not just a single
                // result.
                emitSource(getTravelIndexRestrictionsUseCase(
                    booking.departureCountryCode,
                    booking.arrivalCountryCode,
                    locale.language
                ))
            }
        }
    }
}
