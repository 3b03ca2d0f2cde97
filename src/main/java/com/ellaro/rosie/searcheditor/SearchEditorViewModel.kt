/*
 * Backs the search editor: it exposes route, dates, trip type and passengers as LiveData, loads
 * them from stored preferences on resume, writes user choices back, and builds query legs when a
 * search starts. Preferences hold the lasting state, and the LiveData values mirror them, with -1
 * meaning no stored date. settingsService, session, locale and prefernces are lateinit and must be
 * assigned before onResumed, initWithDeepLink, triggerSearch or any save call. triggerSearch
 * produces two legs, which getSearchMetadataDto turns into search metadata.
 */
package com.ellaro.rosie.searcheditor

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ellaro.Session
import com.ellaro.rosie.model.RebateCard
import com.ellaro.rosie.model.internal.SearchDeepLinkObject
import com.ellaro.rosie.service.SettingsService
import com.ellaro.rosie.srp.SearchMetadataDto
import com.ellaro.rosie.tracking.data.QueryDestinationDto
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.shared.util.isInThePast
import com.ellaro.rosie.wsclient.model.dto.PositionDto
import com.google.common.collect.Lists

import hirondelle.date4j.DateHelper

import java.util.Calendar
import java.util.Date
import java.util.Locale

class SearchEditorViewModel : ViewModel() {

    val fromPosition = MutableLiveData<PositionDto>()
    val toPosition = MutableLiveData<PositionDto>()
    val departureDate = MutableLiveData<Date>()
    val returnDate = MutableLiveData<Date>()
    val isRoundTrip = MutableLiveData<Boolean>()
    val passengers = MutableLiveData<PassengersDto>()

    lateinit var settingsService: SettingsService

    lateinit var session: Session
    lateinit var locale: Locale

    lateinit var prefernces: SharedPreferences

    /**
     * Starts with one adult so the passengers value is non-null and has a usable default before
     * preferences load.
     */
    init {
        passengers.value = PassengersDto()
        passengers.value?.adultsCount = 1
    }

    /**
     * Order matters here. The round-trip flag and the departure date are loaded before
     * updateReturnDate, which reads both.
     */
    fun onResumed() {
        updateDiscountCards()
        updateIsRoundTripStatus()
        updateDeparturePosition()
        updateDestinationPosition()
        updateDepartureDate()
        updateReturnDate()
        updatePassengers()
    }

    /**
     * Only values present in the link are applied and persisted, and a null link changes nothing.
     * A link without a return date makes the search one-way and clears the stored return date.
     */
    fun initWithDeepLink(deepLink: SearchDeepLinkObject?) {
        if (deepLink != null) {

            if (deepLink.fromCity != null) {
                fromPosition.value = deepLink.fromCity
                saveDeparture()
            }

            if (deepLink.toCity != null) {
                toPosition.value = deepLink.toCity
                saveDestination()
            }

            if (deepLink.departureDate != null) {
                // saveDepartureDate ignores null and -1, so such a date leaves the stored one in
                // place.
                this.saveDepartureDate(deepLink.departureDate?.time)
            }

            if (deepLink.returnDate != null) {
                saveReturnDate(deepLink.returnDate?.time)
                isRoundTrip.value = true
                saveRoundTripStatus(isRoundTrip.value)
            } else {
                saveReturnDate(null)
                isRoundTrip.value = false
                saveRoundTripStatus(isRoundTrip.value)
            }
        }
    }

    /**
     * The stored adult count is applied only when above 0, so the one-adult default survives a
     * zero value. Child and infant counts are applied when 0 or more.
     */
    private fun updatePassengers() {
        val adultsCount = settingsService.getIntPreference("pref_adults")
        if (adultsCount > 0) {
            passengers.value?.adultsCount = adultsCount
        }
        val childrenCount = settingsService.getIntPreference("pref_children")
        if (childrenCount >= 0) passengers.value?.childrenCount = childrenCount
        val infantsCount = settingsService.getIntPreference("pref_infants")
        if (infantsCount >= 0) passengers.value?.infantsCount = infantsCount
        // Reassigning the same object makes observers see the changed counts.
        passengers.value = passengers.value
    }

