/*
 * Classifies a trip between two positions as an airport transfer or not and labels it with type
 * and subtype strings. It also checks whether a transfer offer's ground stations match a station
 * id or any journey segment, and keeps a list of dismissed booking/transfer-type pairs as JSON in
 * SharedPreferences. That list is read fresh from preferences on every check and rewritten whole
 * on every add, with no in-memory copy. It separately clears recent searches older than today on
 * the IO scheduler and can ask stored segments for a same-day station match.
 */
package com.ellaro.rosie.companion.data

import android.content.SharedPreferences
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource
import com.ellaro.rosie.tickets.TicketRules
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource
import com.ellaro.rosie.tickets.data.model.AirportTransferDto
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hirondelle.date4j.BetterDateTime
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AirportTransferManager(
    private val sharedPreferences: SharedPreferences,
    private val recentSearchLocalRoomSource: RecentSearchLocalRoomSource,
    private val localDataSource: TicketsLocalDataSource,
    internal val ticketRules: TicketRules
) {

    private val KEY_AIRPORT_TRANSFER_DENIED = "key_airport_transfer_denied"
    private val TYPE_DEFAULT = "default"
    private val TYPE_AIRPORT_TRANSFER = "airportTransfer"
    private val SUBTYPE_NA = "N/A"
    private val SUBTYPE_FROM_AIRPORT = "fromAirport"
    private val SUBTYPE_TO_AIRPORT = "toAirport"

    /**
     * One stored pair. Gson serializes it by field name, so renaming a field stops entries already
     * saved from reading back into it.
     */
    data class AirportTransfer(val bookingCompositeKey: String, val transferType: String)

    /**
     * Both fields must match, so the same booking with a different transfer type counts as a
     * separate entry.
     */
    fun isBookingPresentInList(bookingCompositeKey: String, transferType: String): Boolean {
        val airportTransferList = getExistingList()
        return airportTransferList.any { it.bookingCompositeKey == bookingCompositeKey && it.transferType == transferType }
    }

    fun addNewEntry(bookingCompositeKey: String, transferType: String) {
        val airportTransferList = getExistingList()
        val newList = airportTransferList.toMutableList()
        // The filter keeps only entries equal in both fields, so the key is found only if the
        // identical pair exists. Example: with ("B1","toAirport") stored, adding
        // ("B1","fromAirport") finds nothing and appends. Re-adding ("B1","toAirport") writes
        // nothing.
        if (bookingCompositeKey !in airportTransferList.filter { it.bookingCompositeKey == bookingCompositeKey && it.transferType == transferType }
                .map { it.bookingCompositeKey }) {
            newList.add(AirportTransfer(bookingCompositeKey, transferType))
            saveList(newList)
        }
    }

    private fun saveList(airportTransferList: List<AirportTransfer>) {
        // Replaces the whole stored list. apply() commits asynchronously, but later reads through
        // the same preferences see the new value.
        val jsonString = Gson().toJson(airportTransferList)
        sharedPreferences.edit().putString(KEY_AIRPORT_TRANSFER_DENIED, jsonString).apply()
    }

    private fun getExistingList(): List<AirportTransfer> {
        val airportTransferJson = sharedPreferences.getString(KEY_AIRPORT_TRANSFER_DENIED, null)
        // A missing or empty value yields an empty list, so the first add starts from nothing.
        return if (airportTransferJson.isNullOrEmpty()) {
            ArrayList()
        } else {
            // The TypeToken keeps the generic element type so Gson builds AirportTransfer objects
            // rather than untyped maps.
            val listType = object : TypeToken<List<AirportTransfer>>() {}.type
            Gson().fromJson(airportTransferJson, listType)
        }
    }

    fun isAirportTransferExists(
        arrivalStationId: String?,
        departureStationId: String?,
        airportTransferDto: AirportTransferDto
    ): Boolean {
        // Only type "toAirport" compares the arrival station; every other type value compares the
        // departure station. A null station id never equals a toString() result, so it gives
        // false.
        val stationId = when (airportTransferDto.type) {
            "toAirport" -> arrivalStationId
            else -> departureStationId
        }
        return airportTransferDto.groundStationList.any {
            stationId == it.positionId.toString()
        }
    }

    fun isAirportTransferExists(
        segmentList: List<JourneySegmentDto>,
        airportTransferDto: AirportTransferDto
    ): Boolean {
        // Returns true at the first segment whose chosen station appears in the ground station
        // list.
        return segmentList.any { journeySegmentDto ->
            val stationId = when (airportTransferDto.type) {
                "toAirport" -> journeySegmentDto.arrivalStationId
                else -> journeySegmentDto.departureStationId
            }
            airportTransferDto.groundStationList.any {
                stationId == it.positionId.toString()
            }
        }
    }

    /**
     * The call is fire-and-forget. Errors are logged at info level and then absorbed by the empty
     * error handler, and the subscription is not kept.
     */
    fun deleteOldSearchesAsync() {
        recentSearchLocalRoomSource.deleteOldSearches(BetterDateTime.today().timeInMilliSeconds)
            .subscribeOn(Schedulers.io())
            .doOnError { Timber.i(it) }
            .subscribe({}, {})
    }

    fun isAirportTransfer(
        departurePositionDto: PositionDto,
        arrivalPositionDto: PositionDto
    ): Boolean {
        // There are two cases. A non-airport to an airport in the same country gives true, and an
        // airport to a non-airport gives true in any country, since the country check binds only
        // to the first case. Example: airport FR to city DE gives true, city FR to airport DE
        // gives false, and airport to airport gives false.
        return (isSameCountry(departurePositionDto, arrivalPositionDto) &&
                (arrivalPositionDto.type == PositionType.airport && departurePositionDto.type != PositionType.airport)) ||
                ((arrivalPositionDto.type != PositionType.airport) && departurePositionDto.type == PositionType.airport)
    }

    fun isSameCountry(
        departurePositionDto: PositionDto,
        arrivalPositionDto: PositionDto
    ): Boolean {
        return departurePositionDto.countryCode == arrivalPositionDto.countryCode

    }

    private fun isSegmentExistsForAT(
        dateOfTravel: BetterDateTime,
        departureStationId: String,
        arrivalStationId: String
    ): Single<Boolean> {
        // Sorting by departure time does not change the result, which only asks whether any
        // segment has this station pair and departs on the same day as judged by ticketRules.
        return localDataSource.getAllSegments()
            .map { it.sortedBy { s -> s.departureDateTime.millisecondsInstant() } }
            .flattenAsFlowable { it }
            .filter { segment ->
                departureStationId == segment.departureStationId &&
                        arrivalStationId == segment.arrivalStationId &&
                        ticketRules.isJourneySameDay(dateOfTravel, segment.departureDateTime)
            }
            .toList()
            .map { it.isNotEmpty() }
    }

    fun getType(
        departurePositionDto: PositionDto,
        arrivalPositionDto: PositionDto
    ): String {
        return if (isAirportTransfer(departurePositionDto, arrivalPositionDto)) {
            TYPE_AIRPORT_TRANSFER
        } else {
            TYPE_DEFAULT
        }
    }

    fun getSubType(
        departurePositionDto: PositionDto,
        arrivalPositionDto: PositionDto
    ): String {
        if (isAirportTransfer(departurePositionDto, arrivalPositionDto).not()) {
            return SUBTYPE_NA
        }
        // This line is reached only for transfers. An airport arrival means "toAirport"; otherwise
        // the departure was the airport.
        return if (arrivalPositionDto.type == PositionType.airport) {
            SUBTYPE_TO_AIRPORT
        } else {
            SUBTYPE_FROM_AIRPORT
        }
    }
}
