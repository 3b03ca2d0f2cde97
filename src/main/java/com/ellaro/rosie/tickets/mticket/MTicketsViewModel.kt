/*
 * Holds the state of one booking's m-tickets for the ticket screen and keeps it current. init
 * fills a map with one LiveData per ticket reference. syncMticket reloads the booking and its
 * ticket files through the repository. For each ticket it re-checks validity, marks the ticket
 * cancelled when a journey segment says so, sets up visual validation and posts the result into
 * that map. Per-ticket one-minute timers go on moving tickets to expired or used and save each
 * change. Every subscription made here goes into compositeDisposable and is cleared in onCleared.
 * The tracking helpers send content-view events that carry booking, live-journey and m-ticket
 * status contexts.
 */
package com.ellaro.rosie.tickets.mticket

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.bdp.ui.model.MTicketUiState
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.date.extension.getDiffDays
import com.ellaro.rosie.date.extension.DateUtils.convertToBetterDateTime
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.rx.addTo
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.plusAssign
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.api.ActivationResponse
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketPassengerDto
import com.ellaro.rosie.tickets.data.model.TicketStatus
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Activated
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Canceled
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Expired
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketAction
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketState
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Released
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Used
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.context.MticketContext
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase
import hirondelle.date4j.BetterDateTime
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.ParseException
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Most members read bookingReservationDto, which is lateinit, so init must run before syncMticket,
 * getTrackingTicketStatus, sendLog or any tracking call; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
