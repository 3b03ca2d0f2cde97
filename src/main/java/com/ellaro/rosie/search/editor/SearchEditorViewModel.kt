/*
 * Holds the search form's state (origin, destination, dates, round-trip flag and passengers) as
 * LiveData, writes changes into SettingsService and PassengerRepository, and reloads from them in
 * onResumed. Deep links come in through initWithDeepLink or handleDeepLink, which write positions,
 * dates and passengers the same way. The second also resolves city ids asynchronously and can
 * launch a search once both positions arrive. The date refresh methods share the
 * lastSearchedSameDayTrip flag, so updateDepartureDate must run before updateReturnDate, and
 * isRoundTrip must be loaded before updateReturnDate. getSearchTriggerParams turns valid state
 * into a SearchTriggerModel, and onSearchButtonClicked wraps it, records tracking and emits it
 * through launchSrp.
 */
package com.ellaro.rosie.search.editor

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.RebateCard
import com.ellaro.rosie.model.search.PassengerDiscountCard
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.profile.service.UserProfilePassengersWebService
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.react.search.toPassengersDto
import com.ellaro.rosie.react.search.toProps
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.editor.model.SearchEditorDeepLinkModel
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository
import com.ellaro.rosie.search.editor.tracking.context.SearchContext
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.plusAssign
import com.ellaro.rosie.shared.util.isInThePast
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.wsclient.model.SearchMode
import hirondelle.date4j.BetterDateTime
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Key under which isDiscountCardEnabled reads a settings string from SharedPreferences; that
 * method spells out the same literal.
 */
const val JS_KEY_DISCOUNT_CARD_ENABLED = "APP"
/**
 * Provider id of the discount cards counted by validateMultipleDBDiscountCards, which compares
 * against the same literal.
 */
private const val DB_PROVIDER_ID = "deutscheBahn"
private const val TAG = "SearchEditorViewModel"

