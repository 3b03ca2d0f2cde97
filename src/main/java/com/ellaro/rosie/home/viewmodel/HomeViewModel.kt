/*
 * Drives the home screen by tracking device location against cached last-minute stations, managing
 * station geofences and answering ticket-based questions about banners, the lean search bar,
 * vouchers and return prompts. A forever observer on the location fetcher passes each location
 * through lastMinuteBookingExecutor to checkIfUserInRegisteredStation. That method runs on an IO
 * coroutine, first setting up geofences or the local fallback, then matching the location to
 * cached stations and recording tracking context. onHomeScreenResumed restarts the chain by
 * resetting the executor and requesting a fresh location. Ticket queries run as RxJava Singles on
 * the IO scheduler, are held in compositeDisposable, and report through LiveData fields or caller
 * callbacks.
 */
package com.ellaro.rosie.home.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UnaryExecutorWithArgs
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.home.lastminute.LastMinuteRepository
import com.ellaro.rosie.home.recentsearches.RecentSearchesRepository
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.BookingTransactionRepository
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.model.BookingTransaction
import com.ellaro.rosie.home.usecase.ShowHomeReturnSheetUseCase
import com.ellaro.rosie.home.usecase.ShowLeanSearchUseCase
import com.ellaro.rosie.home.usecase.ShowVoucherComponentCase
import com.ellaro.rosie.home.utils.GeofenceHelper
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.react.search.toPassengersDto
import com.ellaro.rosie.react.search.toProps
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.DisposableManager
import com.ellaro.rosie.shared.util.plusAssign
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.analytics.session.snowplow.CurrentLocationContext
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import hirondelle.date4j.BetterDateTime
import io.reactivex.Single
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

private const val MAX_DISTANCE_TO_STATION = 200
private const val MAX_DISTANCE_TO_PARENT_GEOFENCE = 30_000
private const val MAX_DISTANCE_TO_STATION_TRACKING = 1000

/**
 * Holds the same string as SHOW_HOME_CITY_EXP_KEY, so both name the one stored flag that marks the
 * home city sheet as already shown.
 */
const val PREF_HOME_CITY_EXPERIMENT_SHOWN = "pref_home_city_exp_shown"

/**
 * A null oAuthTokenProvider is treated by isAuthenticated as signed out; the internal members are
 * reachable from other code in the module.
 */