    private fun updateIsRoundTripStatus() {
        isRoundTrip.value = settingsService.getBooleanPreference("pref_is_round_trip", false)
    }

    fun saveRoundTripStatus(roundTripStatus: Boolean?) {
        if (roundTripStatus != null)
            settingsService.setBooleanPreference("pref_is_round_trip", roundTripStatus)
    }

    private fun updateDeparturePosition() {
        // postValue delivers later on the main thread, so the positions may not be set yet when
        // the following onResumed steps run.
        fromPosition.postValue(settingsService.getPosition("pref_departure_position"))
    }

    private fun updateDestinationPosition() {
        toPosition.postValue(settingsService.getPosition("pref_destination_position"))
    }

    /**
     * If the round-trip flag is unset, the result is null. One-way stores -1 and yields null. A
     * round trip uses the stored date, but if that date is missing or past and a departure exists,
     * it uses departure plus 7 days and saves it. With no departure, a stored past date is kept as
     * it is.
     */
    fun updateReturnDate() {
        var loadedReturnDate: Date? = null

        val roundTrip = isRoundTrip.value
        if (roundTrip != null) {
            if (roundTrip) {

                var returnDepartureTime = settingsService.getLong("pref_return_date", -1)
                if (returnDepartureTime != -1.toLong()) {
                    loadedReturnDate = Date(returnDepartureTime)
                }
                if (loadedReturnDate == null || (loadedReturnDate != null && loadedReturnDate.isInThePast())
                ) {
                    val mCalendar = Calendar.getInstance()
                    val departure = departureDate.value
                    if (departure != null) {
                        mCalendar.time = departure
                        // Calendar is lenient by default, so adding 7 to the day rolls into the
                        // next month; for example, day 28 of a 31-day month becomes day 4 of the
                        // next one.
                        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 7)

                        loadedReturnDate = Date(mCalendar.timeInMillis)
                        saveReturnDate(mCalendar.timeInMillis)
                    }
                }
            } else {
                saveReturnDate(-1)
            }
        }
        returnDate.value = loadedReturnDate

    }

    /**
     * For each non-null rebate group in the session, keeps the card selected for its service
     * provider if one exists. If nothing is kept, the rebates are cleared. A null session list
     * leaves the passengers and the stored count unchanged.
     */
    private fun updateDiscountCards() {
        val selectedDiscountCards = session.rebateCards
        if (selectedDiscountCards != null) {
            val availableSPList = ArrayList<RebateCard>()
            for (rebateGroup in selectedDiscountCards) {
                if (rebateGroup != null) {
                    val serviceProvider: String = rebateGroup.serviceProvider
                    val discount = session.getSelectedRebateCard(serviceProvider)
                    if (discount != null) availableSPList.add(discount)
                }
            }

            if (availableSPList.isNotEmpty()) {
                passengers.value?.addSelectedRebates(availableSPList, locale)
                passengers.value = passengers.value
            } else {
                passengers.value?.clearRebates()
                passengers.value = passengers.value
            }
            // The number of kept cards is written straight to prefernces rather than through
            // settingsService.
            val editor = prefernces.edit()
            editor.putInt("pref_discount_cards_count", availableSPList.size)
            editor.apply()
        }
    }

    fun updateDepartureDate() {
        var loadedDepartureDate: Date?
        var departureDateStored = settingsService.getLong("pref_departure_date", -1)
        if (departureDateStored != -1.toLong()) {
            loadedDepartureDate = Date(departureDateStored)
        } else {
            loadedDepartureDate = null
        }

        // A missing or past date is replaced by the same time of day one day from now, and that
        // date is saved as well.
        if (loadedDepartureDate == null || loadedDepartureDate.isInThePast()) {
            val mCalendar = Calendar.getInstance()
            mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1)
            loadedDepartureDate = Date(mCalendar.timeInMillis)
            saveDepartureDate(mCalendar.timeInMillis)
        }

        departureDate.value = loadedDepartureDate

    }
