/*
 * Drives the journey screen of one booking. Booking details are loaded once on IO at construction
 * and its segments are mapped into view objects held in liveJourneyLiveData. These are later
 * refreshed with live segment data from the companion service, progress from two persisted
 * listeners (GPS/time and geofencing) and airport-transfer offers. segmentsProgress is a
 * MediatorLiveData fed by those listeners and the view objects, and its first GPS/time emission
 * triggers the first live refresh. Several lateinit fields must be set first:
 * init(hasInternetConnection) has to be called before updateLiveJourney, and anything reading
 * bookingDetails must wait for the init coroutine.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.EmptyResultSetException

import com.ellaro.rosie.bdp.ProgressUpdateCollector
import com.ellaro.rosie.bdp.ProgressUpdatePersistent
import com.ellaro.rosie.bdp.ProgressUpdateTracker
import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.mapper.mapSegmentsToViewObject
import com.ellaro.rosie.bdp.mapper.updateViewObject
import com.ellaro.rosie.bdp.mapper.updateViewObjectWithAirportTransfer
import com.ellaro.rosie.companion.NavigationToStation
import com.ellaro.rosie.companion.data.AirportTransferManager
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.SwitchSegmentViewObject
import com.ellaro.rosie.companion.v2.dto.SegmentResponse
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.db.entity.GeoFencingEntity
import com.ellaro.rosie.db.entity.SegmentProgressEntity
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tracking.model.ExceptionModel

import hirondelle.date4j.BetterDateTime

import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Share ETA becomes available from this many hours before the first departure.
 */
const val HOURS_BEFORE_DEPARTURE_TO_ENABLE_SHARE_ETA = 2L

