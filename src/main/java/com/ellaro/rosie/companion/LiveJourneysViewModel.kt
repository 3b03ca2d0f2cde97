/*
 * Drives the live journey screen for one booking. init stores the booking and publishes view
 * objects mapped from its segments right away. It also wires a MediatorLiveData that recomputes
 * per-segment progress from the GPS/time and geofencing database streams, and the first GPS/time
 * emission starts updateLiveJourney, which feeds the cached and then the fresh segment response
 * through one shared observer. Airport transfer checks merge offerable transfers and the current
 * progress into the view objects and decide whether onward recommendations go on top. Most methods
 * read the lateinit bookingReservationDto, so init has to run first, and subscriptions are
 * collected in one CompositeDisposable that onCleared disposes.
 */
package com.ellaro.rosie.companion

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException

import com.ellaro.rosie.bdp.ProgressUpdateCollector
import com.ellaro.rosie.bdp.ProgressUpdatePersistent
import com.ellaro.rosie.bdp.ProgressUpdateTracker
import com.ellaro.rosie.bdp.mapper.mapSegmentsToViewObject
import com.ellaro.rosie.bdp.mapper.updateViewObjectWithAirportTransfer
import com.ellaro.rosie.companion.data.AirportTransferManager
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.SwitchSegmentViewObject
import com.ellaro.rosie.companion.tracking.AirportTransferTracker
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.db.entity.GeoFencingEntity
import com.ellaro.rosie.db.entity.SegmentProgressEntity
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.rx.addTo
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.AirportTransferDto
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase

import hirondelle.date4j.BetterDateTime

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.TimeZone
import java.util.concurrent.TimeUnit

import timber.log.Timber