//=============================== Save data into preference ====================================

    private fun saveDepartureDate(date: Long?) {
        // Null and -1 change neither the stored value nor departureDate.
        if (date != null && !date.equals(-1L)) {
            settingsService.putLong("pref_departure_date", date)
            departureDate.value = Date(date)
        }
    }

    private fun saveReturnDate(date: Long?) {
        // Unlike the departure date, the return date is always written: null is stored as -1 and
        // exposed as a null value.
        settingsService.putLong("pref_return_date", date ?: -1)
        if (date != null && !date.equals(-1L)) {
            returnDate.value = Date(date)
        } else {
            returnDate.value = null
        }
    }

    fun saveDestination() {
        toPosition.value?.let {
            settingsService.putPosition("pref_destination_position", it)
        }
    }

    fun saveDeparture() {
        fromPosition.value?.let {
            settingsService.putPosition("pref_departure_position", it)
        }
    }

    /**
     * Only the three counts are stored. The rebates on tempPassengers are not persisted here, and
     * updateDiscountCards rebuilds them from the session.
     */
    fun savePassengers(tempPassengers: PassengersDto) {
        settingsService.setIntPreference("pref_adults", tempPassengers.adultsCount)
        settingsService.setIntPreference("pref_children", tempPassengers.childrenCount)
        settingsService.setIntPreference("pref_infants", tempPassengers.infantsCount)

        passengers.value = tempPassengers
    }

    private fun createQueryDestinations(
        depDate: Date?, arrDate: Date?, isReturn: Boolean?,
        from: PositionDto?, to: PositionDto?
    ): ArrayList<QueryDestinationDto> {
        val qds = Lists.newArrayList<QueryDestinationDto>()
        val outboundLeg = QueryDestinationDto()
        // A position with an id of 0 or less is sent as no position, and a null position stays
        // null.
        if (from != null && from.getPositionId() <= 0) {
            outboundLeg.position = null
        } else {
            outboundLeg.position = from
        }
        if (depDate != null) {
            outboundLeg.date = DateHelper.toIso8601String(depDate)
        } else {
            outboundLeg.date = null
        }
        val destinationLeg = QueryDestinationDto()
        if (to != null && to.getPositionId() <= 0) {
            destinationLeg.position = null
        } else {
            destinationLeg.position = to
        }
        // The return leg gets a date only for a round trip, so a leftover return date is dropped
        // on a one-way search.
        if (isReturn == true && arrDate != null) {
            destinationLeg.date = DateHelper.toIso8601String(arrDate)
        } else {
            destinationLeg.date = null
        }

        qds.add(outboundLeg)
        qds.add(destinationLeg)
        return qds
    }

    /**
     * Refreshes rebates from the session first so the passengers match the current card selection,
     * then builds the outbound and return legs from the current values.
     */
    fun triggerSearch(): ArrayList<QueryDestinationDto> {
        updateDiscountCards()
        return createQueryDestinations(
            departureDate.value, returnDate.value,
            isRoundTrip.value, fromPosition.value, toPosition.value
        )
    }

    /**
     * Expects the two-leg list from triggerSearch; the destructuring throws if fewer than two
     * entries are present. A missing position becomes id -1 and a missing outbound date becomes an
     * empty string. The inbound date is kept only when the round-trip flag is true, and an unset
     * flag counts as one-way.
     */
    fun getSearchMetadataDto(queryDestinations: ArrayList<QueryDestinationDto>): SearchMetadataDto {
        var isRoundTripSearch = false
        if (isRoundTrip.value != null) {
            isRoundTripSearch = isRoundTrip.value!!
        }

        // The search is handed on in the results' current form: the two legs' positions and
        // dates, and the passengers by their counts.
        val passengersDto = com.ellaro.rosie.model.search.PassengersDto()
        passengers.value?.let { passengersDto.setPassengers(it.adultsCount, it.childrenCount, it.infantsCount) }
        val (outbound, inbound) = queryDestinations
        return SearchMetadataDto(SearchFunnelModel(SearchTriggerModel(
            passengersDto,
            com.ellaro.rosie.model.PositionDto(outbound.position?.positionId ?: -1, outbound.position?.displayName),
            com.ellaro.rosie.model.PositionDto(inbound.position?.positionId ?: -1, inbound.position?.displayName),
            outbound.date ?: "",
            if (isRoundTripSearch) inbound.date else null
        )))
    }
}
