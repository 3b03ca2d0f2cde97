/*
 * Holds the state of a bookings screen: it splits the bookings from GetBookingsUseCase into
 * upcoming and archived lists exposed as LiveData, alongside progress and enter-animation flags
 * and one-shot events for archive-tab navigation and add-return search. fetchTickets fills the
 * private snapshots upcomingTicketsData and archivedTicketsData, which the tracking, add-return
 * and modification-check methods then read. retrievedUUID, set from outside, picks the booking to
 * animate and decides the tab switch. Notification-segment subscriptions collect in
 * compositeDisposable until onCleared, while checkForModifiedBookings runs in viewModelScope.
 */
package com.ellaro.rosie.tickets.viewmodel

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.analytics.NotificationBadgeTracker
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.bookings.domain.model.BookingItemModel
import com.ellaro.rosie.bookings.domain.usecase.GetBookingsUseCase
import com.ellaro.rosie.bookings.domain.usecase.HasUpdatedBookingsUseCase
import com.ellaro.rosie.bookings.util.BookingsUtil
import com.ellaro.rosie.logging.kibana.KibanaBaseLoggerModel
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.KibanaMyBookingsLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.DisposableManager
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.event.BookingAddReturnEvent
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * bigBrother receives analytics events directly and also backs notificationBadgeTracker;
 * hasUpdatedBookingsUseCase is used only in init, so it is not kept as a property.
 */
