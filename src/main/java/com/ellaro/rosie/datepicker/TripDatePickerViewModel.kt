/*
 * Holds the departure and return dates that the picker screen posts and observes, and writes the
 * confirmed dates and round-trip flag into settings under fixed keys.
 */
package com.ellaro.rosie.datepicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.service.SettingsService
import java.util.Calendar
import javax.inject.Inject

/**
 * TripDatePickerViewModel
 */
class TripDatePickerViewModel : ViewModel() {
    /**
     * Must be injected before any save method runs, or the lateinit access throws.
     */
    @Inject
    lateinit var settingsService: SettingsService

    val departureDate: MutableLiveData<Calendar> = MutableLiveData()
    val returnDate: MutableLiveData<Calendar> = MutableLiveData()

    fun saveDepartureDate(startDate: Long) {
        settingsService.putLong("pref_departure_date", startDate)
    }

    fun saveReturnDate(endDate: Long) {
        settingsService.putLong("pref_return_date", endDate)
    }

    fun saveRoundTripStatus(roundTripStatus: Boolean) {
        settingsService.setBooleanPreference("pref_is_round_trip", roundTripStatus)
    }
}
