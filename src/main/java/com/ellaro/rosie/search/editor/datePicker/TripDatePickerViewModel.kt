/*
 * Shares the picker's live selection between calendar taps and the date labels, and writes
 * confirmed dates and round-trip status to SettingsService. settingsService is not a constructor
 * parameter, so it must be assigned before any save call.
 */
package com.ellaro.rosie.search.editor.datePicker

import java.util.Calendar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.data.util.SettingsService
import javax.inject.Inject

class TripDatePickerViewModel @Inject constructor(): ViewModel() {
    val departureDate = MutableLiveData<Calendar?>()
    val returnDate = MutableLiveData<Calendar?>()

    lateinit var settingsService: SettingsService

    fun saveDepartureDate(date: Long) {
        settingsService.saveDepartureDate(date)
    }

    fun saveReturnDate(date: Long) {
        settingsService.saveReturnDate(date)
    }

    fun saveRoundTripStatus(isRoundTrip: Boolean) {
        settingsService.saveIsRoundTrip(isRoundTrip)
    }
}
