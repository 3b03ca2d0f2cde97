/*
 * Loads a booking's details, then the provider information for that booking's carriers, and gives
 * each provider the logo of a matching carrier. Data flows from bookingDetails through a switchMap
 * into providerList, with each stage run on the IO dispatcher inside the view model scope.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetProviderInformationUseCase
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.bdp.ui.model.CarrierUiModel
import com.ellaro.rosie.bdp.ui.model.ProviderInfoUiModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers

class ProviderInformationViewModel(
    private val locale: Locale,
    private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
    private val getProviderInformationUseCase: GetProviderInformationUseCase,
    private val bookingCompositeKey: String
) : ViewModel() {

    /**
     * Each call builds a new LiveData that fetches again once observed, so the result is not
     * cached.
     */
    fun bookingDetails(): LiveData<BookingDetailsUiModel> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(getBookingDetailsUseCase.invoke(bookingCompositeKey))
        }
    }

    fun providerList(): LiveData<List<ProviderInfoUiModel>> =
        bookingDetails().switchMap { bookingDetails ->
            liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
                val carriers = bookingDetails.carrierList
                // For a null or empty carrier list nothing is emitted, and providerList observers
                // get no value.
                if (!carriers.isNullOrEmpty()) {
                    // For example, carrier codes "AB" and "Cd" become the query string "ab,cd".
                    val carrierCodes = carriers.joinToString(",") { it.code.lowercase(Locale.getDefault()) }
                    val languageCode = locale.language
                    val providers =
                        getProviderInformationUseCase.invoke(carrierCodes, languageCode).map {
                            for (provider in it) {
                                // Sets the logo on each provider object in place before the list
                                // is passed on.
                                provider.logoUrl = getCarrierLogo(provider.carrierCodes, carriers)
                            }
                            return@map it
                        }
                    emitSource(providers)
                }

            }
        }

    /**
     * Returns the logo of the first carrier whose code exactly equals any of the provider's codes,
     * or "" when none match.
     */
    fun getCarrierLogo(carrierCodes: List<String>, carrierList: List<CarrierUiModel>): String =
        carrierList.firstOrNull { carrier -> carrierCodes.any { it == carrier.code } }?.logoUrl
            ?: ""
}
