/*
 * Holds one row of the live journey list: a stop's place, formatted times, delays, platform,
 * cancellation and transport details, or a transfer's waiting time. Three constructors build it
 * from plain times and segment data, from a MainStop, or from a MiddleStop. All setters are
 * private, so values are fixed once the row is constructed. Times are stored as formatted strings,
 * with BetterDateTime copies kept for the departure and delayed departure. Fields a constructor
 * doesn't set keep their defaults of null, false or zero.
 */
package com.ellaro.rosie.ui.view.livejourney

import android.location.Location

import com.ellaro.rosie.companion.v2.dto.Coordinates
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.companion.v2.dto.MainStop
import com.ellaro.rosie.companion.v2.dto.MiddleStop

import hirondelle.date4j.BetterDateTime

internal class RowData {

    companion object

    /**
     * This has no initial value, so every constructor must assign it, and each does so before
     * anything else.
     */
    var rawType: RawType
        private set
    /**
     * The plain and MiddleStop constructors set this to true. The MainStop constructor takes it
     * from its argument and uses true when that is null.
     */
    var isPlatformCheckable: Boolean = false
        private set

    var vehicleIndex: Int = 0
        private set
    /**
     * Non-zero only for transfer rows; FallbackJourneyView passes 0 for its departure and arrival
     * rows.
     */
    var switchTime: Long = 0
        private set
    var duration: String? = null
        private set

    var place: String? = null
        private set
    var travelMode: String? = null
        private set
    var provider: String? = null
        private set
    var trainNumber: String? = null
        private set
    /**
     * In the MainStop constructor this is formatted from the stop's original time, the same value
     * that gives departureTime.
     */
    var arrivalTime: String? = null
        private set
    var delayedDepartureTime: String? = null
        private set
    var delayedDepartureDateTime: BetterDateTime? = null
        private set
    var delayedArrivalTime: String? = null
        private set
    var departureDateTime: BetterDateTime? = null
        private set
    var departureTime: String? = null
        private set
    private var location: Location? = null
    var platform: String? = null
        private set
    var isCancelled: Boolean = false
        private set

    /**
     * Used for segment rows. Arrival and departure are each formatted only when given, so a FIRST
     * row has only departure values and a LAST row only an arrival time. Delays and platform stay
     * null, and isCancelled stays false.
     */
    constructor(vehicleIndex: Int, switchTime: Long, arrival: BetterDateTime?, departure: BetterDateTime?, place: String?, rawType: RawType, duration: String?, travelMode: String?, provider: String?, trainNumber: String?) {
        this.rawType = rawType
        isPlatformCheckable = true
        this.vehicleIndex = vehicleIndex
        this.switchTime = switchTime
        if (arrival != null) {
            setArrivalTime(arrival)
        }
        if (departure != null) {
            setDepartureTime(departure)
        }
        this.duration = duration
        this.place = place
        this.rawType = rawType
        this.travelMode = travelMode
        this.provider = provider
        this.trainNumber = trainNumber
    }


    /**
     * isNearBy decides where the stop's delay goes: into the delayed departure string and date
     * when true, otherwise into the delayed arrival string only. With a null stop, only the mode,
     * flags, indexes and switch time are set.
     */
    constructor(stop: MainStop?, isNearBy: Boolean, rawType: RawType, vehicleIndex: Int, switchTime: Long, isCancelled: Boolean, mode: String?, isPlatformCheckable: Boolean?) {

        this.rawType = rawType
        this.isPlatformCheckable = true

        if (stop != null) {
            arrivalTime = stop.originalTime.format("hh:mm")
            if (isNearBy) {
                // The delay is converted once for the string and again for the date; a null delay
                // leaves both null.
                delayedDepartureTime = stop.timeDelayed?.let { DateUtils.convertToBetterDateTime(it) }?.format("hh:mm")
                delayedDepartureDateTime = stop.timeDelayed?.let { DateUtils.convertToBetterDateTime(it) }
            } else {
                delayedArrivalTime = stop.timeDelayed?.let { DateUtils.convertToBetterDateTime(it) }?.format("hh:mm")
            }
            departureDateTime = stop.originalTime
            departureTime = departureDateTime?.format("hh:mm")
            location = getLocationFromStop(stop)
            place = stop.label
            platform = stop.platform
        }
        travelMode = mode
        this.isCancelled = isCancelled
        this.rawType = rawType
        this.vehicleIndex = vehicleIndex
        this.switchTime = switchTime
        // This replaces the true set at the top, so a false argument wins and only null falls back
        // to true.
        this.isPlatformCheckable = isPlatformCheckable ?: true

    }


    /**
     * Scheduled and delayed arrival and departure are read separately from the stop. The platform
     * is set to null and the travel mode is never set.
     */
    constructor(stop: MiddleStop?, rawType: RawType, vehicleIndex: Int, switchTime: Long, isCancelled: Boolean) {

        this.rawType = rawType
        this.isPlatformCheckable = true

        if (stop != null) {
            arrivalTime = stop.getArrivalDateTime()?.format("hh:mm")
            delayedArrivalTime = stop.getArrivalDateTimeDelayed()?.format("hh:mm")
            departureDateTime = stop.getDepartureDateTime()
            departureTime = departureDateTime?.format("hh:mm")
            delayedDepartureTime = stop.getDepartureDateTimeDelayed()?.format("hh:mm")
            delayedDepartureDateTime = stop.getDepartureDateTimeDelayed()
            location = getLocationFromStop(stop)
            place = stop.label
            platform = null
        }
        this.isCancelled = isCancelled
        this.rawType = rawType
        this.vehicleIndex = vehicleIndex
        this.switchTime = switchTime
    }


    private fun setArrivalTime(stopTime: BetterDateTime) {
        this.arrivalTime = stopTime.format("hh:mm")
    }

    private fun setDepartureTime(stopTime: BetterDateTime) {
        this.departureDateTime = stopTime
        this.departureTime = stopTime.format("hh:mm")
    }


    /**
     * Builds a Location named after the stop label and copies the coordinates only when they are
     * present. If coordinates exist but lat or lon is null, the !! unwrap throws.
     */
    private fun getLocationFromStop(stop: MiddleStop?): Location? {
        var location: Location? = null
        if (null != stop) {
            location = Location(stop.label)

            val coordinates: Coordinates? = stop.coordinates
            if (coordinates != null) {
                location.latitude = coordinates.lat!!
                location.longitude = coordinates.lon!!
            }
        }
        return location
    }

    /**
     * Same steps as the MiddleStop overload; Kotlin picks between them by the stop's static type.
     */
    private fun getLocationFromStop(stop: MainStop?): Location? {
        var location: Location? = null
        if (null != stop) {
            location = Location(stop.label)

            val coordinates: Coordinates? = stop.coordinates
            if (coordinates != null) {
                location.latitude = coordinates.lat!!
                location.longitude = coordinates.lon!!
            }
        }
        return location
    }
}