class SearchEditorViewModel(
    private val settingsService: SettingsService,
    private val passengerRepository: PassengerRepository,
    private val suggesterRepository: SuggestorRepository,
    private val bigBrother: BigBrother,
    private val userProfilePassengersWebService: UserProfilePassengersWebService,
    private val oAuthTokenProvider: OAuthTokenProvider?,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    /**
     * When non-blank and saved passengers exist, initWithDeepLink keeps the saved passengers
     * instead of the deep link's.
     */
    var airportTransferKey: String? = null
    /**
     * Hand-off between updateDepartureDate and updateReturnDate. It is set when a stored past
     * departure and the stored return fell on the same day, and cleared once updateReturnDate has
     * used it.
     */
    var lastSearchedSameDayTrip: Boolean = false
    /**
     * Search mode from the last deep link; onSearchButtonClicked applies it to one search as the
     * default tab and then clears it.
     */
    private var nextSearchDefaultMode: SearchMode? = null

    /**
     * While false, updateDisableLeanSearchFlag always disables the lean search bar.
     */
    var appStartedNewSessionForLeanSearch: Boolean = true


    private val _disableLeanSearchBar: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    var disableLeanSearchBarFlow: StateFlow<Boolean> = _disableLeanSearchBar.asStateFlow()

    /**
     * Example: disable=false with appStartedNewSessionForLeanSearch=false still yields true. Only
     * disable=false in a new session yields false.
     */
    fun updateDisableLeanSearchFlag(disable: Boolean) {
        _disableLeanSearchBar.value = disable || !appStartedNewSessionForLeanSearch
    }

    /**
     * Collects the position lookups started by handleDeepLink.
     */
    private val disposable = CompositeDisposable()
    /**
     * Exposed read-only through isRoundTripLiveData; updateReturnDate reads it to decide whether a
     * return date is kept.
     */
    private val isRoundTrip = MutableLiveData<Boolean>()
    val fromPosition = MutableLiveData<PositionDto?>()
    val toPosition = MutableLiveData<PositionDto?>()
    val departureDate = MutableLiveData<Date?>()
    val returnDate = MutableLiveData<Date?>()
    /**
     * Single-shot event carrying the model for the results page, exposed read-only through
     * launchSrp().
     */
    private val launchSrp = SingleLiveEvent<SearchFunnelModel>()
    private val _passengers = MutableLiveData<PassengersDto?>()
    /**
     * The first read while the backing value is null fills it from the passenger config saved in
     * PassengerRepository.
     */
    val passengers: MutableLiveData<PassengersDto?>
        get() {
            if (_passengers.value == null) {
                _passengers.value = getUpdatedPassengersDto()
            }
            return _passengers
        }

    fun launchSrp(): LiveData<SearchFunnelModel> {
        return launchSrp
    }

    /**
     * Refreshes the form from storage each time the screen resumes. For a signed-in user, the
     * passenger fetch runs on the IO scheduler and finishes later, calling updatePassengers again
     * on success; the synchronous refresh below runs first.
     */
    fun onResumed() {
        if (isAuthenticated()) {
            applyIoScheduler(
                userProfilePassengersWebService.getPassengers()
            )
                .doOnSuccess {
                    passengerRepository.setDefaultPassengers(it)
                    Timber.i("updatedPassengers $it")
                    updatePassengers()
                }
                .doOnError {
                    Timber.w(it, "updatedPassengers")
                }
                .subscribe()
        } else {
            // Signed out: default passengers are reset rather than fetched.
            passengerRepository.resetDefaultPassengers()
        }

        // Order matters: updateReturnDate reads isRoundTrip and departureDate, so both are loaded
        // before it, and updateDepartureDate sets lastSearchedSameDayTrip for updateReturnDate to
        // consume.
        updateIsRoundTripStatusFromCache()
        updateDeparturePosition()
        updateDestinationPosition()
        updateDepartureDate()
        updateReturnDate()
        updatePassengers()
    }

    private fun isAuthenticated(): Boolean {
        // A null provider, a null token and a blank token all count as signed out.
        return !oAuthTokenProvider?.lastAuthToken.isNullOrBlank()
    }


    /**
     * A null argument changes nothing. Otherwise the deep link overwrites positions, both dates
     * and round-trip status, sets passengers when present, and disables the lean search bar.
     */
    fun initWithDeepLink(searchDeepLinkObject: SearchDeepLinkObject?) {
        searchDeepLinkObject?.let {
            updateDisableLeanSearchFlag(disable = true)
            handleDeepLinkPositions(searchDeepLinkObject)
            if (searchDeepLinkObject.departureDate != null) {

                saveDepartureDate(searchDeepLinkObject.departureDate?.time)
            }

            // A deep link without a return date turns the form into a one-way search and clears
            // any stored return date.
            if (searchDeepLinkObject.returnDate != null) {
                saveReturnDate(searchDeepLinkObject.returnDate?.time)
                updateIsRoundTripStatus(true)
            } else {
                saveReturnDate(null)
                updateIsRoundTripStatus(false)
            }

            if (searchDeepLinkObject.passengersDto != null) {
                saveSearchPassengers(searchDeepLinkObject.getPassengerDto())
            }

            // Saved passengers win only for an airport transfer with a non-empty saved list.
            // Otherwise the deep link's passenger list replaces the current one.
            val shouldSkipPassengers =
                !airportTransferKey.isNullOrBlank() && !passengerRepository.getSavedPassengers().isNullOrEmpty()
            if (!shouldSkipPassengers) {
                passengers.value?.passengers = searchDeepLinkObject.getPassengerDto().passengers
            }
            nextSearchDefaultMode = searchDeepLinkObject.searchMode
        }
    }


    /**
     * Live values are set first because saveDeparture and saveDestination persist whatever those
     * LiveData hold. A null city deletes the stored position instead of leaving an old one behind.
     */
    private fun handleDeepLinkPositions(deepLinkObject: SearchDeepLinkObject) {
        fromPosition.value = deepLinkObject.fromCity
        toPosition.value = deepLinkObject.toCity
        if (deepLinkObject.fromCity != null) {
            saveDeparture()
        } else {
            settingsService.deleteDeparturePosition()
        }
        if (deepLinkObject.toCity != null) {
            saveDestination()
        } else {
            settingsService.deleteDestinationPosition()
        }
    }

    private fun updatePassengers() {
        passengers.value = getUpdatedPassengersDto()
    }

    /**
     * Builds the DTO from the passenger config saved in PassengerRepository.
     */
    private fun getUpdatedPassengersDto(): PassengersDto {
        return if (airportTransferKey.isNullOrBlank()) {
            passengerRepository.getSavedPassengers()!!.toPassengersDto()
        } else {
            passengerRepository.getSavedPassengers()!!.toPassengersDto()
        }
    }

    /**
     * A null status leaves the stored value untouched.
     */
    private fun saveRoundTripStatus(isRoundTrip: Boolean?) {
        if (isRoundTrip != null) {
            settingsService.saveIsRoundTrip(isRoundTrip)
        }
    }

    /**
     * postValue applies on the main thread later, so fromPosition is not yet updated when
     * onResumed continues; the same holds for toPosition below.
     */
    private fun updateDeparturePosition() {
        fromPosition.postValue(settingsService.getDeparture())
    }

    private fun updateDestinationPosition() {
        toPosition.postValue(settingsService.getDestination())
    }

    /**
     * Derives the shown return date. With isRoundTrip unset it only clears the LiveData; with it
     * false it also stores -1, the no-date marker. With it true it uses the stored date unless
     * that is missing or past, in which case it rebuilds one from the departure date and persists
     * it.
     */
    fun updateReturnDate() {
        var returnDate: Date? = null
        isRoundTrip.value?.let {
            if (it) {
                val dateInMills = settingsService.getReturnDate()
                if (dateInMills != -1L) {
                    returnDate = Date(dateInMills)
                }
                // Example: departure 10 March and no usable return gives 17 March, or 10 March
                // when lastSearchedSameDayTrip is set. If departureDate is null, nothing is
                // rebuilt and the missing or past value is shown as is.
                if (returnDate == null || returnDate?.isInThePast() == true) {
                    val calendar = Calendar.getInstance()
                    departureDate.value?.let { departureDate ->
                        calendar.time = departureDate
                        // The flag is recomputed here only for a past departure with a stored
                        // return; otherwise the value left by updateDepartureDate is used.
                        if (departureDate.isInThePast() && returnDate != null) {
                            lastSearchedSameDayTrip = DateHelper.isSameDay(
                                departureDate.time,
                                returnDate?.time ?: 0
                            )
                        }
                        if (lastSearchedSameDayTrip) {
                            Timber.d("setting the return date to today $departureDate")
                            // Same-day trip: the return keeps the departure's day and time, and
                            // the flag is cleared so the choice applies once.
                            calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
                            lastSearchedSameDayTrip = false
                        } else {
                            // Calendar is lenient, so day overflow rolls into the next month: 28
                            // January becomes 4 February.
                            calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + 7
                        }
                        returnDate = Date(calendar.timeInMillis)
                        saveReturnDate(calendar.timeInMillis)
                    }
                }
            } else {
                saveReturnDate(-1L)
            }
        }
        this.returnDate.value = returnDate
    }

    private fun updateIsRoundTripStatusFromCache() {
        isRoundTrip.value = settingsService.isRoundTrip
    }

    /**
     * Loads the stored departure, where -1 means none. A missing or past one is replaced by the
     * current time and saved. Before that, a past departure that shared its day with the stored
     * return sets lastSearchedSameDayTrip for updateReturnDate.
     */
    fun updateDepartureDate() {
        // Each refresh starts with the flag cleared; only the same-day check below can set it.
        lastSearchedSameDayTrip = false
        val departureDateInMills = settingsService.getDepartureDate()
        var updatedDepartureDate: Date? =
            if (departureDateInMills != -1L) Date(departureDateInMills) else null
        if (updatedDepartureDate == null || updatedDepartureDate.isInThePast()) {
            updatedDepartureDate?.let {
                val returnDateInMillis = settingsService.getReturnDate()
                if (returnDateInMillis != -1L) {
                    val date = Date(returnDateInMillis)
                    Timber.d("checking for same day searches $updatedDepartureDate , $date")
                    val isSameDay = DateHelper.isSameDay(
                        departureDateInMills,
                        returnDateInMillis
                    )
                    if (isSameDay) {
                        lastSearchedSameDayTrip = true
                    }
                }
            }
            // The day-of-month assignment keeps today, so the new departure is the current moment.
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
            updatedDepartureDate = Date(calendar.timeInMillis)
            saveDepartureDate(calendar.timeInMillis)
        }
        departureDate.value = updatedDepartureDate
    }

    /**
     * Null and -1 are ignored, leaving both storage and the LiveData unchanged.
     */
    fun saveDepartureDate(date: Long?) {
        if (date != null && date != -1L) {
            settingsService.saveDepartureDate(date)
            departureDate.value = Date(date)
        }
    }

    /**
     * Unlike saveDepartureDate, null or -1 is stored as -1 and clears the LiveData, which is how a
     * return date is removed.
     */
    fun saveReturnDate(date: Long?) {
        settingsService.saveReturnDate(date ?: -1L)
        if (date != null && date != -1L) {
            returnDate.value = Date(date)
        } else {
            returnDate.value = null
        }
    }

    /**
     * Persists only a non-null position; saveDeparture below follows the same rule.
     */
    fun saveDestination() {
        toPosition.value?.let { settingsService.saveDestinationPosition(it) }
    }

    fun saveDeparture() {
        fromPosition.value?.let { settingsService.saveDeparturePosition(it) }
    }

    /**
     * Null props are dropped before saving, and the LiveData is then rebuilt from the saved
     * config, so it reflects what was stored rather than the argument.
     */
    fun saveSearchPassengers(passengersDto: PassengersDto) {
        passengerRepository.savePassengerConfig(passengersDto.toProps().filterNotNull().toTypedArray())
        updatePassengers()
    }

    fun saveSearchPassengersForAirportTransfer(airportTransferKey: String, passengersDto: PassengersDto) {
        passengerRepository.savePassengerConfig(passengersDto.toProps().filterNotNull().toTypedArray())
        updatePassengers()
    }

    /**
     * Returns null unless canTriggerSearch passes, which makes the non-null assertions below hold
     * for both positions and the departure date.
     */
    fun getSearchTriggerParams(): SearchTriggerModel? {
        val dataIsValid = canTriggerSearch()

        if (!dataIsValid) {
            return null
        }

        val returnDateSelected = if (returnDate.value != null) {
            returnDate.value?.toIso8601String()
        } else {
            null
        }

        if (passengers.value == null) {
            updatePassengers()
        }

        // isRoundTrip follows the presence of a return date, not the isRoundTrip LiveData. A
        // one-way search gets a duration of 0 without calling DateHelper.daysDiff.
        return SearchTriggerModel(
            passengers = passengers.value!!,
            from = fromPosition.value!!,
            to = toPosition.value!!,
            depart = departureDate.value!!.toIso8601String(),
            `return` = returnDateSelected,
            isRoundTrip = returnDateSelected != null,
            tripDurationInDays = if (returnDate.value == null) 0 else DateHelper.daysDiff(
                departureDate.value,
                returnDate.value
            )
        )
    }

    /**
     * Null whenever the form is not searchable.
     */
    fun getSearchFunnelModel(): SearchFunnelModel? {
        getSearchTriggerParams()?.let {
            return SearchFunnelModel(it)
        }
        return null
    }


    /**
     * Requires a departure date and both positions with different position ids, with at most one
     * distinct card id among that provider's discount cards. The last check may fill passengers
     * through its lazy getter.
     */
    fun canTriggerSearch(): Boolean {
        return (departureDate.value != null
                && fromPosition.value != null
                && toPosition.value != null
                && fromPosition.value?.positionId != toPosition.value?.positionId
                && validateMultipleDBDiscountCards()
                )
    }

    /**
     * Formats in the device's default time zone, so the same instant yields different strings on
     * devices set to different zones.
     */
    private fun Date.toIso8601String(): String {
        return BetterDateTime(
            time,
            TimeZone.getDefault()
        ).toIso8601String()
    }

    val isRoundTripLiveData: LiveData<Boolean>
        get() = isRoundTrip

    /**
     * Sets the LiveData and persists the choice. This does not touch returnDate, so callers
     * switching to one-way also call saveReturnDate(null).
     */
    fun updateIsRoundTripStatus(isRoundTripSelected: Boolean) {
        isRoundTrip.value = isRoundTripSelected
        saveRoundTripStatus(isRoundTripSelected)
    }

    /**
     * Collects every selected card with the provider id across all passengers and passes if they
     * share at most one id; null ids form their own group. Example: ids 5 and 5 give one group,
     * true; 5 and 7 give false; no cards, or a null passengers value, give true.
     */
    fun validateMultipleDBDiscountCards(): Boolean {
        passengers.value?.let {
            val relDBDiscountCards: List<PassengerDiscountCard?> =
                it.passengers.flatMap { it.selectedDiscountCards.toList() }.filter { it?.provider == "deutscheBahn" }
            return relDBDiscountCards.groupBy { it?.id }.size <= 1
        }
        return true
    }

    /**
     * Dates and passengers apply immediately, while positions are fetched by id. A search launches
     * only after both positions arrive and triggerSearch is set. With a zero city id no fetch
     * happens, so the positions stay as they were and no search launches.
     */
    fun handleDeepLink(deepLinkModel: SearchEditorDeepLinkModel) {
        saveDepartureDate(deepLinkModel.departureDate.time)
        deepLinkModel.returnDate?.let {
            saveReturnDate(it.time)
            updateIsRoundTripStatus(true)
        } ?: run {
            saveReturnDate(null)
            updateIsRoundTripStatus(false)
        }
        if (deepLinkModel.hasPassengers()) {
            // Passengers are replaced with plain counts and no rebate cards; nothing changes when
            // the passengers value is null.
            passengers.value?.setPassengers(
                deepLinkModel.adult,
                deepLinkModel.youth,
                deepLinkModel.senior,
                emptyArray<RebateCard>()
            )
        }

        handleDeepLinkPositions(deepLinkModel) {
            if (deepLinkModel.triggerSearch) {
                launchSrp.value = getSearchFunnelModel()
            }
        }
    }

    private fun handleDeepLinkPositions(
        deepLinkModel: SearchEditorDeepLinkModel,
        success: () -> Unit
    ) {
        if (deepLinkModel.fromCityId == 0L || deepLinkModel.toCityId == 0L) {
            return
        }
        // Runs on the IO scheduler. On failure the error is only logged and the form keeps its
        // previous positions.
        disposable += applyIoScheduler(
            fetchPositionsById(deepLinkModel.fromCityId, deepLinkModel.toCityId)
        )
            .subscribe({
                // Index 0 is departure and 1 is destination, following the concatenation order in
                // fetchPositionsById.
                fromPosition.value = it[0]
                toPosition.value = it[1]
                saveDeparture()
                saveDestination()
                success()
            }, { error ->
                Timber.d(
                    error, "$TAG Failed to fetch DeepLink positions: "
                            + "Departure:${deepLinkModel.fromCityId},"
                            + " Arrival:${deepLinkModel.toCityId}"
                )
            })
    }

    /**
     * Waits for both lookups and concatenates the from list, then the to list. If either lookup
     * fails, the zipped Single fails.
     */
    private fun fetchPositionsById(fromId: Long, toId: Long): Single<List<PositionDto>> {
        return Single.zip(
            suggesterRepository.getPositionById(fromId),
            suggesterRepository.getPositionById(toId)
        ) { fromPositions: List<PositionDto>, toPositions: List<PositionDto> ->
            fromPositions + toPositions
        }
    }

    /**
     * A missing string gives false.
     */
    fun isDiscountCardEnabled(): Boolean {
        val raw = sharedPreferences.getString("APP", null)
        // Only a "true" belonging to this key's own value counts, not one from another key.
        return raw?.let { Regex("discountCardsEnabled[^,}]*true").containsMatchIn(it) } == true
    }

    /**
     * The search is built only when the form is valid; the click tracking and the saved trigger
     * flag happen either way.
     */
    fun onSearchButtonClicked() {
        getSearchFunnelModel()?.let { model ->
            val passengersDto = model.searchTriggerModel.passengers
            // With the feature off, each passenger's selected cards are emptied before the search,
            // so the session context reports none.
            val areDiscountCardsPresent = if (isDiscountCardEnabled()) {
                val rebates = passengersDto.passengers.flatMap { it.selectedDiscountCards.toList() }
                rebates.isNotEmpty()
            } else {
                passengersDto.passengers.forEach {
                    it.selectedDiscountCards = emptyArray()
                }
                false
            }
            val searchContext = SearchContext(model, areDiscountCardsPresent)
            bigBrother.addSessionProperties(searchContext)
            // Applies the deep-link mode to this one search, then drops it.
            nextSearchDefaultMode?.run {
                model.searchTriggerModel.defaultTab = this
                nextSearchDefaultMode = null
            }
            launchSrp.updateValueIfNotChanged(model)
        }
        bigBrother.track(
            ContentViewEvent(
                Page.HOME,
                Action.CLICK,
                "search-form|search-button",
                null,
                listOf(SnowplowContextType.SEARCH)
            )
        )
        settingsService.saveUserTriggerSeach()
    }
}
