/*
 * Produces ad targeting parameters for one booking as LiveData. It loads the booking by its
 * composite key and combines it with the locale string, the preferred currency and the client id.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.mapper.mapBookingDetailsToAdTargetingParams
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.getLocaleString
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.DataUtil

import java.util.Locale

import kotlinx.coroutines.Dispatchers

class AdUnitViewModel(
    private val bookingRepository: BookingRepository,
    private val bookingCompositeKey: String,
    private val locale: Locale,
    private val configService: ConfigService,
    private val currencyPreferences: CurrencyPreferences,
) : ViewModel() {
    /**
     * Each call returns a new LiveData whose block runs on the IO dispatcher once it gets an
     * active observer. It emits a single value and is cancelled when viewModelScope ends.
     */
    fun targetingParams() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val bookingDetails = bookingRepository.getBookingDetails(bookingCompositeKey)
        val clientId = DataUtil.getClientId()

        emit(mapBookingDetailsToAdTargetingParams(
            bookingDetails,
            locale.getLocaleString(),
            currencyPreferences.getPreferredCurrency(),
            clientId))
    }
}
