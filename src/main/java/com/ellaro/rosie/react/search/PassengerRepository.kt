/*
 * Supplies passenger lists to the search and airport transfer pickers by combining what
 * PassengerConfigLocalSource has saved with an in-memory default list built from profile
 * passengers. setDefaultPassengers and resetDefaultPassengers replace that default.
 * getSavedPassengers returns the default when nothing is saved. Otherwise it copies age, type and
 * discount cards from a matching default onto the saved passengers before returning them. The save
 * methods accept either a React Native ReadableMap payload, which passengersOf parses, or an
 * array, and they ignore null arrays.
 */
package com.ellaro.rosie.react.search

import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.profile.data.DiscountCardServiceDto
import com.ellaro.rosie.profile.data.PassengerServiceDto
import com.ellaro.rosie.react.props.DiscountCardIDProp
import com.ellaro.rosie.react.props.PassengerProp

import timber.log.Timber

class PassengerRepository(
    private var passengerConfigLocalSource: PassengerConfigLocalSource
) {

    /**
     * Starts as one blank passenger and is held only by this instance, so it is not persisted.
     */
    private var defaultPassengers = arrayOf(PassengerProp())

    fun getSavedPassengers(): Array<PassengerProp>? {

        return with(passengerConfigLocalSource.loadSavedPassengers()) {
            if (this.isNullOrEmpty()) {
                Timber.d("saved passengers not found, using default ${defaultPassengers.toPassengersDto()} ")
                defaultPassengers
            } else {

                // The result of map is discarded; the loop only changes the saved passengers in
                // place, and those changes are not written back to storage. For example, a saved
                // passenger with passengerId "a" and a default with passengerId "a" and age 30
                // comes back with age 30. A saved passenger with a blank id keeps its own values.
                this.map { savedPassenger ->
                    defaultPassengers.firstOrNull { defaultPassenger ->

                        savedPassenger.passengerId.isNullOrBlank().not() &&
                                savedPassenger.passengerId == defaultPassenger.passengerId

                    }?.let { matchingDefault ->
                        savedPassenger.age = matchingDefault.age
                        savedPassenger.type = matchingDefault.type
                        savedPassenger.selectedDiscountCards = matchingDefault.selectedDiscountCards
                    }
                }

                Timber.d("saved passengers found, using ${this.toPassengersDto()}")

                this
            }
        }
    }

    /**
     * The passengers saved for one airport transfer; with none saved for it, the saved passengers.
     */
    fun getSavedPassengersForAirportTransfer(airportTransferKey: String): Array<PassengerProp>? =
        passengerConfigLocalSource.loadSavedPassengersForAirportTransfer(airportTransferKey)
            .takeUnless { it.isNullOrEmpty() } ?: getSavedPassengers()

    fun setDefaultPassengers(updatedPassengers: ArrayList<PassengerServiceDto>?) {

        // A null or empty list keeps one blank passenger, which getSavedPassengers returns when
        // nothing is saved.
        defaultPassengers = mutableListOf<PassengerProp>().apply {

            // Each profile passenger's id is passed in two constructor positions, and its discount
            // cards are converted by the toProps below.
            updatedPassengers?.forEach {
                this.add(
                    PassengerProp(
                        it.id,
                        it.passengerType,
                        it.age,
                        it.id,
                        it.discountCards.toProps()
                    )
                )
            }

        }.toTypedArray().takeUnless { it.isEmpty() } ?: arrayOf(PassengerProp())

        Timber.d("updated default passengers to ${defaultPassengers.toPassengersDto()}")

    }

    /**
     * Restores the initial single blank passenger.
     */
    fun resetDefaultPassengers() {
        defaultPassengers = arrayOf(PassengerProp())
    }

    fun savePassengerConfig(payload: ReadableMap) {
        savePassengerConfig(passengersOf(payload))
    }

    /**
     * The passengers of the picker's payload.
     */
    private fun passengersOf(payload: ReadableMap): Array<PassengerProp> {
        val passengerMaps = payload.getArray("passengers")
        val passengers = mutableListOf<PassengerProp>()
        passengerMaps?.let {
            // A null element fails the !! check and throws, so the whole save is aborted. A
            // payload with no "passengers" array yields an empty array. That empty array is saved
            // as "[]", which getSavedPassengers then treats as nothing saved and answers with the
            // defaults.
            for (i in 0 until it.size()) {
                passengers.add(
                    PassengerProp(
                        map = it.getMap(i)!!
                    )
                )
            }
        }
        return passengers.toTypedArray()
    }

    fun savePassengerConfig(passengers: Array<PassengerProp>?) {
        // A null array leaves the stored list as it is, while an empty array still overwrites it.
        passengers?.let {
            passengerConfigLocalSource.savePassengers(it)
        }
    }

    fun savePassengerConfigForAirportTransfer(airportTransferKey: String, passengers: Array<PassengerProp>?) {
        passengers?.let {
            passengerConfigLocalSource.savePassengersForAirportTransfer(airportTransferKey, it)
        }
    }

    /**
     * Saves the passengers of the picker's payload for one airport transfer, as savePassengerConfig
     * does for the search.
     */
    fun savePassengerConfigForAirportTransfer(airportTransferKey: String, payload: ReadableMap) {
        savePassengerConfigForAirportTransfer(airportTransferKey, passengersOf(payload))
    }

    /**
     * A missing card list becomes an empty list, and each card keeps only its code and provider.
     */
    private fun List<DiscountCardServiceDto>?.toProps() =
        this?.map {
            DiscountCardIDProp(it.code, it.provider)
        } ?: emptyList()
}