@Suppress("LongParameterList")
class LiveJourneysViewModel(
    internal val companionService: CompanionService,
    private val notificationService: NotificationService,
    internal val sharedPreferences: EncryptedSharedPreferenceService,
    private val settingsService: SettingsService,
    internal val configService: ConfigService,
    internal val bigBrother: BigBrother,
    private val airportTransferManager: AirportTransferManager,
    private val ticketsRepository: TicketsRepository,
    internal val progressUpdateTracker: ProgressUpdateTracker,
    internal val progressUpdateCollector: ProgressUpdateCollector,
    private val progressUpdatePersistent: ProgressUpdatePersistent,
    private val locationAwareService: LocationAwareService,
    private val journeyInformationUseCase: JourneyInformationUseCase,
    private val notificationSegmentUseCase: NotificationSegmentUseCase,
    private val liveJourneyTrackerHelper: LiveJourneyTrackerHelper,
    private val airportTransferTracker: AirportTransferTracker
) : ViewModel() {
    /**
     * Stays null unless set from outside; while it is null, notificationToggleClicked does
     * nothing.
     */
    internal var liveJourney: SimplifiedLiveJourney? = null
    internal var isSystemNotificationEnabled: Boolean = false
    internal var uuid = ""
    internal var isTicketArchived = false
    /**
     * Cache for the tracking model. It is either seeded by initCompanionModel or filled on the
     * first successful load in getJourneyInformationModel, after which no further load is made.
     */
    internal var journeyInformationModel: JourneyInformationModel? = null
    fun initCompanionModel(journeyInformationModel: JourneyInformationModel) {
        this.journeyInformationModel = journeyInformationModel
    }

    /**
     * Set only in init. Reading it earlier throws UninitializedPropertyAccessException, which is
     * why sendScreenEvent checks isInitialized first.
     */
    lateinit var bookingReservationDto: BookingReservationDto
    val liveJourneyLiveData = MutableLiveData<List<JourneyViewObject>>()
    val errorsLiveData = MutableLiveData<Any>()
    val liveUpdateProgressStatus = MutableLiveData<Boolean>()
    val showGpsWarningListener = MutableLiveData<Boolean>()
    val showRecommendationsOnTop = MutableLiveData<Boolean>()
    lateinit var gpsAndTimeDBListener: LiveData<List<SegmentProgressEntity>>
    lateinit var geoFencingDBListener: LiveData<List<GeoFencingEntity>>
    val notificationToggle = MutableLiveData<Any>()
    private var isNotificationEnabled = false
    val loadingProgressCompanionView = MutableLiveData<Any>()
    /**
     * Holds the flat per-sub-segment progress list from calcProgress. Its sources are attached in
     * init and only feed it while the mediator has an active observer.
     */
    var segmentsProgress = MediatorLiveData<List<Int>>()
    /**
     * Starts as "not-applicable" until calcProgress reports a non-null type different from the
     * current one.
     */
    var segmentsProgressType = MutableLiveData<String>("not-applicable")
    private val liveUpdatesEnabled = MutableLiveData<Boolean>()
    /**
     * Keeps the show-screen event to a single successful report per ViewModel.
     */
    private var shouldReportShowScreenEvent = true

    /**
     * Epoch milliseconds of the latest refresh, set at construction and again on every
     * updateLiveJourney call.
     */
    private var lastRefresh = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
    private val compositeDisposable = CompositeDisposable()
    internal var notificationToggleClicked = false

    // Receives both the cached and the freshly loaded segment information
    internal val companionV2Observer = object : SingleObserver<SegmentsResponse> {
        override fun onSubscribe(d: Disposable) {
            d.addTo(compositeDisposable)
        }

        override fun onSuccess(segmentsResponse: SegmentsResponse) {
            liveUpdateProgressStatus.postValue(false)
        }

        override fun onError(e: Throwable) {
            liveUpdateProgressStatus.postValue(false)
            Timber.e(e)
        }
    }

    internal fun updateNotificationSettings() {
    }

    fun liveUpdatesEnabled(): LiveData<Boolean> = liveUpdatesEnabled

    fun init(
        ctx: Context,
        bookingReservationDto: BookingReservationDto,
        uuid: String,
        isNotificationEnabled: Boolean,
        isTicketArchived: Boolean,
        isSystemNotificationEnabled: Boolean
    ) {
        // These fields must be set before loadJourneyViewObjectUpfront, which maps the booking's
        // segments and checks its provider.
        this.bookingReservationDto = bookingReservationDto
        this.uuid = uuid
        this.isNotificationEnabled = isNotificationEnabled
        this.isTicketArchived = isTicketArchived

        loadJourneyViewObjectUpfront()
        // Both listeners are keyed by bookingCompositeKey and have to be assigned before the
        // addSource calls below use them.
        gpsAndTimeDBListener = progressUpdatePersistent.getGpsBookingProgress(bookingReservationDto.bookingCompositeKey)
        geoFencingDBListener =
            progressUpdatePersistent.getGeoFencingBookingProgress(bookingReservationDto.bookingCompositeKey)

        // Get the progress or initial value from local storage
        var firstSegmentsProgressResults = true

        progressUpdateTracker.init()

        // MediatorLiveData.addSource throws if a source is added again with a different observer.
        // A repeated init would do that with liveJourneyLiveData, and the exception is logged here
        // instead of escaping.
        try {
            segmentsProgress.addSource(gpsAndTimeDBListener) {
                calcProgress()
                if (firstSegmentsProgressResults) {
                    firstSegmentsProgressResults = false
                    updateLiveJourney(ctx, false, isSystemNotificationEnabled)
                }
                // Uses the first entry of a non-empty list. For example, with time 1,000,000 and
                // gpsTime 930,000 the gap is 70,000 ms, which is over the 60,000 ms threshold. The
                // warning then shows if arrival is still after that time and GPS, location
                // permission and GPS tracking config are all on.
                it?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                    setShowGpsWarning(
                        bookingReservationDto.arrivalDate.timeInMilliSeconds > list.first().time &&
                                list.first().time - list.first().gpsTime > GPS_THRESHOLD &&
                                locationAwareService.isGpsOn() &&
                                locationAwareService.isLocationPermissionGranted() &&
                                configService.isGPSTrackingEnabled()
                    )
                }
            }
            segmentsProgress.addSource(geoFencingDBListener) {
                calcProgress()
            }

            // Each new view object list is handed to progressUpdateTracker.update so later
            // progress calculations match the displayed segments.
            segmentsProgress.addSource(liveJourneyLiveData) {
                progressUpdateTracker.update(it)
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
        liveUpdatesEnabled.postValue(
                notificationService.isLiveUpdateNotificationEnable()
        )
    }

    /**
     * Needs bookingReservationDto, so it is only valid after init.
     */
    internal fun isTrainProviderTrainItalia() =
        configService.isTrainItaliaDisclaimerEnabled() && bookingReservationDto.provider == "trenitaliapico"

    private fun calcProgress() {
        // Either listener value may still be null before its first database emission; the tracker
        // receives them as they are.
        val progressAndType: Pair<List<Int>, String>? = progressUpdateTracker.calcProgress(
            gpsAndTimeDBListener.value,
            geoFencingDBListener.value
        )

        // The type is posted asynchronously, but only when it is non-null and different, so
        // observers are not woken for repeats.
        if (progressAndType?.second != null && progressAndType?.second != segmentsProgressType.value) {
            segmentsProgressType.postValue(progressAndType?.second)
        }

        // Set synchronously rather than posted, because this runs from MediatorLiveData source
        // callbacks on the main thread. Skipping equal lists avoids redundant dispatches.
        if (progressAndType?.first != null && progressAndType?.first != segmentsProgress.value) {
            segmentsProgress.value = progressAndType?.first
        }
    }

    /**
     * Gives the screen segment view objects before any network or cache result arrives.
     */
    private fun loadJourneyViewObjectUpfront() {
        liveJourneyLiveData.postValue(
            mapSegmentsToViewObject(
                bookingReservationDto.bookingCompositeKey,
                bookingReservationDto.journeySegments,
                "NO_LOGO",
                isTrainItalyProvider = isTrainProviderTrainItalia()
            )
        )
    }

    fun updateLiveJourney(ctx: Context, manualRefresh: Boolean, isSystemNotificationEnabled: Boolean) {
        this.isSystemNotificationEnabled = isSystemNotificationEnabled
        lastRefresh = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds

        // Only a manual refresh shows the spinner; companionV2Observer hides it again on either
        // outcome.
        if (manualRefresh) {
            liveUpdateProgressStatus.postValue(true)
        }
        val hasInternetConnection = NetworkUtil.hasInternetConnection(ctx)

        // Online, the cached response is delivered first and then a fresh one is requested.
        // Offline, only the cache is read.
        if (hasInternetConnection) {
            companionService.getCachedLiveJourney(bookingReservationDto.bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<SegmentsResponse> {
                    // Every error is forwarded so the spinner clears and the error is logged. Only
                    // Room's EmptyResultSetException, meaning nothing is cached yet, falls back to
                    // the network call; any other error ends the refresh.
                    override fun onError(e: Throwable) {
                        companionV2Observer.onError(e)
                        if (e is EmptyResultSetException) { // delegate to non cached call
                            companionService.getSegmentInformation(
                                bookingReservationDto.bookingId,
                                bookingReservationDto.journeySegments,
                                companionV2Observer
                            )
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        companionV2Observer.onSubscribe(d)
                    }

                    override fun onSuccess(segmentResponse: SegmentsResponse) {
                        companionV2Observer.onSuccess(segmentResponse)
                        // after delivering the cached response, load the current one
                        companionService.getSegmentInformation(
                            bookingReservationDto.bookingId,
                            bookingReservationDto.journeySegments,
                            companionV2Observer
                        )
                    }
                })
        } else {
            companionService.getCachedLiveJourney(bookingReservationDto.bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(companionV2Observer)
        }
    }

    /**
     * Runs only while liveJourney is set, and sets the flag only after both tracking models have
     * loaded.
     */
    fun notificationToggleClicked() {
        liveJourney?.let {
            getCompanionAndNotificationModel()
                .subscribe(
                    {
                        notificationToggleClicked = true
                        updateNotificationSettings()
                    },
                    { Timber.e(it) }
                )
                .addTo(compositeDisposable)
        }
    }

    /**
     * The denial is recorded before the re-check, so checkAirportTransferOnBdp sees this transfer
     * type as user-denied and stops offering it. The click is then tracked with the positive flag
     * false.
     */
    fun onAirportTransferNegationButtonClick(transferType: String) {
        airportTransferManager.addNewEntry(bookingReservationDto.bookingCompositeKey, transferType)
        checkAirportTransferOnBdp(bookingReservationDto)
        getCompanionAndNotificationModel().subscribe(
            { (companionModel, notificationModel) ->
                airportTransferTracker.trackAirportTransferButtonClick(
                    transferType,
                    false,
                    companionModel,
                    notificationModel
                )
            },
            { Timber.e(it) }
        ).addTo(compositeDisposable)
    }

    /**
     * Only tracks the click; it records nothing in airportTransferManager and does not re-run the
     * transfer check.
     */
    fun onAirportTransferPositiveButtonClick(transferType: String) {
        getCompanionAndNotificationModel().subscribe(
            { (companionModel, notificationModel) ->
                airportTransferTracker.trackAirportTransferButtonClick(
                    transferType,
                    true,
                    companionModel,
                    notificationModel
                )
            },
            { Timber.e(it) }
        ).addTo(compositeDisposable)
    }

    fun onAirportTransferShown(transferType: String) {
        getCompanionAndNotificationModel()
            .subscribe(
                { (companionModel, notificationModel) ->
                    airportTransferTracker.trackAirportTransferButtonShown(transferType, companionModel, notificationModel)
                },
                { Timber.e(it) }
            ).addTo(compositeDisposable)
    }

    @SuppressLint("CheckResult")
    internal fun checkAirportTransferOnBdp(bookingReservationDto: BookingReservationDto) {

        val airportTransferList: List<AirportTransferDto> = bookingReservationDto.airportTransfers
        // When transfers are disabled, absent, or the ticket is archived, nothing is offered.
        // Recommendations are therefore evaluated as if no transfer were pending, and the view
        // objects stay as they are.
        if (!configService.isAirportTransferAvailableOnBdp() || airportTransferList.isEmpty() || this.isTicketArchived) {
            showOnwardRecommendationsIfEnabled(canShowRecommendationsOnTop(true))
            return
        }

        // For each transfer, whether it already exists as a future booking is zipped with whether
        // the user denied it. The pair's flag is true only when neither holds, meaning the
        // transfer is still offerable.
        Observable.fromIterable(airportTransferList)
            .flatMap { airportTransferDto ->
                ticketsRepository.isAirportTransferExistsInFuture(airportTransferDto).toObservable()
                    .zipWith<Boolean, Pair<Boolean, AirportTransferDto>>(
                        Observable.fromCallable {
                            airportTransferManager.isBookingPresentInList(
                                bookingReservationDto.bookingCompositeKey,
                                airportTransferDto.type
                            )
                        },
                        BiFunction { isBooked, isUserDenied ->
                            (!isBooked && !isUserDenied) to airportTransferDto

                        }
                )
            }
            .toList()
            .toFlowable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { Timber.e(it) }
            .subscribe({

                // Example: two transfers, one already booked and one denied, give flags false and
                // false. That makes emptyAirportTransfer true, so recommendations may go on top.
                val emptyAirportTransfer = !it.any { pair -> pair.first }
                val showOnTop = canShowRecommendationsOnTop(emptyAirportTransfer)
                showOnwardRecommendationsIfEnabled(showOnTop)

                // Falls back to freshly mapped segments when no list has been published yet.
                val viewObjects = liveJourneyLiveData.value ?: mapSegmentsToViewObject(
                    bookingReservationDto.bookingCompositeKey,
                    bookingReservationDto.journeySegments,
                    "NO_LOGO",
                    isTrainItalyProvider = isTrainProviderTrainItalia()
                )
                // Set synchronously because observeOn moved the result to the main thread.
                // Progress is applied again after the transfer update so the new list keeps the
                // current progress.
                liveJourneyLiveData.value =
                    updateViewObjectWithAirportTransfer(viewObjects, it).updateViewObjectsWithProgress(segmentsProgress.value)
            }, { /* already logged in doOnError */ })
            .addTo(compositeDisposable)
    }

    /**
     * Posts the same list instance after updateViewObjectsWithProgress has changed its elements in
     * place.
     */
    fun updateLiveJourneySegmentsProgress() {
        liveJourneyLiveData.value?.let {
            liveJourneyLiveData.postValue(it.updateViewObjectsWithProgress(segmentsProgress.value))
        }
    }

    /**
     * Walks the flat progress list in step with the view objects and changes them in place. A
     * segment with n stops takes n+1 entries and a switch segment takes one. Example: a segment
     * with 2 stops and progress [100, 100, 40, 0] ends with currentSubSegment 2 and progress 40.
     * The next 0 stops the walk. A null or empty list leaves everything unchanged.
     */
    fun List<JourneyViewObject>.updateViewObjectsWithProgress(progressList: List<Int>?): List<JourneyViewObject> {

        if (progressList == null || progressList.isEmpty()) {
            return this
        }

        var i = 0
        for (viewObject in this) {

            if (viewObject is JourneySegmentViewObject) {

                val numberOfSubSegments = (viewObject.stops?.size ?: 0)
                for (subSegmentIndex in 0..numberOfSubSegments) {

                    // no progress beyond this point
                    if (progressList[i] == 0) {
                        return this
                    }

                    viewObject.currentSubSegment = subSegmentIndex
                    viewObject.progressOnCurrentSubSegment = progressList[i]
                    i++
                }
            } else if (viewObject is SwitchSegmentViewObject) {

                viewObject.progress = progressList[i]
                i++
            }
        }
        return this
    }

    fun sendScreenEvent(justBooked: Boolean) {
        // Skips when init has not run or the event was already sent.
        if (!::bookingReservationDto.isInitialized || !shouldReportShowScreenEvent)
            return

        // Cleared before the async load so concurrent calls do not report twice. The error branch
        // restores it so a later call can retry.
        shouldReportShowScreenEvent = false
        getCompanionAndNotificationModel()
            .subscribe(
                {
                    liveJourneyTrackerHelper.sendShowScreenEvent(justBooked, it.first, it.second)
                },
                {
                    shouldReportShowScreenEvent = true
                    Timber.e(
                        "Error while generate companion tracking model %s",
                        it.message
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    fun sendNavigationToStationEvent() {
        getCompanionAndNotificationModel()
            .subscribe(
                { liveJourneyTrackerHelper.sendNavigationToStationEvent(it.first, it.second) },
                { Timber.e(it) }
            ).addTo(compositeDisposable)
    }

    fun sendUserInteractionEvent(label: String, property: String?, segmentId: String?) {
        getCompanionAndNotificationModel()
            .subscribe(
                { liveJourneyTrackerHelper.sendClickEvent(it.first, it.second, label, property, segmentId) },
                { Timber.e(it) }
            ).addTo(compositeDisposable)
    }

    fun sendTicketStatusEvent(property: String) {
        getCompanionAndNotificationModel()
            .subscribe(
                { liveJourneyTrackerHelper.sendTicketStatusEvent(it.first, it.second, property) },
                { Timber.e(it) }
            ).addTo(compositeDisposable)
    }

    fun onShareEtaInit(source: String) {
        getCompanionAndNotificationModel()
            .subscribe(
                { liveJourneyTrackerHelper.sendShownEvent(it.first, it.second, "eta-sharing", source) },
                { Timber.e(it) }
            ).addTo(compositeDisposable)
    }

    fun onJourneyDetailsUIUpdated(source: String) {
        getCompanionAndNotificationModel()
            .subscribe(
                { liveJourneyTrackerHelper.sendShownEvent(it.first, it.second, "journey-details", source) },
                { Timber.e(it) }
            ).addTo(compositeDisposable)
    }

    fun onLiveJourneyPhaseUpdated(type: String?) {
        getCompanionAndNotificationModel()
            .subscribe(
                { liveJourneyTrackerHelper.sendLiveTrackerPhase(it.first, it.second, type) },
                { Timber.e(it) }
            ).addTo(compositeDisposable)
    }

    /**
     * Both models must load for the pair to be emitted. If either fails, every tracking caller
     * just logs the error and sends nothing.
     */
    private fun getCompanionAndNotificationModel(): Single<Pair<JourneyInformationModel, List<NotificationSegmentModel>>> {
        return Single.zip(
            getJourneyInformationModel(),
            getNotificationSegment(),
            BiFunction { companionModel, notificationSegmentModel -> Pair(companionModel, notificationSegmentModel) }
        )
    }

    /**
     * Returns the cached model when present. Otherwise it loads through journeyInformationUseCase
     * and stores the result, so only the first call reaches the use case.
     */
    private fun getJourneyInformationModel(): Single<JourneyInformationModel> {
        return journeyInformationModel?.let {
            Single.just(it)
        } ?: applyIoScheduler(
            journeyInformationUseCase.getJourneyInformationModelSingle(bookingReservationDto)
                .doOnSuccess {
                    this@LiveJourneysViewModel.journeyInformationModel = it
                }
        )
    }

    private fun getNotificationSegment(): Single<List<NotificationSegmentModel>> {
        // Unlike the journey model, notification segments are fetched again on each call.
        return applyIoScheduler(notificationSegmentUseCase.getNotificationSegmentModel(bookingReservationDto.bookingId))
    }

    private fun setShowGpsWarning(show: Boolean) {
        // Compared against the current value so repeated equal results post nothing.
        if (show != showGpsWarningListener.value) {
            showGpsWarningListener.postValue(show)
        }
    }

    private fun showOnwardRecommendationsIfEnabled(showOnTop: Boolean) {
        // With the onward journey feature off, the flag is never posted.
        if (!configService.isOnwardJourneyFeatureEnabled()) return
        showRecommendationsOnTop.postValue(showOnTop)
    }

    /**
     * Reads the first journey segment, so it expects the booking to have at least one. All three
     * conditions are required: a flight first segment, no offerable transfer, and the on-top
     * config.
     */
    private fun canShowRecommendationsOnTop(emptyAirportTransfer: Boolean) =
        bookingReservationDto.journeySegments.first().travelMode == TransportMode.flight
                && emptyAirportTransfer
                && configService.isOnwardJourneyOnTop()

    fun destroy() {
    }

    /**
     * Disposing here cancels the pending cache, transfer and tracking subscriptions collected
     * during the ViewModel's life.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    companion object {
        /**
         * 60 seconds, that is 60,000 ms, compared against the gap between an entry's time and its
         * gpsTime.
         */
        private val GPS_THRESHOLD = TimeUnit.SECONDS.toMillis(60.toLong())
    }
}