class JourneyViewModel(
    private val companionService: CompanionService,
    private val configService: ConfigService,
    private val settingsService: SettingsService,
    private val progressUpdateCollector: ProgressUpdateCollector,
    private val progressUpdateTracker: ProgressUpdateTracker,
    private val progressUpdatePersistent: ProgressUpdatePersistent,
    private val ticketsRepository: TicketsRepository,
    private val airportTransferManager: AirportTransferManager,
    private val locationAwareService: LocationAwareService,
    private val bookingRepository: BookingRepository,
    private val bookingCompositeKey: String
) : ViewModel() {
    /**
     * Assigned in the init coroutine, so reading it before that coroutine has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingDetails: BookingDetailsDto
    private lateinit var liveJourney: SimplifiedLiveJourney
    private lateinit var gpsAndTimeDBListener: LiveData<List<SegmentProgressEntity>>
    private lateinit var geoFencingDBListener: LiveData<List<GeoFencingEntity>>
    /**
     * Set only through init(); updateLiveJourney calls it, including the automatic first refresh,
     * so init() must come first.
     */
    private lateinit var hasInternetConnection: () -> Boolean

    /**
     * Holds the airport-transfer subscriptions and is cleared in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Remembered from the last updateLiveJourney call, and reused when the first GPS emission
     * triggers a refresh.
     */
    private var isSystemNotificationEnabled = false

    /**
     * A GPS fix older than 60,000 ms relative to its progress record is considered stale.
     */
    private val GPSTHRESHOLD: Long = TimeUnit.SECONDS.toMillis(60)

    private var lastRefresh = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds

    private val showGpsWarningListener = MutableLiveData<Boolean>()
    private val liveJourneyLiveData = MutableLiveData<List<JourneyViewObject>>()
    private val liveUpdateProgressStatus = MutableLiveData<Boolean>()
    private val segmentsProgress = MediatorLiveData<List<Int>>()
    /**
     * Keeps "not-applicable" until the progress tracker reports a type.
     */
    private val segmentsProgressType = MutableLiveData("not-applicable")
    private val errorsLiveData = MutableLiveData<ExceptionModel>()
    val bookingKey: LiveData<String> = MutableLiveData(bookingCompositeKey)
    val journeySegments = MutableLiveData<List<JourneySegmentDto>>()
    /**
     * Holds the last segment's view object while sharing the ETA applies, otherwise null.
     */
    val shareEtaVisible = MutableLiveData<JourneySegmentViewObject?>()
    /**
     * Holds "departure", "arrival", "departure, arrival" or null.
     */
    val navigateToStationsDirection = MutableLiveData<String?>()

    init {
        // The order matters. bookingDetails must be set before the mapping and the transfer check
        // read it, and both DB listeners must be assigned before the sources are added.
        viewModelScope.launch(Dispatchers.IO) {
            bookingDetails = bookingRepository.getBookingDetails(bookingCompositeKey)
            journeySegments.postValue(bookingDetails.journeySegments)
            liveJourneyLiveData.postValue(
                mapSegmentsToViewObject(
                    bookingCompositeKey,
                    bookingDetails.journeySegments,
                    if (bookingDetails.journeySegments.isNotEmpty()) bookingDetails.journeySegments.first().carrierLogoUrl.orEmpty() else "NO_LOGO",
                    isJourneyOngoing = true,
                    isTrainItalyProvider = isTrainProviderTrainItalia()
                )
            )
            checkAirportTransferOnBdp()
            gpsAndTimeDBListener =
                progressUpdatePersistent.getGpsBookingProgress(bookingCompositeKey)
            geoFencingDBListener =
                progressUpdatePersistent.getGeoFencingBookingProgress(bookingCompositeKey)
            progressUpdateTracker.init()
            // MediatorLiveData.addSource must be called on the main thread, so this step switches
            // to Main after the listeners exist.
            launch(Dispatchers.Main) { addSourcesToSegmentsProgress() }
        }
    }

    fun journeySegments(): LiveData<List<JourneySegmentDto>> = journeySegments

    fun liveJourneyLiveData(): LiveData<List<JourneyViewObject>> = liveJourneyLiveData

    fun showGpsWarningListener(): LiveData<Boolean> = showGpsWarningListener

    fun segmentsProgress(): LiveData<List<Int>> = segmentsProgress

    fun liveUpdateProgressStatus(): LiveData<Boolean> = liveUpdateProgressStatus

    fun segmentsProgressType(): LiveData<String> = segmentsProgressType

    private fun isTrainProviderTrainItalia(): Boolean {
        // True only when the config flag is on and the provider string matches exactly.
        return configService.isTrainItaliaDisclaimerEnabled && (bookingDetails.provider == "trenitaliapico")
    }

    /**
     * Records the dismissal, then re-runs the transfer check, so the dismissed offer drops out of
     * the view objects.
     */
    fun hideAirportTransfer(transferType: String) {
        val bookingKey = bookingDetails.bookingCompositeKey
        airportTransferManager.addNewEntry(bookingKey, transferType)
        checkAirportTransferOnBdp()
    }

    fun init(hasInternetConnection: () -> Boolean) {
        this.hasInternetConnection = hasInternetConnection
    }

    /**
     * Reapplies the current segment progress to the current view objects. It does nothing while no
     * view objects exist.
     */
    fun updateLiveJourneySegmentsProgress() {
        liveJourneyLiveData.value?.let { journeyViewObjects ->
            liveJourneyLiveData.postValue(
                updateViewObjectsWithProgress(
                    journeyViewObjects,
                    segmentsProgress.value
                )
            )
        }
    }

    /**
     * Manual refreshes show the progress indicator, and both outcomes of companionV2Observer set
     * it back to false.
     */
    fun updateLiveJourney(manualRefresh: Boolean, isSystemNotificationEnabled: Boolean) {
        this.isSystemNotificationEnabled = isSystemNotificationEnabled
        lastRefresh = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
        if (manualRefresh) {
            liveUpdateProgressStatus.postValue(true)
        }
        // When online, cached data is shown first and fresh segment data is then fetched through
        // the same observer. A cached-read error still goes to the observer, but the fetch then
        // happens only for EmptyResultSetException, which Room raises for an empty single result.
        // When offline, only the cached read runs.
        if (hasInternetConnection()) {
            companionService.getCachedLiveJourney(bookingDetails.bookingId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<SegmentsResponse> {
                    override fun onSuccess(segmentResponse: SegmentsResponse) {
                        companionV2Observer.onSuccess(segmentResponse)
                        companionService.getSegmentInformation(
                            bookingDetails.bookingId,
                            journeySegments.value,
                            companionV2Observer
                        )
                    }

                    override fun onError(e: Throwable) {
                        companionV2Observer.onError(e)
                        if (e is EmptyResultSetException) {
                            companionService.getSegmentInformation(
                                bookingDetails.bookingId,
                                journeySegments.value,
                                companionV2Observer
                            )
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        companionV2Observer.onSubscribe(d)
                    }

                })
        } else {
            companionService.getCachedLiveJourney(bookingDetails.bookingId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(companionV2Observer)
        }
    }

    /**
     * Runs only with the config flag on, at least one transfer and a ticket that is not archived.
     * Each transfer becomes a pair of (offer it, transfer), where offer is true only when it is
     * neither booked in the future nor dismissed. The list of pairs is collected and merged into
     * the view objects.
     */
    fun checkAirportTransferOnBdp() {
        val airportTransfers = bookingDetails.airportTransfers
        val isAirportTransferAvailableOnBdpFFEnabled =
            configService.isAirportTransferAvailableOnBdp
        if (isAirportTransferAvailableOnBdpFFEnabled && airportTransfers.isNotEmpty() && !isTicketArchived()) {
            compositeDisposable.add(
                Observable.fromIterable(airportTransfers)
                    .flatMap { airportTransfer ->
                        val isAirportTransferExistsInFuture =
                            ticketsRepository.isAirportTransferExistsInFuture(airportTransfer)
                                .toObservable()

                        // Offer the transfer only if it is neither booked nor dismissed by the user
                        isAirportTransferExistsInFuture.zipWith(
                            Observable.fromCallable {
                                airportTransferManager.isBookingPresentInList(
                                    bookingCompositeKey = bookingDetails.bookingCompositeKey,
                                    transferType = airportTransfer.type
                                )
                            },
                            BiFunction { isBooked: Boolean, isUserDenied: Boolean ->
                                (!isBooked && !isUserDenied) to airportTransfer
                            })
                    }.toList().toFlowable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { Timber.e(it) }
                    .subscribe(
                        { list ->
                            val journeyViewObjects =
                                liveJourneyLiveData.value ?: mapSegmentsToViewObject(
                                    bookingDetails.bookingCompositeKey,
                                    journeySegments.value ?: emptyList(),
                                    bookingDetails.carrierLogoUrl,
                                    true,
                                    isTrainProviderTrainItalia()
                                )
                            // setValue is allowed here because results are observed on the main
                            // thread. Errors are only logged by doOnError, and the view stays as
                            // it was.
                            liveJourneyLiveData.setValue(
                                updateViewObjectsWithProgress(
                                    updateViewObjectWithAirportTransfer(
                                        journeyViewObjects,
                                        list
                                    ),
                                    segmentsProgress.value
                                )
                            )
                        },
                        { }
                    )
            )
        }
    }

    /**
     * Shared by cached and network results. Each outcome clears the refresh indicator, rewrites
     * the view objects and re-runs the transfer check.
     */
    private val companionV2Observer = object : SingleObserver<SegmentsResponse> {
        override fun onSuccess(response: SegmentsResponse) {
            liveUpdateProgressStatus.postValue(false)
            // A response without segments only clears the indicator and leaves the view unchanged.
            val segments = response.segments ?: return
            liveJourney = mapSegmentsToSimplifiedLiveJourney(segments)
            // Falls back to the static segment mapping when no view objects have been posted yet.
            val bdpObject = liveJourneyLiveData.value ?: mapSegmentsToViewObject(
                bookingDetails.bookingCompositeKey,
                journeySegments.value ?: emptyList(),
                bookingDetails.carrierLogoUrl,
                true,
                isTrainProviderTrainItalia()
            )

            val updatedViewObject = updateViewObject(
                liveJourney,
                bdpObject,
                isTicketArchived(),
                isSystemNotificationEnabled,
                settingsService.getNotificationPreference()?.notificationsEnabled ?: false,
                configService.navigationToStationExperiment
            )

            // The tracker gets the new view objects before progress is computed, so the progress
            // matches the current segment layout.
            progressUpdateTracker.update(updatedViewObject)

            // Reads the latest DB snapshots, so the result is null-tolerant while the listeners
            // have not emitted yet.
            val progressPair = progressUpdateTracker.calcProgress(
                gpsAndTimeDBListener.value,
                geoFencingDBListener.value
            )
            // The type is posted only when it is present and has changed, which avoids redundant
            // observer calls.
            if (progressPair?.second != null && progressPair.second != segmentsProgressType.value)
                segmentsProgressType.postValue(progressPair.second)
            liveJourneyLiveData.postValue(
                updateViewObjectsWithProgress(
                    updatedViewObject,
                    progressPair?.first
                )
            )

            shareEtaVisible.postValue(shouldShowShareEta(updatedViewObject))
            navigateToStationsDirection.postValue(getNavigateToStationDirection(updatedViewObject))

            // Geofences are registered from the segment view objects of every successful update.
            val segmentViewObjects = updatedViewObject.filterIsInstance<JourneySegmentViewObject>()
            progressUpdateCollector.registerAllGeoFencing(segmentViewObjects)
            checkAirportTransferOnBdp()

        }

        // For a CompositeException, only its first inner exception is reported.
        override fun onError(e: Throwable) {
            e.printStackTrace()
            liveUpdateProgressStatus.postValue(false)
            val throwable = if (e is CompositeException) {
                e.exceptions[0]
            } else {
                e
            }
            // The method name and URL here are fixed labels, not taken from the failed call.
            errorsLiveData.postValue(
                ExceptionModel(
                    UUID = UserUUIDHelper.userUUID,
                    locale = Locale.getDefault(),
                    className = JourneyViewModel::class.java.name,
                    methodName = "getDisruptionsByBookingID",
                    url = "travel/{booking-id}/disruptions",
                    throwable = throwable
                )
            )
            // Keeps the screen filled with the static segments and the last stored progress even
            // when the live data failed.
            val bdpObject = liveJourneyLiveData.value ?: mapSegmentsToViewObject(
                bookingDetails.bookingCompositeKey,
                journeySegments.value ?: emptyList(),
                bookingDetails.carrierLogoUrl,
                true,
                isTrainProviderTrainItalia()
            )
            liveJourneyLiveData.postValue(
                updateViewObjectsWithProgress(
                    bdpObject,
                    segmentsProgress.value
                )
            )
            checkAirportTransferOnBdp()
        }

        override fun onSubscribe(d: Disposable) {
        }

        // Sorts the list in place by delayed departure time. It then keeps segments whose
        // direction equals the booking direction, ignoring case, and drops segments with a null
        // direction.
        private fun mapSegmentsToSimplifiedLiveJourney(segments: ArrayList<SegmentResponse>): SimplifiedLiveJourney {
            val time = BetterDateTime.now(TimeZone.getDefault())
            segments.sortWith { a, b ->
                a.departure.delayedTime.compareTo(b.departure.delayedTime)
            }
            val filteredSegments = ArrayList<SegmentResponse>()
            segments.forEach {
                if (it.direction != null && it.direction.equals(bookingDetails.direction, true)) {
                    filteredSegments.add(it)
                }
            }

            return SimplifiedLiveJourney(
                bookingUUID = bookingDetails.bookingId,
                direction = bookingDetails.direction,
                segmentResponse = filteredSegments,
                refreshTime = time
            )
        }
    }

    /**
     * Visible from two hours before the first segment's departure until the last segment's
     * arrival, both exclusive. For example, with departure at 10:00 and arrival at 14:00, it is
     * visible after 08:00 and before 14:00.
     */
    private fun shouldShowShareEta(updatedViewObject: List<JourneyViewObject>): JourneySegmentViewObject? {
        val journeyViewObjects = updatedViewObject.filterIsInstance<JourneySegmentViewObject>()
        // Without a segment flagged as first or last, as for a booking with no segments, nothing
        // is shown.
        val start = journeyViewObjects.firstOrNull { journeySegmentViewObject ->
            journeySegmentViewObject.isFirstSegment
        }?.departureTime_2 ?: return null
        val end = journeyViewObjects.firstOrNull { it.isLastSegment }?.arrivalTime_2 ?: return null
        val now = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
        return if (now > start - TimeUnit.HOURS.toMillis(HOURS_BEFORE_DEPARTURE_TO_ENABLE_SHARE_ETA) && now < end)
            journeyViewObjects.first { it.isLastSegment } else null
    }

    private fun isTicketArchived(): Boolean {
        val now = BetterDateTime.now(TimeZone.getDefault())
        // A journey counts as archived 12 hours after the last segment's arrival, or at once when
        // the booking is cancelled. A booking with no segments counts as archived, as it is never
        // upcoming (BookingDetailsDto.isUpcomingTicket).
        val journeyDate = bookingDetails.journeySegments.lastOrNull()
            ?.arrivalDateTime
            ?.plusHours(12) ?: return true
        return !journeyDate.gteq(now) || bookingDetails.isCancelled
    }

    /**
     * Exceptions from adding sources, such as MediatorLiveData rejecting a source already added
     * with a different observer, are logged instead of thrown.
     */
    private fun addSourcesToSegmentsProgress() = try {
        // Ensures that only the first GPS/time emission triggers a live refresh. Later emissions
        // just recompute progress.
        var firstSegmentsProgressResults = true
        segmentsProgress.addSource(gpsAndTimeDBListener) {
            calcProgress()
            if (firstSegmentsProgressResults) {
                firstSegmentsProgressResults = false
                updateLiveJourney(false, isSystemNotificationEnabled)
            }
            // Uses the first record. The warning holds while arrival is still ahead, the record is
            // more than 60 s newer than its GPS fix, GPS and permission are on and tracking is
            // enabled. For example, a record at 10:05:00 with a fix at 10:03:30 has a 90 s gap and
            // warns. A new value is posted only when it changes.
            if (it != null && it.isNotEmpty()) {
                // Warn when the last GPS fix is older than the threshold while the journey is still running
                val shouldShowGpsWarning =
                    bookingDetails.arrivalDate > it.first().time &&
                            it.first().time - it.first().gpsTime > GPSTHRESHOLD &&
                            locationAwareService.isGpsOn() &&
                            locationAwareService.isLocationPermissionGranted() &&
                            configService.isGPSTrackingEnabled
                if (shouldShowGpsWarning != showGpsWarningListener.value) {
                    showGpsWarningListener.postValue(shouldShowGpsWarning)
                }
            }
        }
        segmentsProgress.addSource(geoFencingDBListener) { calcProgress() }
        // View object changes only refresh the tracker's segment layout; this source never sets a
        // progress value itself.
        segmentsProgress.addSource(liveJourneyLiveData) { viewObjects ->
            progressUpdateTracker.update(viewObjects)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    private fun getNavigateToStationDirection(viewObjects: List<JourneyViewObject>): String? {
        val showNavigateToStationForDeparture = shouldShowDepartureNavigateToStation(viewObjects)
        val showNavigateToStationForArrival = shouldShowArrivalNavigateToStation(viewObjects)
        return when {
            showNavigateToStationForDeparture && showNavigateToStationForArrival -> "departure, arrival"
            showNavigateToStationForDeparture -> "departure"
            showNavigateToStationForArrival -> "arrival"
            else -> null
        }
    }

    /**
     * True at the first segment that has a navigation icon other than NON and departure stop
     * coordinates.
     */
    private fun shouldShowDepartureNavigateToStation(viewObjects: List<JourneyViewObject>): Boolean {
        for (journeyViewObject in viewObjects) {
            if (journeyViewObject is JourneySegmentViewObject) {
                val shouldShowNavigateToStation =
                    journeyViewObject.showNavigationToStation.isNotEmpty() && journeyViewObject.showNavigationToStation != NavigationToStation.NON.icon
                if (shouldShowNavigateToStation && journeyViewObject.departureMainStop?.coordinates !== null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as the departure check, but looks at the arrival stop's coordinates.
     */
    private fun shouldShowArrivalNavigateToStation(viewObjects: List<JourneyViewObject>): Boolean {
        for (journeyViewObject in viewObjects) {
            if (journeyViewObject is JourneySegmentViewObject) {
                val shouldShowNavigateToStation =
                    journeyViewObject.showNavigationToStation.isNotEmpty() && journeyViewObject.showNavigationToStation != NavigationToStation.NON.icon
                if (shouldShowNavigateToStation && journeyViewObject.arrivalMainStop?.coordinates !== null) {
                    return true
                }
            }
        }
        return false
    }

    // Progress entries are consumed in order: one per sub-segment of each segment, one per switch
    private fun updateViewObjectsWithProgress(
        viewObjects: List<JourneyViewObject>,
        progressList: List<Int>?
    ):
            List<JourneyViewObject> {
        // Mutates the view objects in place and returns the same list. A segment with n stops
        // takes up to n+1 entries, one per sub-segment index 0..n, and a switch takes one. For
        // example, progress [100, 40, 0] on one segment with 2 stops gives j=0 → 100, j=1 → 40,
        // and at j=2 the 0 stops everything, leaving sub-segment 1 at 40.
        if (progressList.isNullOrEmpty()) return viewObjects
        var index = 0
        viewObjects.forEach { viewObject ->
            if (index < progressList.size) {
                when (viewObject) {
                    is JourneySegmentViewObject -> {
                        for (j in 0..viewObject.stops.size) {
                            if (progressList[index] != 0) {
                                viewObject.currentSubSegment = j
                                viewObject.progressOnCurrentSubSegment = progressList[index]
                                index++
                            } else {
                                return viewObjects
                            }
                        }
                    }
                    is SwitchSegmentViewObject -> {
                        viewObject.progress = progressList[index]
                        index++
                    }
                    else -> {}
                }
            }
        }
        return viewObjects
    }

    /**
     * Called from the mediator's callbacks on the main thread, so setValue is used. Type and
     * progress are updated only when they are non-null and changed.
     */
    private fun calcProgress() {
        val progressPair = progressUpdateTracker
            .calcProgress(gpsAndTimeDBListener.value, geoFencingDBListener.value)
        if (progressPair?.second != null && progressPair.second != segmentsProgressType.value)
            segmentsProgressType.postValue(progressPair.second)
        if (progressPair?.first != null &&
            progressPair
                .first != segmentsProgress.value
        )
            segmentsProgress.value = progressPair.first
    }

    override fun onCleared() {
        super.onCleared()
        // Only the airport-transfer subscriptions live in this container.
        compositeDisposable.clear()
    }
}