@Suppress("SwallowedException")
class TicketsViewModel constructor(
    private var bigBrother: BigBrother,
    private val notificationSegmentUseCase: NotificationSegmentUseCase,
    private val getBookingsUseCase: GetBookingsUseCase,
    hasUpdatedBookingsUseCase: HasUpdatedBookingsUseCase,
    private val bookingRepository: BookingRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val logger: LoggerService
) : ViewModel() {

    /**
     * Set true when a load or modification check starts; fetchTickets clears it on each delivery
     * of its bookings source, and checkForModifiedBookings clears it half a second after launching
     * its reload.
     */
    val showProgressBar = MutableLiveData<Boolean>()

    /**
     * Starts true from init; only disableTicketLayoutEnterAnimation changes it here, turning it
     * off.
     */
    val showListEnterAnimation: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * One-shot pair of a search query built from the booking and that booking's composite key,
     * posted by onAddReturnTicketClicked.
     */
    val searchDeepLinkQuery = SingleLiveEvent<Pair<SearchDeepLinkQuery, String>>()

    /**
     * Compared with bookingCompositeKey at each delivery in fetchTickets, so it must be set before
     * that delivery to affect the animation flag and tab choice.
     */
    var retrievedUUID: String? = null

    /**
     * Holds the notification-segment subscriptions so onCleared can dispose them together.
     */
    private var compositeDisposable = DisposableManager()

    private val notificationBadgeTracker = NotificationBadgeTracker(bigBrother)

    /**
     * Also the hub for every source added in init, fetchTickets and checkForModifiedBookings; as a
     * MediatorLiveData it only observes those sources while it has an active observer, so loading
     * runs only while this list is observed.
     */
    val upcomingBookingList = MediatorLiveData<List<BookingItemModel>>()

    /**
     * Has no sources of its own; only fetchTickets and updateTicketsList post to it.
     */
    val archivedBookingList = MediatorLiveData<List<BookingItemModel>>()

    /**
     * Whether either list holds a booking (the older tickets screen, TicketsActivity, switches
     * between its placeholder and its lists on it); follows both lists while it is observed.
     */
    val hasTickets = MediatorLiveData<Boolean>().apply {
        // The emitting list comes from the callback while the other is read from its current
        // value, which is null before its first post; an empty upcoming list with archived still
        // null gives false.
        addSource(upcomingBookingList) { value = it.isNotEmpty() || !archivedBookingList.value.isNullOrEmpty() }
        addSource(archivedBookingList) { value = it.isNotEmpty() || !upcomingBookingList.value.isNullOrEmpty() }
    }

    /**
     * Assigned together in fetchTickets; methods other than updateTicketsList, handleTabNavigation
     * and checkForModifiedBookings read upcomingTicketsData without an initialization check, so
     * they belong after the first delivery.
     */
    private lateinit var upcomingTicketsData: List<BookingItemModel>
    private lateinit var archivedTicketsData: List<BookingItemModel>

    /**
     * Exposed read-only through navigateToArchiveTab().
     */
    private val navigateToArchiveTab = SingleLiveEvent<Boolean>()

    /**
     * The bookings source last added by checkForModifiedBookings, kept so the next check removes
     * it first and only one such source is attached at a time.
     */
    private var modifiedBookingsSource: LiveData<List<BookingItemModel>>? = null

    init {
        showListEnterAnimation.postValue(true)
        // Reload the bookings every time the updated-bookings source emits
        upcomingBookingList.addSource(hasUpdatedBookingsUseCase.invoke()) {
            // Each emission of the updated-bookings source adds another bookings source, so earlier
            // bookings sources keep feeding this observer as well.
            fetchTickets()
        }
    }

    fun navigateToArchiveTab(): LiveData<Boolean> = navigateToArchiveTab

    /**
     * Loads the bookings (the stored ones, then a signed-in user's from remote) into both lists; on
     * creation at each emission of the updated-bookings source, and from the older tickets screen
     * (TicketsActivity).
     */
    fun fetchTickets() {
        showProgressBar.postValue(true)
        upcomingBookingList.addSource(getBookingsUseCase.invoke()) { bookingItemModelList ->
            val (upcoming, archived) = bookingItemModelList.partition {
                it.isUpcomingBooking
            }
            upcomingTicketsData = upcoming
            archivedTicketsData = archived.asReversed()
            // Runs before posting so observers receive the flagged model; only the upcoming list
            // is searched, and the model is changed in place.
            refreshShowUpdateAnimationStatus(upcomingTicketsData)
            // Both snapshots are assigned just above, so the initialization check inside always
            // passes here.
            handleTabNavigation()
            upcomingBookingList.postValue(upcomingTicketsData)
            archivedBookingList.postValue(archivedTicketsData)
            showProgressBar.postValue(false)
        }
    }

    /**
     * Hands the loaded lists to their observers again (nothing before the first load); for the
     * older tickets screen (TicketsActivity), on resume.
     */
    fun updateTicketsList() {
        if (::upcomingTicketsData.isInitialized && ::archivedTicketsData.isInitialized) {
            upcomingBookingList.postValue(upcomingTicketsData)
            archivedBookingList.postValue(archivedTicketsData)
        }
    }

    private fun handleTabNavigation() {
        if (::upcomingTicketsData.isInitialized && ::archivedTicketsData.isInitialized) {
            // Archived [K1], upcoming [K2] and retrievedUUID K1 give true; with upcoming empty the
            // result is false even when K1 is archived.
            val shouldNavigate =
                archivedTicketsData.isNotEmpty() &&
                        upcomingTicketsData.isNotEmpty() && retrievedUUID != null && archivedTicketsData.any { it
                            .bookingCompositeKey == retrievedUUID }
            if (shouldNavigate) {
                navigateToArchiveTab.postValue(true)
            } else {
                // False is posted too, so every delivery produces a navigation event.
                navigateToArchiveTab.postValue(false)
            }
        }
    }

    private fun refreshShowUpdateAnimationStatus(
        newTicketsDataInstance:
        List<BookingItemModel>
    ) {
        // Only the first match is flagged, and nothing here resets the flag.
        newTicketsDataInstance.find { it.bookingCompositeKey == retrievedUUID }?.showUpdateAnimation = true
    }

    /**
     * Builds the direction taken from the composite key, a hyphen, then the fragment type
     * lowercased in the default locale; a type of "Upcoming" ends in "-upcoming".
     */
    private fun getTicketCellProperty(bookingItemModel: BookingItemModel, ticketFragmentType: String): String {
        return BookingUtil.getDirectionFromCompositeKey(bookingItemModel.bookingCompositeKey) +
            "-" + ticketFragmentType.lowercase(Locale.getDefault())
    }

    override fun onCleared() {
        // Disposal stops pending segment results from reaching the tracker after the view model is
        // cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    @SuppressLint("CheckResult")
    fun trackBookingsWithNotificationBadge() {
        // Tracks a SHOWN badge event for each upcoming booking that has an update.
        upcomingTicketsData
            .filter { bookingItemModel -> bookingItemModel.hasUpdate }
            .forEach {
                trackBookingWithNotificationBadge(it, Action.SHOWN)
            }
    }

    @SuppressLint("CheckResult")
    fun trackBookingWithNotificationBadge(bookingItemModel: BookingItemModel, action: Action) {
        // Bookings without an update are ignored, so callers can pass any booking.
        if (!bookingItemModel.hasUpdate) return
        // The segment is fetched by the booking id taken from the composite key; errors are only
        // logged through Timber, and nothing is tracked for them.
        compositeDisposable.add(
            notificationSegmentUseCase
                .getNotificationSegmentModel(BookingUtil
                    .getBookingIdFromCompositeKey(bookingItemModel.bookingCompositeKey))
                .applyIoScheduler()
                .subscribe(
                    {
                        notificationBadgeTracker
                            .trackMyBookingsWithNewUpdatesAvailable(it, action)
                    },
                    {
                        Timber.e("Error while generate companion tracking model %s", it.message)
                    }
                )
        )
    }

    /**
     * Reads the stored count (0 when absent), lowers it by one, writes it back asynchronously with
     * apply and returns the new value; there is no lower bound, so 0 becomes -1.
     */
    fun decreaseNotificationsCount(defaultSharedPreferences: SharedPreferences): Int {
        var updatedNotificationsCount = defaultSharedPreferences.getInt("pref_notification_count_key", 0)

        updatedNotificationsCount--

        defaultSharedPreferences
            .edit()
            .putInt("pref_notification_count_key", updatedNotificationsCount)
            .apply()

        return updatedNotificationsCount
    }

    fun disableTicketLayoutEnterAnimation() {
        showListEnterAnimation.postValue(false)
    }

    /**
     * Only upcoming bookings are searched; an unknown key tracks and posts nothing.
     */
    fun onAddReturnTicketClicked(bookingCompositeKey: String, ticketFragmentType: String) {
        upcomingTicketsData.find {
            it.bookingCompositeKey == bookingCompositeKey
        }?.let {
            bigBrother.track(
                ContentViewEvent(
                    Page.YOUR_BOOKINGS,
                    Action.CLICK,
                    "add-return-button",
                    getTicketCellProperty(it, ticketFragmentType),
                    listOf(SnowplowContextType.BOOKING_INFO_CONTEXT)
                )
            )
            searchDeepLinkQuery.postValue(
                Pair(
                    BookingsUtil.initSearchDeepLinkQuery(it),
                    it.bookingCompositeKey
                )
            )
        }
    }

    fun onAddReturnTicketShown(bookingCompositeKey: String, ticketFragmentType: String) {
        upcomingTicketsData.find {
            it.bookingCompositeKey == bookingCompositeKey
        }?.let {
            bigBrother.track(
                ContentViewEvent(
                    Page.YOUR_BOOKINGS,
                    Action.SHOWN,
                    "add-return-button",
                    getTicketCellProperty(it, ticketFragmentType),
                    listOf(SnowplowContextType.BOOKING_INFO_CONTEXT)
                )
            )
            // A shown button produces two events: the content view and a BookingAddReturnEvent.
            bigBrother.track(BookingAddReturnEvent())
        }
    }

    fun checkForModifiedBookings() {
        try {
            // Does nothing before the first load or when there are no upcoming bookings.
            if (::upcomingTicketsData.isInitialized) {
                if (upcomingTicketsData.size > 0) {
                    viewModelScope.launch {
                        showProgressBar.postValue(true)
                        try {
                            // A failed check is logged and the reload below still runs.
                            bookingRepository.checkBookingsForModifications()
                        } catch (exception: Exception) {
                            logKibanaError(exception.message.toString())
                        }
                        // Runs on Main because MediatorLiveData.addSource must be called on the
                        // main thread.
                        launch(Dispatchers.Main) {
                            val source = getBookingsUseCase.invoke()
                            modifiedBookingsSource?.let { upcomingBookingList.removeSource(it) }
                            modifiedBookingsSource = source
                            // This source posts only the upcoming bookings; the archived list and
                            // both snapshots are left unchanged, and the sources from fetchTickets
                            // keep posting too.
                            upcomingBookingList.addSource(source) { bookingItemModelList ->
                                val newList = bookingItemModelList.filter { bookingItemModel ->
                                    bookingItemModel.isUpcomingBooking
                                }
                                upcomingBookingList.postValue(newList)
                            }
                        }
                        // Keeps the progress bar visible for a fixed 500 ms rather than waiting
                        // for the new source to deliver.
                        delay(500)
                        showProgressBar.postValue(false)
                    }
                }
            }
        } catch (exception: Exception) {
            // Both catches send only the exception message; a null message becomes the text
            // "null".
            logKibanaError(exception.message.toString())
        }
    }

    /**
     * Wraps the message in a my-bookings logger model tagged with the USER_BOOKINGS module and
     * hands it to the logger.
     */
    private fun logKibanaError(message: String) {
        val kibanaBaseLoggerModel: KibanaBaseLoggerModel =
            KibanaMyBookingsLoggerModel(KibanaErrorLoggerModel.MODULE.USER_BOOKINGS)
        kibanaBaseLoggerModel.message = message
        logger.sendLog(kibanaBaseLoggerModel)
    }
}