class HomeViewModel(

    private val configService: ConfigService,
    private val oAuthTokenProvider: OAuthTokenProvider?,
    private val recentSearchesRepository: RecentSearchesRepository,
    private val loggerService: LoggerService,
    private val geoLocationFetcher: GeoLocationFetcher,
    private val lastMinuteRepository: LastMinuteRepository,
    private val bigBrother: BigBrother,
    private val passengerRepository: PassengerRepository,
    private val settingsService: SettingsService,
    private val preferencesService: SharedPreferencesService,
    private val profilePrefService: EncryptedSharedPreferenceService,
    private val geofenceHelper: GeofenceHelper,
    internal val showHomeReturnSheetUseCase: ShowHomeReturnSheetUseCase,
    internal val bookingTransactionRepository: BookingTransactionRepository,
    private val suggestorRepository: SuggestorRepository,
    internal val showLeanSearchUseCase: ShowLeanSearchUseCase,
    internal val showVoucherComponentCase: ShowVoucherComponentCase,

    ) : ViewModel() {

    companion object {
        /**
         * Radius in meters within which the user counts as at a cached station; a match here
         * records tracking and may post that station.
         */
        private const val MINIMUM_DISTANCE_FOR_LOCATION_CHANGE_METERS = 200f
        /**
         * Wider radius in meters, used only when no station lies within 200 m; a match here
         * records tracking context but posts nothing.
         */
        private const val MINIMUM_DISTANCE_FOR_LOCATION_CHANGE_METERS_NOTIFICATION = 1000f
        /**
         * Distance in meters beyond which the station cache is rebuilt around a new parent point;
         * also the default distance when no location or no parent point is known.
         */
        private const val MAXIMUM_DISTANCE_ALLOWED_TO_GET_SUGGESTIONS_METERS = 30000f
        /**
         * Upper bound on the value DateHelper.daysDiff returns from today to the first booking's
         * arrival for that booking to count as upcoming.
         */
        private const val UPCOMING_BOOKING_MAX_DAYS = 7
        /**
         * Preference key for the one-time home city sheet flag, read and written in
         * onDeparturePositionChanged.
         */
        private const val SHOW_HOME_CITY_EXP_KEY = "pref_home_city_exp_shown"
    }

    /**
     * Emits the cached station within 200 m of the user when no booking segment departs today;
     * saveSearchInSettingsForLeanSearchBar also reads its current value.
     */
    private val _lastMinuteStation = SingleLiveEvent<PositionDto>()


    /**
     * Collects the Rx subscriptions created by the ticket and recent-search queries through the +=
     * operator.
     */
    internal val compositeDisposable: DisposableManager = DisposableManager()
    /**
     * Receives ShowRecentSearches once recent searches load with a non-empty result.
     */
    private val _underSearchSectionLiveData = SingleLiveEvent<ViewEvent>()
    /**
     * Receives ShowHomeCitySheet from onDeparturePositionChanged.
     */
    private val _actionsLiveData = SingleLiveEvent<ViewEvent>()
    /**
     * Backs returnJourneyModal, which exposes it read-only; the element types of the triple are
     * left open.
     */
    internal val showReturnBottomSheet: SingleLiveEvent<Triple<*,*,*>> = SingleLiveEvent()

    /**
     * Latest location from the fetcher, null included; it is the default location for
     * addCurrentLocationTracking.
     */
    private var lastKnownLocation : Location? = null

    /**
     * Stores every emission, but only a non-null location reaches the executor and so triggers the
     * station check.
     */
    private val lastMinuteStationLocationObserver = Observer<Location?> {
        lastKnownLocation = it
        it?.let { location -> lastMinuteBookingExecutor.run(location) }
    }

    /**
     * Holds the voucher status.
     */
    internal val _voucher = MutableLiveData<Pair<BookingTransaction, VoucherDto>>()

    /**
     * Logs exceptions from coroutines launched with it instead of letting them crash the app;
     * every launch in this class attaches it.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * Every location goes through this executor before reaching the station check;
     * onHomeScreenResumed resets it before requesting a new location.
     */
    private val lastMinuteBookingExecutor = UnaryExecutorWithArgs<Location> {
        checkIfUserInRegisteredStation(it)
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it; without that removal the fetcher would keep this view model alive.
        geoLocationFetcher.currentLocation.observeForever(lastMinuteStationLocationObserver)
    }

    /**
     * Runs on an IO coroutine in three steps: geofence setup, then station matching against the
     * cache, then one analytics event that is sent whichever branch runs.
     */
    private fun checkIfUserInRegisteredStation(currentLocation: Location) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Geofence and fetch failures are logged and swallowed, so matching still runs against
            // whatever the cache already holds.
            try {
                setUpLastMinuteStationsGeofence(currentLocation.latitude, currentLocation.longitude)
            } catch (err: Throwable) {
                Timber.e(err)
            }

            val lastMinuteStations = lastMinuteRepository.getCachedLastMinuteStations()

            // Picks the first cached station in list order that lies within 200 m, which is not
            // necessarily the nearest one; an empty cache gives null.
            val withinLastMinuteStationDistance = lastMinuteStations.firstOrNull { pos ->
                val floatArray = FloatArray(1)

                Location.distanceBetween(
                    currentLocation.latitude,
                    currentLocation.longitude,
                    pos.latitude,
                    pos.longitude,
                    floatArray
                )

                floatArray[0] <= MINIMUM_DISTANCE_FOR_LOCATION_CHANGE_METERS
            }

            // Example: a station 600 m away misses the 200 m test but passes the 1000 m one, so
            // only tracking context is recorded; a station 1500 m away records nothing.
            if (withinLastMinuteStationDistance == null) {
                lastMinuteStations.firstOrNull { pos ->
                    val floatArray = FloatArray(1)

                    Location.distanceBetween(
                        currentLocation.latitude,
                        currentLocation.longitude,
                        pos.latitude,
                        pos.longitude,
                        floatArray
                    )

                    floatArray[0] <= MINIMUM_DISTANCE_FOR_LOCATION_CHANGE_METERS_NOTIFICATION
                }?.let { station ->
                    addCurrentLocationTracking(station, false, currentLocation)
                }
            } else {
                // Example: a station 150 m away records tracking context here. If the repository
                // reports no segment departing today, the station is also posted to
                // lastMinuteStation; postValue is used because this code runs off the main thread.
                addCurrentLocationTracking(withinLastMinuteStationDistance, false, currentLocation)
                val ticketsTodayAvailable = lastMinuteRepository.hasBookingSegmentDepartingToday()

                if (!ticketsTodayAvailable) {
                    _lastMinuteStation.postValue(withinLastMinuteStationDistance)
                }
            }

            // Tracked after every check, whether or not a station matched, and tagged with the
            // current-location context.
            bigBrother.track(
                ContentViewEvent(
                    category = Page.HOME,
                    action = Action.SUCCEEDED,
                    label = "current-location-detection",
                    includedContexts = listOf(
                        SnowplowContextType.CURRENT_LOCATION_CONTEXT
                    )
                )
            )
        }
    }

    /**
     * Keeps the station cache centered on a stored parent point without system geofences. Within
     * 30 km of that point, the repository refreshes only if it finds a refresh necessary.
     * Otherwise the cache and the empty-result attempts are cleared, stations are fetched for the
     * new point, and that point is saved as the parent.
     */
    internal suspend fun fallbackToLocalGeoFence(latitude: Double, longitude: Double) {
        val lastParentLatitude = settingsService.getLastMinuteParentLocationLatitude()
        val lastParentLongitude = settingsService.getLastMinuteParentLocationLongitude()

        val floatResult = FloatArray(1)
        // When either stored coordinate is not above zero, the distance is set to exactly 30000,
        // which fails the strict less-than test below and forces the full refresh.
        if (lastParentLatitude > 0 && lastParentLongitude > 0) {
            Location.distanceBetween(
                lastParentLatitude,
                lastParentLongitude,
                latitude,
                longitude,
                floatResult
            )
        } else {
            floatResult[0] = MAXIMUM_DISTANCE_ALLOWED_TO_GET_SUGGESTIONS_METERS
        }

        // Example: a parent point 12 km away keeps the cache, while one 45 km away triggers the
        // refresh branch.
        if (floatResult[0] < MAXIMUM_DISTANCE_ALLOWED_TO_GET_SUGGESTIONS_METERS) {
            lastMinuteRepository.fetchAndStoreLastMinuteStationsIfNecessary(latitude, longitude)
        } else {
            // Both clears run before the new fetch, and the parent point is saved only after the
            // fetch returns, so a fetch that throws leaves the old parent point stored.
            lastMinuteRepository.clearLastCachedStations()
            lastMinuteRepository.clearEmptyResultsAttempt()
            lastMinuteRepository.fetchAndStoreLastMinuteStations(latitude, longitude)
            settingsService.saveLastMinuteParentLocation(latitude, longitude)
        }
    }

    /**
     * Posts ShowRecentSearches only for a non-empty result; a failure is logged to Kibana as a
     * network error of the home module, labeled with the endpoint name.
     */
    private fun fetchRecentSearches() {
        // The empty error consumer passed to subscribe keeps RxJava from routing the
        // already-logged error to its global error handler.
        compositeDisposable += recentSearchesRepository.fetchRecentSearches().applyIoScheduler()
            .doOnSuccess {
                if (!it.isNullOrEmpty()) {
                    _underSearchSectionLiveData.updateValueIfNotChanged(ShowRecentSearches)
                }
            }.doOnError {
                KibanaErrorLoggerModel(
                    KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                    KibanaErrorLoggerModel.MODULE.HOME,
                    "recent-searches/v1"
                ).let { model -> model.setMessage(it.message); model }
                    .let(loggerService::sendLog)
            }.subscribe({}, {})
    }

    /**
     * Looks up both positions through Single.zip and emits them as a (from, to) pair; if either
     * lookup fails, the combined Single fails.
     */
    internal fun getPositionsByIds(fromPositionId: Long, toPositionId: Long) =
        Single.zip(
            suggestorRepository.getPositionById(fromPositionId),
            suggestorRepository.getPositionById(toPositionId),
            { from, to -> listOf(from, to) }
        ).map { Pair(it[0], it[1]) }

    /**
     * A null provider, a null token and a blank token all count as signed out.
     */
    private fun isAuthenticated(): Boolean {
        val authToken =
            oAuthTokenProvider?.lastAuthToken
        return !authToken.isNullOrBlank()
    }

    /**
     * Looks only at the first reservation in the list; an empty list or a missing entity yields
     * false. Example: if daysDiff returns 3 and the status is not CANCELLED in any letter case,
     * the result is true.
     */
    internal fun isUpcomingBooking(bookingReservationEntity: List<BookingReservation>): Boolean {
        val today = BetterDateTime.now(TimeZone.getDefault())

        return bookingReservationEntity.getOrNull(0)?.bookingReservationEntity?.let {
            val arrivalDate = it.arrivalDate
            val dateTime = BetterDateTime.fromString(arrivalDate)
            val days = DateHelper.daysDiff(today, dateTime)
            days <= UPCOMING_BOOKING_MAX_DAYS && !it.status.equals("CANCELLED", ignoreCase = true)
        } ?: false
    }

    /**
     * True when any reservation is not cancelled and today lies between its departure and arrival
     * dates, both ends inclusive; an empty list gives false.
     */
    internal fun onGoingBooking(bookingReservationEntity: List<BookingReservation>): Boolean {
        val today = BetterDateTime.now(TimeZone.getDefault())

        return bookingReservationEntity.filter {
            it.bookingReservationEntity.let {
                BetterDateTime.fromString(it.departureDate) <= today && today <= BetterDateTime.fromString(it.arrivalDate) && !it.status.equals("CANCELLED", ignoreCase = true)
            }
        }.isNotEmpty()
    }

    /**
     * Registers child geofences for the cached stations and does nothing when the cache is empty.
     */
    private suspend fun registerLastMinuteStationsGeoFences() {
        lastMinuteRepository.getCachedLastMinuteStations()
            .takeIf { it.isNotEmpty() }
            ?.let { stations ->
                registerLastMinuteStationsGeoFences(stations)
            }
    }

    /**
     * Each fence takes the station's positionId as its id; the success and failure callbacks are
     * empty, so nothing acts on registration results.
     */
    internal fun registerLastMinuteStationsGeoFences(stations: List<PositionDto>) {
        stations.forEach { station ->
            geofenceHelper.registerChildGeoFence(
                station.positionId.toString(),
                station.latitude,
                station.longitude,
                {},
                {}
            )
        }
    }

    /**
     * Takes one of three paths. If in-station geofencing is disabled in config or location
     * permission is missing, the local distance fallback runs. If a parent geofence is already
     * registered, the cache is refreshed if needed and child fences come from the cache. Otherwise
     * fresh stations are fetched and a parent fence is registered, and child fences follow only if
     * that registration succeeds.
     */
    private suspend fun setUpLastMinuteStationsGeofence(latitude: Double, longitude: Double) {
        if (!configService.isInStationGeofencingEnabled() || !geofenceHelper.checkLocationPermission()) {
            fallbackToLocalGeoFence(latitude, longitude)
        } else {
            if (geofenceHelper.isParentGeofenceRegistered()) {
                lastMinuteRepository.fetchAndStoreLastMinuteStationsIfNecessary(latitude, longitude)
                registerLastMinuteStationsGeoFences()
            } else {
                val nearbyStations = lastMinuteRepository.fetchAndStoreLastMinuteStations(latitude, longitude)
                geofenceHelper.registerParentGeoFence(
                    latitude,
                    longitude,
                    {
                        // Uses the stations fetched just above rather than re-reading the cache.
                        registerLastMinuteStationsGeoFences(nearbyStations)
                    },
                    { _: Exception ->
                        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                            // The failure callback cannot suspend, so the fallback runs in a new
                            // IO coroutine.
                            fallbackToLocalGeoFence(latitude, longitude)
                        }
                        // Makes the lambda return Unit rather than the Job returned by launch.
                        Unit
                    }
                )
            }
        }
    }

    fun actionsLiveData(): LiveData<ViewEvent> = _actionsLiveData

    /**
     * Stores a current-location context as an analytics session property. The distance starts at
     * 30000, so a null location reports 30000 m; otherwise the real distance to the station is
     * reported. A null station type or name becomes an empty string.
     */
    fun addCurrentLocationTracking(
        closestStation: PositionDto,
        isLocationVariantShown: Boolean,
        location: Location? = lastKnownLocation
    ) {
        val floatArray = FloatArray(1) {
            MAXIMUM_DISTANCE_ALLOWED_TO_GET_SUGGESTIONS_METERS
        }

        location?.let {
            Location.distanceBetween(
                it.latitude,
                it.longitude,
                closestStation.latitude,
                closestStation.longitude,
                floatArray
            )
        }

        bigBrother.addSessionProperties(
            CurrentLocationContext(
                closestStation.type?.name ?: "",
                closestStation.defaultName ?: "",
                isLocationVariantShown,
                floatArray[0]
            )
        )
    }

    /**
     * Loads all tickets and hands them to checkForVoucherTickets on an IO coroutine.
     */
    fun checkForVoucher() {
        compositeDisposable += lastMinuteRepository.getAllTickets().applyIoScheduler()
            .doOnSuccess {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    checkForVoucherTickets(it)
                }
            }.subscribe()
    }

    /**
     * checkReturnJourneyModalTickets is launched only when at least one ticket has journeyType
     * exactly ONEWAY, compared case-sensitively; it receives both the full list and the one-way
     * subset.
     */
    fun checkReturnJourneyModal() {
        compositeDisposable += lastMinuteRepository.getAllTickets()
            .applyIoScheduler()
            .doOnSuccess { tickets ->
                val oneWayTickets = tickets.filter { bookingReservation ->
                    bookingReservation.bookingReservationEntity.journeyType == "ONEWAY"
                }
                if(oneWayTickets.isNotEmpty()) {
                    viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                        checkReturnJourneyModalTickets(tickets, oneWayTickets)
                    }
                }
            }.subscribe()
    }

    val lastMinuteStation : LiveData<PositionDto>
        get() = _lastMinuteStation

    val returnJourneyModal : LiveData<Triple<*,*,*>>
        get() = showReturnBottomSheet

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever observer registered in init.
        geoLocationFetcher.currentLocation.removeObserver(lastMinuteStationLocationObserver)
    }

    /**
     * Shows the home city sheet at most once. The popup must be enabled in config, and the
     * departure's positionId must match the stored profile's homeCityId as a string; a missing
     * profile never matches. The flag must not be set yet, and it is written right after the event
     * is posted.
     */
    fun onDeparturePositionChanged(positionDto: PositionDto) {

        val shouldShowHomeCityExp =
            configService.isHomeCityPreferencesPopupEnabled()
        val homeCityExpShown =
            preferencesService.getBooleanPreference(SHOW_HOME_CITY_EXP_KEY, false)
        val isDepartureHomeCity = positionDto.positionId.toString() == profilePrefService.userProfile?.homeCityId
        if (shouldShowHomeCityExp && isDepartureHomeCity && !homeCityExpShown) {
            _actionsLiveData.postValueIfNotChanged(ShowHomeCitySheet(positionDto))
            preferencesService.setBooleanPreference(SHOW_HOME_CITY_EXP_KEY, true)
        }
    }


    /**
     * Recent searches load only for a signed-in user. The reset comes before the location request,
     * whose result flows through the observer into the executor.
     */
    fun onHomeScreenResumed() {
        if (isAuthenticated()) {
            fetchRecentSearches()
        }
        lastMinuteBookingExecutor.reset()
        geoLocationFetcher.requestLocationUpdate()
    }

    /**
     * Prepares settings for the lean search bar: one passenger, departure at the posted
     * last-minute station if there is one, departure date set to now in epoch milliseconds, and a
     * one-way trip. At least one saved passenger is required, since !! throws on null and first()
     * throws on an empty list.
     */
    fun saveSearchInSettingsForLeanSearchBar() {
        // Keep only the first saved passenger for the lean search.
        val passenger =
            passengerRepository.getSavedPassengers()!!.toPassengersDto().passengers.first()
        val passengerList = arrayOf(passenger)

        val passengers = PassengersDto().apply { passengers = passengerList }
        passengerRepository.savePassengerConfig(passengers.toProps().filterNotNull().toTypedArray())

        // Skipped when no station has been posted, which leaves the saved departure unchanged.
        _lastMinuteStation.value?.let {
            settingsService.saveDeparturePosition(it)
        }
        settingsService.saveDepartureDate(Date().time)
        settingsService.saveIsRoundTrip(false)
    }

    /**
     * The callback receives true when the use case says not to show the bar, meaning the bar
     * should be dismissed.
     */
    fun shouldShowLeanSearchBar(dismissLeanSearchBar: (Boolean) -> Unit) {
        compositeDisposable += lastMinuteRepository.getAllTickets()
            .applyIoScheduler()
            .doOnSuccess { tickets ->
                dismissLeanSearchBar(!showLeanSearchUseCase(tickets))
            }
            .subscribe()
    }

    /**
     * The callback receives true only when the bookings are neither upcoming nor ongoing.
     */
    fun showExploreBanner(callback: (Any) -> Any) {
        compositeDisposable += lastMinuteRepository.getAllTickets()
            .applyIoScheduler()
            .doOnSuccess { tickets ->
                callback(!isUpcomingBooking(tickets) && !onGoingBooking(tickets))
            }
            .subscribe()
    }

    fun underSearchSectionLiveData(): LiveData<ViewEvent> = _underSearchSectionLiveData

    fun voucher(): LiveData<Pair<BookingTransaction, VoucherDto>> = _voucher

}
