/*
 * Stores passenger lists as JSON in a private SharedPreferences file, with one entry for the
 * general search and one entry per airport transfer key. Gson turns the array into a string on
 * save and parses it back with a TypeToken on load. A load returns null when nothing has been
 * stored under its key. Saves go through apply, so they are written asynchronously.
 */
package com.ellaro.rosie.react.search

import android.content.Context
import android.content.SharedPreferences

import com.ellaro.rosie.react.props.PassengerProp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import timber.log.Timber

class PassengerConfigLocalSource(context: Context) {

    companion object {
        private const val PassengerConfig = "PassengerConfig"
        private const val PassengersKey = "Passengers"
        /**
         * Airport transfer entries are stored under this prefix joined with the transfer key, so
         * key "X" is stored as "ATPassengersX".
         */
        private const val ATPassengersKey = "ATPassengers"
    }

    private val passengerConfigPreferences: SharedPreferences =
        context.getSharedPreferences(PassengerConfig, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun savePassengers(passengerProps: Array<PassengerProp>) {
        Timber.d("saving passengers ${passengerProps.toPassengersDto()} ")
        passengerConfigPreferences.edit().putString(PassengersKey, gson.toJson(passengerProps)).apply()
    }

    fun loadSavedPassengers(): Array<PassengerProp>? {
        return passengerConfigPreferences.getString(PassengersKey, null)?.let {
            gson.fromJson(
                it,
                object : TypeToken<Array<PassengerProp>>() {}.type
            )
        }
    }

    fun loadSavedPassengersForAirportTransfer(airportTransferKey: String?): Array<PassengerProp>? {
        // A null key is joined as the text "null", so it reads the entry "ATPassengersnull".
        return passengerConfigPreferences.getString(ATPassengersKey + airportTransferKey, null)?.let {
            gson.fromJson(
                it,
                object : TypeToken<Array<PassengerProp>>() {}.type,
            )
        }
    }

    fun savePassengersForAirportTransfer(airportTransferKey: String, passengers: Array<PassengerProp>) {
        passengerConfigPreferences.edit().putString(ATPassengersKey + airportTransferKey, gson.toJson(passengers)).apply()
    }

}
