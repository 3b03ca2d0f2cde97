/*
 * Decides when to call the suggester's nearby-stations endpoint, caches the stations it returns
 * through the local source, and reads booked tickets and segments from the database. A preference
 * record counts conditional fetches that returned nothing and holds the time of the last one. An
 * empty result increments it and a non-empty one deletes it. The conditional fetch is skipped
 * while cached stations exist, and also while the stored count is too high, until the record is
 * twenty days old or is cleared.
 */
package com.ellaro.rosie.home.lastminute

import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.dao.TicketReservationsDao
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI
import hirondelle.date4j.BetterDateTime
import hirondelle.date4j.DateTime
import io.reactivex.Single
import java.util.Date
import java.util.TimeZone

class LastMinuteRepository(private val lastMinuteLocalSource: LastMinuteLocalSource,
                           appDatabase: AppDatabase,
                           private val suggesterAPI: SuggesterAPI,
                           private val pref: SharedPreferencesService,
                           private val locale: OmioLocale) {

    companion object {
        private const val FETCH_STATIONS_MAX_ATTEMPTS_PER_CITY = 3;
        private const val FETCH_STATIONS_ATTEMPTS_EXPIRATION_TIME_IN_DAYS = 20
        private const val FETCH_STATIONS_ATTEMPTS_PREF = "PREF_FETCH_STATIONS_ATTEMPTS"
    }

    private val ticketReservationDao: TicketReservationsDao = appDatabase.ticketReservationsDao()

    /**
     * Two-letter codes matched against each station's countryCode in
     * fetchAndStoreLastMinuteStations; stations whose code is not listed are dropped.
     */
    private val supportedCountries = arrayOf("DE", "FR", "IT", "GB", "NL", "ES", "BE", "CH", "AT", "CZ")

    private suspend fun hasCachedLastMinuteStations(): Boolean {
        return lastMinuteLocalSource.hasCachedLastMinuteStations()
    }

    /**
     * Returns false while cached stations exist and true when no attempts record is stored. A
     * record whose last attempt is at least twenty days old is deleted, and the method returns
     * true.
     */
    private suspend fun shouldFetchNearbyStations(): Boolean {
        if (hasCachedLastMinuteStations()) {
            return false
        }

        val fetchStationsAttempts = pref.getObject(FETCH_STATIONS_ATTEMPTS_PREF, FetchStationsAttempts::class.java)
                ?: return true

        val daysDiff = DateHelper.daysDiff(fetchStationsAttempts.lastAttemptTime.time, Date().time)
        if (daysDiff >= FETCH_STATIONS_ATTEMPTS_EXPIRATION_TIME_IN_DAYS) {
            pref.deletePreference(FETCH_STATIONS_ATTEMPTS_PREF)
            return true
        }

        // The comparison is inclusive, so a stored count of 3 still allows a fetch, while 4 blocks
        // it until the record expires or is cleared.
        return fetchStationsAttempts.attempts <= FETCH_STATIONS_MAX_ATTEMPTS_PER_CITY
    }

    fun clearEmptyResultsAttempt() {
        pref.deletePreference(FETCH_STATIONS_ATTEMPTS_PREF)
    }

    suspend fun clearLastCachedStations() {
        lastMinuteLocalSource.clearLastCachedStations()
    }

    /**
     * This always calls the API. It saves and returns only stations in supportedCountries and
     * leaves the attempts record untouched.
     */
    suspend fun fetchAndStoreLastMinuteStations(lat: Double,
                                                lng: Double): List<PositionDto> {

        val stations = suggesterAPI.getNearByStations(locale.locale, lat, lng)

        //keep only stations in supported countries before caching them
        val filteredResult = stations.filter {
            supportedCountries.any { countryCode -> it.countryCode == countryCode }
        }

        lastMinuteLocalSource.saveLastMinuteStations(filteredResult)
        return filteredResult
    }


    suspend fun fetchAndStoreLastMinuteStationsIfNecessary(lat: Double,
                                                           lng: Double) {
        if (!shouldFetchNearbyStations()) {
            return
        }

        // The unfiltered result is passed to the local source, even when it is empty.
        val stations = suggesterAPI.getNearByStations(locale.locale, lat, lng)
        lastMinuteLocalSource.saveLastMinuteStations(stations)
        if (stations.isEmpty()) {
            val preference = pref.getObject(FETCH_STATIONS_ATTEMPTS_PREF, FetchStationsAttempts::class.java)
            // A missing record counts as zero, so the first empty result stores 1 with the current
            // time. Each later empty result adds one and refreshes the time, which restarts the
            // twenty-day window.
            val attempts = FetchStationsAttempts((preference?.attempts ?: 0) + 1, Date())
            pref.putObject(FETCH_STATIONS_ATTEMPTS_PREF, attempts)
        } else {
            pref.deletePreference(FETCH_STATIONS_ATTEMPTS_PREF)
        }

    }

    /**
     * Sorts each list the DAO emits by ascending departure instant, parsed from the departureDate
     * string of each reservation's entity.
     */
    fun getAllTickets(): Single<List<BookingReservation>> {
        return ticketReservationDao.getAllTickets().map {
            it.sortedBy { bookingReservation ->
                BetterDateTime.fromString(bookingReservation.bookingReservationEntity.departureDate).millisecondsInstant()
            }
        }
    }


    suspend fun getCachedLastMinuteStations(): List<PositionDto> {
        return lastMinuteLocalSource.recentCachedLastMinuteStations()
    }

    /**
     * Compares each segment's departure with the current day in the device's default time zone and
     * stops at the first match. An empty segment list gives false.
     */
    suspend fun hasBookingSegmentDepartingToday(): Boolean {
        return ticketReservationDao.getSegments().any {
            DateUtils.convertToBetterDateTime(it.departureDateTime).isSameDayAs(DateTime.now(TimeZone.getDefault()))
        }
    }
}