class MTicketsViewModel(
        var ticketsRepository: TicketsRepository,
        var notificationService: NotificationService,
        var settingsService: SettingsService,
        var bigBrother: BigBrother,
        var locale: Locale,
        var logger: LoggerService,
        val journeyInformationUseCase: JourneyInformationUseCase,
        val notificationSegmentUseCase: NotificationSegmentUseCase,

        ) : ViewModel() {

    /**
     * Set by init and replaced by every successful sync, so it always reflects the last booking
     * the repository returned.
     */
    internal lateinit var bookingReservationDto: BookingReservationDto
    private lateinit var journeyInformationModel: JourneyInformationModel
    private lateinit var notificationSegmentModel: List<NotificationSegmentModel>
    /**
     * Keyed by ticket reference. Entries are created only in init; a sync updates existing entries
     * but never adds new ones.
     */
    val mTickets = HashMap<String, MutableLiveData<MTicketDto>>()
    var passengerList: List<TicketPassengerDto> = listOf()
        private set

    private val showPassengerList = MutableLiveData<Boolean>()
    private val isNotificationEnabled = MutableLiveData<Boolean>()

    val compositeDisposable = CompositeDisposable()

    /**
     * Holds the latest one-minute validity timer for each ticket reference, so a later sync can
     * find the older timer and remove it.
     */
    private val validityTimers = HashMap<String, Disposable>()

    /**
     * Lets callers test for a booking without touching the lateinit field, which would throw
     * before init.
     */
    fun getBookingReservation(): BookingReservationDto? {
        if (::bookingReservationDto.isInitialized)
            return bookingReservationDto
        return null
    }

    /**
     * When two tickets share a reference, the later one overwrites the earlier entry. map is used
     * only for its side effects; its result is discarded.
     */
    fun init(bookingReservationDto: BookingReservationDto) {
        this.bookingReservationDto = bookingReservationDto
        this.passengerList = bookingReservationDto.ticketPassenger
        bookingReservationDto.mTickets?.map { mTicketDto ->
            this.mTickets[mTicketDto.ticketReference] = MutableLiveData()
            this.mTickets[mTicketDto.ticketReference]?.value = mTicketDto
        }
    }

    fun initCompanionModel(journeyInformationModel: JourneyInformationModel) {
        this.journeyInformationModel = journeyInformationModel
    }

    /**
     * Downloads the booking's m-tickets to this device (autoDownload: started by the screen, not
     * by the user).
     */
    fun tryToDownloadMticket(autoDownload: Boolean): Completable =
        ticketsRepository.downloadMticket(bookingReservationDto, autoDownload)

    /**
     * A null key falls back to the current booking's key. The subscription's result is ignored and
     * errors are only logged, so callers learn of updates through the LiveData in mTickets.
     */
    fun syncMticket(bookingCompositeKey: String?) {
        val compositeKey = bookingCompositeKey ?: bookingReservationDto.bookingCompositeKey
        val disposable = updateMtickets(compositeKey)
                .applyIoScheduler()
                .subscribe({
                    //no-op
                }, Timber::w)
        disposable.addTo(compositeDisposable)
    }

    /**
     * The order inside map matters. The timer is started first. Validity is then checked once at
     * once, state is set to cancelled, and the ticket is posted last, so observers see the final
     * state.
     */
    private fun updateMtickets(bookingCompositeKey: String): Single<List<MTicketDto>> =
            ticketsRepository.getTicketWithBookingCompositeKey(bookingCompositeKey)
                    .flatMap { bookingReservation ->
                        bookingReservationDto = bookingReservation
                        // The fetch uses the ticket list of the booking just reloaded, not the one
                        // given to init.
                        ticketsRepository.getMticketsWithFile(bookingReservationDto.mTickets)
                                .flattenAsObservable {
                                    // Runs once on the whole fetched list, before any per-ticket
                                    // work, so it sees the states as loaded rather than as changed
                                    // by the validity check below.
                                    checkPassengerListState(it)
                                    it
                                }
                                .map { updatedMTicket ->
                                    val mTicketLiveData = mTickets.get(updatedMTicket.ticketReference)!!
                                    val mTicket = mTicketLiveData.value!!

                                    // Every ticket returned by a sync starts its own one-minute
                                    // timer, so validity keeps being re-checked while the screen
                                    // stays open. The timers live in compositeDisposable; a newer
                                    // sync replaces the older timer of the same ticket.
                                    val disposable = Observable.interval(
                                            1L,
                                            TimeUnit.MINUTES
                                    )
                                            .applyIoScheduler()
                                            .doOnNext {
                                                // Only a real state change is posted, so observers
                                                // are not woken every minute.
                                                if (updateTicketValidity(updatedMTicket)) {
                                                    mTicketLiveData.postValue(updatedMTicket)
                                                }
                                            }
                                            .subscribe({
                                                //no-op
                                            }, Timber::w)
                                    disposable.addTo(compositeDisposable)
                                    validityTimers.put(updatedMTicket.ticketReference, disposable)?.let {
                                        compositeDisposable.remove(it)
                                    }

                                    // The interval first fires after one minute, so this call
                                    // applies expiry straight away on sync.
                                    updateTicketValidity(updatedMTicket)

                                    bookingReservationDto.journeySegments.forEach { segment ->
                                        val ticket = segment.tickets.firstOrNull {
                                            it.ticketId == updatedMTicket.ticketReference
                                        }
                                        // If several segments list the same ticket as cancelled,
                                        // the cancel action is consumed and saved once for each of
                                        // those segments.
                                        if (ticket?.status == TicketStatus.CANCELLED) {
                                            updatedMTicket.state = updatedMTicket.state.consumeAction(MTicketAction.TicketCanceled())
                                            compositeDisposable += ticketsRepository.saveMTicket(updatedMTicket)
                                                    .applyIoScheduler()
                                                    .subscribe({
                                                        //no-op
                                                    }, Timber::w).addTo(compositeDisposable)
                                        }
                                    }

                                    // Visual validation is set up only when the details carry a
                                    // ticket number. The seed passed is the one whose activation
                                    // window contains the current London time.
                                    updatedMTicket.mTicketDetailsDto?.let { mTicketDetail ->
                                        mTicketDetail.ticketNumber?.let { ticketNumber ->
                                            updatedMTicket.evolviVisualValidationImplementation
                                                    .setupCurrentTicket(ticketNumber, Base64.decode(
                                                            getValidSeed(updatedMTicket).toByteArray(),
                                                            Base64.DEFAULT
                                                    )
                                                    )
                                        }
                                    }
                                    mTicketLiveData.postValue(updatedMTicket)
                                    mTickets[updatedMTicket.ticketReference]?.postValue(updatedMTicket)
                                    updatedMTicket
                                }.toList()
                                .doOnSuccess { bookingReservationDto.mTickets = it }
                                .doOnError(Timber::w)
                    }

    /**
     * Moves the ticket to EXPIRED or USED when its validity is over; returns true if the state changed
     */
    internal fun updateTicketValidity(updatedMTicket: MTicketDto): Boolean {
        // Nothing changes when details are missing or report empty. Both branches parse validUntil
        // with !!, so a null validUntil throws.
        if (updatedMTicket.mTicketDetailsDto != null && updatedMTicket.mTicketDetailsDto?.isEmpty() != true) {
            if (updatedMTicket.state is Activated) {
                // For an activated ticket, the times compared are validUntil against
                // activationDate, and activationDate against now, all on London time.
                val endDate = convertToBetterDateTime(updatedMTicket.mTicketDetailsDto?.validUntil!!)
                val startDate = convertToBetterDateTime(updatedMTicket.activationDate)
                val nowLondonTZ = BetterDateTime.nowInLondon()
                when {
                    // An activated ticket whose validUntil is less than one whole day after its
                    // activation date is treated as expired once validUntil has passed.
                    isInOneDayValidPeriod(startDate, endDate) && endDate.compareTo(nowLondonTZ) == -1 -> {
                        updateTicketState(updatedMTicket, Expired())
                        return true
                    }
                    // A ticket activated a day or more ago counts as used only after the morning
                    // cut-off. Example: activated yesterday and now 04:15, the ticket stays
                    // activated; at 04:31 it becomes used.
                    !isInOneDayValidPeriod(startDate, nowLondonTZ) && isAfterInitTicketTime(nowLondonTZ) -> {
                        updateTicketState(updatedMTicket, Used())
                        return true
                    }
                    else -> {
                        // no changes
                    }
                }
            } else {
                // Any non-activated state is checked only against validUntil: once that time is in
                // the past, the ticket is moved to expired.
                val endDate = convertToBetterDateTime(updatedMTicket.mTicketDetailsDto?.validUntil!!)
                if (endDate.compareTo(BetterDateTime.nowInLondon()) == -1) {
                    updateTicketState(updatedMTicket, Expired())
                    return true
                }
            }
        }
        return false
    }

    internal fun checkPassengerListState(updatedMTickets: List<MTicketDto>) {
        // Example: three tickets, one cancelled and two downloaded, give two non-cancelled tickets
        // and a downloaded one, so the list shows. Two tickets with one cancelled give false.
        val nonCancelledTickets = updatedMTickets.filter { it.state !is Canceled }
        val shouldShow = nonCancelledTickets.size > 1 && updatedMTickets.any { it.state is Downloaded }
        showPassengerList.postValue(shouldShow)
    }

    /**
     * Seeds are tried in list order and the first whose window holds now wins; both ends count. An
     * empty string is returned when no seed matches or there are no seeds.
     */
    internal fun getValidSeed(mTicket: MTicketDto): String {
        mTicket.mTicketDetailsDto?.seeds?.forEach { seed ->
            val startDate = convertToBetterDateTime(seed.activationStartDate)
            val endDate = convertToBetterDateTime(seed.activationEndDate)
            val now = BetterDateTime.nowInLondon()
            if (now.gteq(startDate) && now.lteq(endDate)) {
                return seed.seed
            }
        }
        return ""
    }

    /**
     * An unknown reference or an entry without a value yields a failing Completable instead of
     * throwing, so the caller handles it through onError.
     */
    fun releaseTicket(ticketReference: String): Completable {
        val ticket = mTickets[ticketReference]
        ticket?.value?.let {
            return ticketsRepository.releaseTicket(it)
        }
        return Completable.error(NullPointerException())
    }

    /**
     * Activates the ticket and shows it activated; an unknown reference fails like releaseTicket.
     */
    fun activateTicket(ticketReference: String): Single<ActivationResponse> {
        // The same MTicketDto is posted back after success, so observers read whatever the
        // repository set on that object during activation.
        val ticket = mTickets[ticketReference]
        ticket?.value?.let { mTicket ->
            return ticketsRepository.activateMTicket(mTicket)
                    .doOnSuccess { ticket.postValue(mTicket) }
        }
        return Single.error(NullPointerException())
    }

    /**
     * The window is inclusive on both ends and uses London time. A missing ticket or missing
     * details gives false. A parse failure is logged as a booking parsing error, then also gives
     * false.
     */
    fun isValidNow(ticketReference: String): Boolean {
        val mTicket = mTickets[ticketReference]
        mTicket?.value?.let {
            it.mTicketDetailsDto?.let { mTicketDetail ->
                return try {
                    val startDate = convertToBetterDateTime(mTicketDetail.validFrom)
                    val endDate = convertToBetterDateTime(mTicketDetail.validUntil)
                    val now = BetterDateTime.nowInLondon()

                    now.gteq(startDate) && now.lteq(endDate)
                } catch (e: ParseException) {
                    // Only the exception text is sent; the booking id is not set on this log
                    // model.
                    val loggerModel = KibanaErrorLoggerModel(
                            KibanaErrorLoggerModel.ERROR_TYPE.PARSING,
                            KibanaErrorLoggerModel.MODULE.BOOKING,
                            "mTicket parsing"
                    )
                    loggerModel.message = e.toString()
                    logger.sendLog(loggerModel)
                    false
                }
            } ?: return false
        } ?: return false
    }

    fun getWatermarkColors(ticketReference: String): IntArray {
        // Three zeros are returned unchanged when the ticket or its visual validation
        // implementation is missing; otherwise getTricolour fills the array in place.
        val colors = intArrayOf(0, 0, 0)
        val ticket = mTickets[ticketReference]
        ticket?.value?.let {
            it.evolviVisualValidationImplementation?.let {
                it.getTricolour(colors)
            }
        }
        return colors
    }

    fun getShowPassengerListState(): LiveData<Boolean> {
        return showPassengerList
    }

    /**
     * Example: states [Downloaded, Activated] return "MIXED", while [Activated, Activated] return
     * "ACTIVE". States are compared by class name. A Canceled first state matches no branch and
     * stays DISABLED.
     */
    internal fun getTrackingTicketStatus(): String {
        val tickets = bookingReservationDto.mTickets

        var state = MTicketUiState.DISABLED
        if (tickets.isEmpty()) {
            return state.name
        }
        val initialState = tickets.first().state

        // if any m-ticket in the booking has a different state than the first one, the state is reported as mixed
        if (tickets.size > 1 && tickets.any { it.state::class.java.name != initialState::class.java.name }) {
            return "MIXED"
        }
        when (initialState) {
            is Released -> state = MTicketUiState.DISABLED
            is Downloaded -> state = if (isValidNow(tickets.first().ticketReference)) {
                MTicketUiState.POSSIBLE
            } else {
                MTicketUiState.DISABLED
            }
            is Activated -> state = MTicketUiState.ACTIVE
            is Used -> state = MTicketUiState.USED
            is Expired -> state = MTicketUiState.EXPIRED
        }
        return state.name
    }

    fun areNotificationEnable(): LiveData<Boolean> {
        return isNotificationEnabled
    }

    /**
     * The order follows HashMap iteration, not booking order. An entry with no value throws
     * through !!.
     */
    fun getTicketsList(): ArrayList<MTicketDto> {
        val ticketList: ArrayList<MTicketDto> = arrayListOf()
        mTickets.keys.forEach {
            ticketList.add(mTickets.get(it)?.value!!)
        }
        return ticketList
    }

    fun activateNotification(token: String) {
        // Acts only when the value is explicitly false. If checkNotificationStatus has never
        // posted a value, the value is null and nothing happens.
        if (isNotificationEnabled.value == false) {
            compositeDisposable.add(notificationService.updateNotificationSettings(token, true)
                    .applyIoScheduler()
                    .subscribe({
                        // The preference returned by the service is stored before the LiveData
                        // switches to true; on failure the LiveData reports false.
                        settingsService.saveNotificationPreference(it)
                        isNotificationEnabled.postValue(true)
                    }, {
                        isNotificationEnabled.postValue(false)
                    }).addTo(compositeDisposable))
        }
    }

    /**
     * Only Expired and Used map to actions; any other target state leaves the state as it is. The
     * ticket is still saved.
     */
    private fun updateTicketState(mTicket: MTicketDto, state: MTicketState) {
        when (state) {
            is Expired -> {
                mTicket.state = mTicket.state.consumeAction(MTicketAction.TicketExpired())
            }
            is Used -> mTicket.state = mTicket.state.consumeAction(MTicketAction.TicketUsed())
        }
        // The save runs in the background and its result is ignored. The in-memory state is
        // already updated before it completes.
        ticketsRepository.saveMTicket(mTicket)
                .applyIoScheduler()
                .subscribe({
                    //no-op
                }, Timber::w)
                .addTo(compositeDisposable)
    }

    fun checkNotificationStatus() {
        val notificationPreference = settingsService.getNotificationPreference()
        // A missing stored preference counts as enabled.
        isNotificationEnabled.postValue(notificationPreference?.notificationsEnabled ?: true)
    }

    /**
     * @return true if now is after 04:30 AM, otherwise return false
     */
    private fun isAfterInitTicketTime(dateTime: BetterDateTime) = dateTime.hourOfDay > 4 || (dateTime.hourOfDay == 4 && dateTime.minOfHour > 30)

    /**
     * True when getDiffDays between the two dates is below 1. It serves both to compare validUntil
     * with activation and to compare now with activation.
     */
    private fun isInOneDayValidPeriod(activationDate: BetterDateTime, validUntilDate: BetterDateTime) = validUntilDate.getDiffDays(activationDate) < 1

    fun getNotCancelledTickets(): List<MutableLiveData<MTicketDto>> {
        // Entries whose LiveData has no value are kept, because a null state is not Canceled.
        return mTickets.values.filter { it.value?.state !is Canceled }
    }

    /**
     * Tracking methods
     */

    fun sendFailedQrViewShownEvent() {
        sendContentViewEvent(Page.M_TICKET, Action.SHOWN, "failed-ticket-download")
    }

    fun onActivateTicketConfirmationDialogShown() {
        sendContentViewEvent(Page.M_TICKET, Action.SHOWN, "dialog-activate")
    }

    fun onActivateTicketSuccess() {
        sendContentViewEvent(Page.M_TICKET, Action.SHOWN, "active-ticket")
    }

    /**
     * Passing null for page or action falls back to M_TICKET and CLICK, the same as omitting them.
     */
    fun sendUserInteractionEvent(page: Page? = Page.M_TICKET, action: Action? = Action.CLICK, label: String, property: String? = null) =
            sendContentViewEvent(page ?: Page.M_TICKET, action ?: Action.CLICK, label, property)

    fun onMoveMticketDialogShown() {
        sendContentViewEvent(Page.M_TICKET, Action.SHOWN, "dialog-move-confirm")
    }

    fun onTicketOnAnotherDeviceDialogShown() {
        sendContentViewEvent(Page.BDP, Action.SHOWN, "dialog-move-info")
    }

    fun onPassengerListShown() {
        sendContentViewEvent(Page.M_TICKET, Action.SHOWN, "multipassenger|dialog")
    }

    fun onActivationReminderShown() {
        sendContentViewEvent(Page.M_TICKET, Action.SHOWN, "activation-reminder")
    }

    fun onMTicketViewerShown() {
        sendContentViewEvent(Page.M_TICKET, Action.SHOWN, "page")
    }

    private fun sendContentViewEvent(page: Page, action: Action, label: String, property: String? = null) {
        val snowplowContextList = arrayListOf<SnowplowContext>()
        // The zip subscriber fills snowplowContextList, the same list object handed to track
        // below. When both models are cached, both Singles come from Single.just, the zip
        // completes synchronously, and the list is full before track runs.
        val disposable = Single.zip(getCompanionModel(), getNotificationSegment(), { bookingInfoModel, notificationSegmentModelList ->
            Pair(bookingInfoModel, notificationSegmentModelList)
        }).subscribe({ (bookingInfoModel, notificationSegmentModelList) ->
            notificationSegmentModelList.forEach { notificationSegmentModel ->
                snowplowContextList.add(LiveJourneyContext(notificationSegmentModel.bookingId, notificationSegmentModel))
            }
            snowplowContextList.add(BookingInfoContext(bookingInfoModel.bookingId))
            snowplowContextList.add(MticketContext(getTrackingTicketStatus()))
        }, {
            Timber.e("Error while generate companion tracking model %s", it.message)
        })
        // Kept in compositeDisposable so a pending load is disposed in onCleared.
        disposable.addTo(compositeDisposable)
        bigBrother.track(ContentViewEvent(
                category = page,
                action = action,
                label = label,
                property = property,
                eventSpecificContexts = snowplowContextList
        ))
    }

    /**
     * Returns the value set by initCompanionModel or an earlier load. Otherwise it builds the
     * model from the booking and caches it on success, so the use case runs at most until the
     * first success.
     */
    private fun getCompanionModel(): Single<JourneyInformationModel> {
        return if (::journeyInformationModel.isInitialized) {
            Single.just(journeyInformationModel)
        } else {
            journeyInformationUseCase.getJourneyInformationModelSingle(bookingReservationDto).doOnSuccess {
                this.journeyInformationModel = it
            }.applyIoScheduler()
        }
    }

    /**
     * Caches the segment list after the first successful load, keyed on nothing but this
     * ViewModel's booking id.
     */
    private fun getNotificationSegment(): Single<List<NotificationSegmentModel>> {
        return if (::notificationSegmentModel.isInitialized) {
            Single.just(notificationSegmentModel)
        } else {
            notificationSegmentUseCase.getNotificationSegmentModel(bookingReservationDto.bookingId).doOnSuccess {

                this.notificationSegmentModel = it
            }.applyIoScheduler()
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription, including all validity timers. The
        // CompositeDisposable stays usable after clear.
        compositeDisposable.clear()
    }

    fun sendLog(message: String, errorMsg: String) {
        val loggerModel = KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.LOG,
                KibanaErrorLoggerModel.MODULE.COMPANION,
                errorMsg
        )
        // Reads the lateinit booking, so it throws if init has not run.
        loggerModel.booking_id = bookingReservationDto.bookingId
        loggerModel.message = message
        logger.sendLog(loggerModel)
    }

}
