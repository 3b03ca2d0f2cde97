/*
 * Shows one booking's journey companion screen: a ticket card, a list of live journey segments,
 * ticket and disclaimer buttons, permission banners and onward recommendations. onCreate first
 * builds the views that do not depend on a booking, then onNewIntent finds the booking in one of
 * three ways: a parcelled ticket in the intent, survey data, or a repository lookup by composite
 * key. Each path ends in updateUI, which creates CompanionViewModel, LiveJourneysViewModel and
 * MTicketsViewModel and observes their LiveData to redraw the list, ticket state and banners.
 * Ticket files come through DownloadService and open in a PDF viewer, the mobile ticket viewer or
 * the browser, while app tickets follow the m-ticket state flow. bookingReservationDto must be set
 * before updateUI runs, so methods that can fire earlier check isInitialized first. The
 * refresh-row timer is started in onResume and stopped in onPause, and the shared disposables are
 * cleared in onDestroy.
 */
package com.ellaro.rosie.companion

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import butterknife.OnClick
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.activity.WebViewActivity
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.base.DrawableTopLeftTextView
import com.ellaro.rosie.bdp.ProgressUpdateCollector
import com.ellaro.rosie.bdp.ui.adapter.JourneyViewAdapter
import com.ellaro.rosie.bdp.ui.adapter.viewholder.RefreshViewHolder
import com.ellaro.rosie.bookings.domain.mapper.BookingItemMapper
import com.ellaro.rosie.companion.advertisement.GetYourGuideDeeplinkBuilder
import com.ellaro.rosie.companion.downloadticket.YourTicketActivity
import com.ellaro.rosie.companion.model.AirportTransferViewObject
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.tracking.AirportTransferTracker
import com.ellaro.rosie.companion.v2.dto.MainStop
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.customview.ticket.TicketView
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.model.util.DatePrinter
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.rebate.DiscountCardsLocalDataSource
import com.ellaro.rosie.rebate.DiscountCardsRepository
import com.ellaro.rosie.recommendations.fragment.OnwardJourneyRecommendationsFragment
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.AppUtil
import com.ellaro.rosie.shared.util.removeCDATATag
import com.ellaro.rosie.shared.util.toHtmlSpanned
import com.ellaro.rosie.srp.TransferSearch
import com.ellaro.rosie.srp.ui.disclaimers.DisclaimerType
import com.ellaro.rosie.srp.ui.disclaimers.SrpDisclaimerFragment
import com.ellaro.rosie.tickets.TicketRules
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tickets.data.model.TicketFileDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.AlreadyDownloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketState
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Released
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity
import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog
import com.ellaro.rosie.tickets.service.DownloadService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.model.CompanionLimitedReceptionModel
import com.ellaro.rosie.tracking.model.ExceptionModel
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import com.ellaro.rosie.tracking.model.TicketModel
import com.ellaro.rosie.tracking.model.TrackingEventsModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.extensions.getContainedTransisionPairs
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.ui.view.ErrorDialog
import com.ellaro.rosie.util.AnalyticsUtil
import com.ellaro.rosie.util.NavigationInfo
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.util.UIUtil
import com.ellaro.rosie.util.makeGenerallySnackbar
import com.ellaro.rosie.util.nonNull
import com.google.android.material.appbar.AppBarLayout
import hirondelle.date4j.BetterDateTime
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Consumer
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadger
import retrofit2.HttpException
import timber.log.Timber

/**
 * The injected fields are lateinit and are read as soon as onCreate's body runs (configService in
 * initLiveChatButtons, for example), so they must be filled before that point. The view-model
 * fields and bookingReservationDto are only set later, once a booking is available.
 */
class CompanionActivity : BaseActivity(), BasicActivityModel {


    //inject
    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var airportTransferCardTracker: AirportTransferTracker

    /**
     * Assigned only in setupViewModel, which runs from updateUI or from onActivityResult. Callers
     * such as sendUserInteractionEvent therefore need a booking to have been loaded first, or they
     * throw UninitializedPropertyAccessException.
     */
    internal lateinit var liveJourneysViewModel: LiveJourneysViewModel

    @Inject
    lateinit var eventsAware: EventsAware

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Same lifecycle as liveJourneysViewModel. onActivityResult creates it on demand when a result
     * comes back before updateUI has run.
     */
    internal lateinit var companionViewModel: CompanionViewModel

    @Inject
    lateinit var surveyManager: SurveyManager

    @Inject
    lateinit var ticketRules: TicketRules

    @Inject
    lateinit var sharedPrefService: SharedPreferencesService

    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    @Inject
    lateinit var defaultSharedPrefrences: SharedPreferences

    @Inject
    lateinit var encryptedSharedPrefrences: EncryptedSharedPreferenceService

    /**
     * Builds and refreshes the GPS/notification banner pager inside bannersContainer each time
     * initPermissions runs.
     */
    @Inject
    lateinit var liveJourneyPermissionsController: LiveJourneyPermissionsController

    @Inject
    lateinit var locationAwareService: LocationAwareService

    @Inject
    lateinit var journeyInformationUseCase: JourneyInformationUseCase
    @Inject
    lateinit var discountCardsRepository: DiscountCardsRepository

    @Inject
    lateinit var ticketsRepository: TicketsRepository


    @Inject
    lateinit var downloadService: DownloadService
    /**
     * Initialised with a geofence PendingIntent in initProgressUpdates. resumeCollector then
     * starts it or only updates its times, and onPause pauses it.
     */
    @Inject
    lateinit var progressUpdateCollector: ProgressUpdateCollector

    @Inject
    lateinit var firebaseConfig: FirebaseConfig

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var passengerRepository: PassengerRepository
    /**
     * Read once when the activity object is constructed. The same value goes to the live journey
     * view model, the tracking models and the mobile ticket viewer.
     */
    private val uuid = UserUUIDHelper.userUUID
    /**
     * Transfer types already reported as shown. onShown checks this list so each type is reported
     * at most once per activity instance.
     */
    private val reportATShown = ArrayList<String>()
    /**
     * Set only when the intent carries a notification segment id. initViewModel checks
     * isInitialized before passing it to the view models.
     */
    internal lateinit var journeyInformationModel: JourneyInformationModel
    /**
     * Holds the ticket download subscriptions started in updateTicketContainerStates and in the
     * m-ticket download methods. onDestroy clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    @Inject
    lateinit var companionService: CompanionService
    /**
     * Rebuilt on each liveJourneyLiveData emission with only the segment items of the list, then
     * passed to initShareEta.
     */
    private lateinit var journeySegmentViewObjects: List<JourneySegmentViewObject>
    private lateinit var journeyViewAdapter: JourneyViewAdapter
    /**
     * Built from notification extras in updateUI; it stays null when the screen was not opened
     * from a notification.
     */
    private var notificationSegmentModel: NotificationSegmentModel? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var searchDeeplinkParser: SearchDeeplinkParser


    @Inject
    lateinit var envURLsService: EnvironmentURLsService
    /**
     * The loaded booking's id. It is used for the banner pager and the live chat link, and stays
     * null until a booking arrives.
     */
    private var bookingUUID: String? = null
    private var arrivalCityName: String? = null
    /**
     * Taken from the TICKET_TYPE extra in buildViewWithIntent (UPCOMING when the extra is absent)
     * and switched to ARCHIVED when the view model reports a cancellation. buildViewWithIntent
     * runs before initViewModel and populateSubElements read it.
     */
    private lateinit var ticketFragmentType: TicketsListFragment.TicketFragmentType
    /**
     * Debounce flag for limitedReceptionSetType. It is true for five seconds after a reception
     * change is applied, and a Timer thread resets it.
     */
    private var justUpdated = false
    @Inject
    lateinit var notificationTestUtil: NotificationTestUtil
    /**
     * The booking on screen. onNewIntent sets it from the parcel, or a repository/survey callback
     * sets it later, which is why later entry points such as onResume and checkLiveJourneyBanners
     * check isInitialized.
     */
    internal lateinit var bookingReservationDto: BookingReservationDto
    /**
     * Read from the JUST_BOOKED extra. It turns on the success header, doubles the toolbar offset
     * above the ticket card and changes what back does.
     */
    private var justBooked = false
    @Inject
    lateinit var locale: Locale
    private lateinit var bookingConfirmation: TextView
    private lateinit var txtSupport: TextView
    private lateinit var mTicketsViewModel: MTicketsViewModel

    @Inject
    lateinit var mTicketsViewModelFactory: MTicketsViewModelFactory
    /**
     * Latch that keeps the ticket ad impression to one event per activity instance.
     */
    private var adCardVisible: Boolean = false
    /**
     * The last m-ticket state the UI was drawn for. handleMTicket's observer redraws only when an
     * emitted ticket's state differs from it.
     */
    private var oldTicketState: MTicketState? = null
    private var timer: Timer? = null
    /**
     * Bit mask of LIMITED_INTERNET (2) and LIMITED_GPS (4). Zero means full reception.
     */
    private var currentState = 0
    /**
     * Latch so the navigation-to-station event is sent once, on the first list that offers
     * navigation.
     */
    private var showNavigationToStationReported = false

    /**
     * Created with the no-argument constructor while the activity is constructed, so it posts to
     * that thread's looper. The runnable reposts itself from updateRefreshButton every
     * TIME_THRESHOLD, and onPause removes it.
     */
    private val refreshButtonUpdatesHandler = Handler()
    private val refreshButtonUpdateRunnable = Runnable { updateRefreshButton() }

    private var disableTransition = false

    /**
     * Connects the airport transfer card in the journey list to the view model and to
     * TransferSearch. onPositiveButtonClick builds a TransferSearch with this listener and records
     * the direction, and TransferSearch later calls onDeeplinkInitialized to launch the search.
     * srpOpener is lateinit, so onDeeplinkInitialized depends on a positive click having happened
     * first.
     */
    private inner class ActionListener : JourneyViewAdapter.AirportTransferActionListener,
        TransferSearch.OnDeeplinkInitializedListener {
        lateinit var srpOpener: TransferSearch
        private lateinit var searchDeeplinkQuery: SearchDeepLinkQuery
        private var direction: String? = null

        /**
         * Failure callback from the transfer card; it shows the not-connected toast.
         */
        override fun onError() {
            showToast()
        }

        /**
         * Reports a transfer card as shown only the first time its transfer type appears.
         */
        override fun onShown(viewObject: AirportTransferViewObject) {
            if (!reportATShown.contains(viewObject.transferType)) {
                liveJourneysViewModel.onAirportTransferShown(viewObject.transferType)
                reportATShown.add(viewObject.transferType)
            }
        }

        /**
         * Launches the search with the passengers from the parsed deep link. The source context is
         * built from the direction stored by the most recent positive click.
         */
        override fun onDeeplinkInitialized(searchDeepLinkObject: SearchDeepLinkObject) {
            srpOpener.launchSearchFromDeeplink(
                this@CompanionActivity,
                searchDeepLinkObject.passengersDto,
                airportTransferCardTracker.getSourceContextString(
                    "bdp",
                    "airport-transfer",
                    "click",
                    airportTransferCardTracker.transformDirection(direction)
                )
            )
        }

        override fun onPositiveButtonClick(viewObject: AirportTransferViewObject) {
            // A missing deep link is replaced with an empty string so Uri.parse always gets a
            // non-null argument.
            searchDeeplinkQuery = SearchDeepLinkQuery.from(Uri.parse(viewObject.deepLink ?: ""))
            srpOpener = TransferSearch(
                searchDeeplinkParser,
                searchDeeplinkQuery,
                this,
                configService,
                viewObject.airportTransferCompositeKey,
                passengerRepository
            )
            // Kept for the later onDeeplinkInitialized callback, which runs after this method has
            // returned.
            direction = viewObject.transferType
            liveJourneysViewModel.onAirportTransferPositiveButtonClick(viewObject.transferType)

        }

        override fun onNegativeButtonClick(viewObject: AirportTransferViewObject) {
            liveJourneysViewModel.onAirportTransferNegationButtonClick(viewObject.transferType)
        }
    }

    private val airportTransferActionListener = ActionListener()
    private var shouldSentJourneyPhase = true

    /**
     * Prefers the ticket reference of the first ticket in the first segment that has any tickets,
     * and falls back to the booking-level reference only when no segment has tickets. Example:
     * segments [no tickets, tickets T1 and T2] give T1's ticketReference, even if that value is
     * null.
     */
    val bookingReference: String?
        get() {
            val journeySegment: JourneySegmentDto? =
                bookingReservationDto.journeySegments.find { it.tickets?.isNotEmpty() == true }

            if (journeySegment?.tickets?.isNotEmpty() == true)
                return journeySegment.tickets?.get(0)?.ticketReference

            return bookingReservationDto.bookingReference
        }

    /**
     * Shows the share-ETA button from two hours before the first segment's departure until the
     * last segment's arrival, with all values as epoch milliseconds. Example: departure 10:00 and
     * arrival 14:00 show it from just after 08:00 until just before 14:00. first() throws
     * NoSuchElementException when no segment is flagged as first or last.
     */
    fun initShareEta(journeySegmentViewObject: List<JourneySegmentViewObject>) {
        val timeNow = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
        val departureTime =
            journeySegmentViewObject.first { viewObject -> viewObject.isFirstSegment }.departureTime_2
        val lastSegment =
            journeySegmentViewObject.first { viewObject -> viewObject.isLastSegment }
        val arrivalTime = lastSegment.arrivalTime_2

        // Share ETA is offered from two hours before departure until arrival
        if (timeNow > departureTime - TimeUnit.HOURS.toMillis(2) && timeNow < arrivalTime) {
            findViewById<TextView>(R.id.shareEta).visibility = View.VISIBLE
            // The listener is set again on every list update, so it always uses the newest last
            // segment.
            findViewById<TextView>(R.id.shareEta).setSafeOnClickListener {
                shareEtaClickListener(this, lastSegment)(it)
            }

            // The "shown" event is sent once per activity instance, with the page_source extra or
            // an empty string when there are no extras.
            if (!shareEtaShownReported) {
                shareEtaShownReported = true
                val bundle: Bundle? = intent.extras
                var pageSource = ""
                if (bundle != null) {
                    pageSource = bundle.getString("page_source", "") ?: ""
                }
                liveJourneysViewModel.onShareEtaInit(pageSource)
            }
        } else {
            findViewById<TextView>(R.id.shareEta).visibility = View.GONE
        }
    }

    private var shareEtaShownReported = false

    /**
     * Toggles the full-screen loading view used by the repository load and the m-ticket downloads.
     */
    fun enableProgress(enable: Boolean) {
        findViewById<View>(R.id.companionLoading).visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * The layout, toolbar, live chat buttons and journey adapter must exist before onNewIntent,
     * because updateUI uses txtSupport, bookingConfirmation and journeyViewAdapter. recreated is
     * true when restoring from saved state, which keeps logOpenFromNotification from counting the
     * notification open a second time.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWrapped(R.layout.activity_companion)
        initActivityFlags()
        initToolBar()
        initSoftKeyboardSpace(findViewById(R.id.softKeysSpace))
        initLiveChatButtons()
        initJourneyView()
        onNewIntent(intent, recreated = savedInstanceState != null)
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent for the geofence
     * receiver and replaces its extras with the current booking's composite key on each call.
     */
    fun initProgressUpdates() {
        val geofenceReceiverIntent = Intent(this, GeofenceBroadcastReceiver::class.java).apply {
            putExtra("intent_extra_booking_composite_id", bookingReservationDto.bookingCompositeKey)
        }

        progressUpdateCollector.init(PendingIntent.getBroadcast(this, 0, geofenceReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT))
    }

    /**
     * Lets the window draw under the status and navigation bars. That is why initToolBar pads the
     * toolbar and header by the status bar height.
     */
    fun initActivityFlags() {
        window.setFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS, LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.setFlags(
            LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        removeLightStatusBar(window.decorView)
    }

    /**
     * Both the toolbar navigation icon and the back image route to onBackPressed, so the
     * just-booked redirect applies to them.
     */
    fun initToolBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.tripsText).text = getString(R.string.ticket_my_trip)
        findViewById<Toolbar>(R.id.toolbar).apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setPadding(0, UIUtil.getStatusBarHeight(this@CompanionActivity.resources), 0, 0)
        }

        findViewById<TextView>(R.id.ticket_you_are_going).apply {
            setPadding(0, UIUtil.getStatusBarHeight(this@CompanionActivity.resources), 0, 0)
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        findViewById<ImageView>(R.id.back).setSafeOnClickListener { onBackPressed() }
    }

    /**
     * Builds the share message in this order: header, a line for the travel mode (flight, bus,
     * otherwise train), an optional platform line, the arrival time, an optional delay line, and a
     * sign-off with or without the capitalised first name. The delay line appears only when the
     * segment is not on time and the delayed time differs from the scheduled one. Example: a bus
     * with no platform, on time, and no profile name gives header, bus line, arrival line and the
     * nameless sign-off. The caller's lambda receives subject and body and decides how to send
     * them.
     */
    fun onShareEtaClick(lastSegment: JourneySegmentViewObject, message: (subject: String, body: String) -> Unit) {

        val body = getString(R.string.share_eta_email_body_header) + "\n\n" +
            when (lastSegment.travelMode) {
                TransportMode.flight -> getString(R.string.share_eta_email_body_flight, lastSegment.arrivalStation)
                TransportMode.bus -> getString(R.string.share_eta_email_body_bus, lastSegment.arrivalStation)
                else -> getString(R.string.share_eta_email_body_train, lastSegment.arrivalStation)
            } +
            "\n" +
            (
                if (lastSegment.departurePlatformInfo.isNullOrEmpty()) ""
                else getString(R.string.share_eta_email_body_platform, lastSegment.departurePlatformInfo) + "\n"
                ) +
            getString(R.string.share_eta_email_body_arrival_time, lastSegment.arrivalTime.convertToTimeFormat(this)) + "\n\n" +
            (
                if (!lastSegment.isOnTime && lastSegment.delayedArrivalTime != lastSegment.arrivalTime)
                    getString(R.string.share_eta_email_body_delayed, lastSegment.delayedArrivalTime?.let { it.convertToTimeFormat(this) } ?: "") + "\n\n"
                else ""
                ) +
            if (encryptedSharedPrefrences.userProfile?.firstName.isNullOrEmpty())
                getString(R.string.share_eta_email_body_from_without_name)
            else
                getString(R.string.share_eta_email_body_from_with_name, encryptedSharedPrefrences.userProfile?.firstName?.capitalize())

        // Swap the text placeholders in the message for their emoji
        message(
            getString(R.string.share_eta_email_subject),
            body.replace(":station:", "\uD83D\uDE89")
                .replace(":train2:", "\uD83D\uDE86")
                .replace(":bus:", "\uD83D\uDE8C")
                .replace(":airplane:", "\u2708")
                .replace(":warning:", "\u26A0")
                .replace(":clock3:", "\uD83D\uDD52")
                .replace(":heart:", "\u2764")
        )
    }

    /**
     * Creates the booking confirmation and support buttons in code, hidden, and appends them to
     * the bottom button row. This must run before initListeners and populateSubElements, which use
     * these lateinit views.
     */
    fun initLiveChatButtons() {
        bookingConfirmation = getLiveChatButton(icon = R.drawable.ic_info_filled, titleId = R.string.booking_confirmation)
        txtSupport = getLiveChatButton(icon = R.drawable.ic_passenger_deep_blue, titleId = R.string.my_bookings_link_customer_service)

        setupLiveChatAndTicketButtons()
        disableTransition = configService.getNewTicketExperiment()
    }

    /**
     * Runs on every updateUI, so each booking load replaces the click listeners. In dev mode,
     * tapping the ticket card creates test notifications for this booking.
     */
    fun initListeners() {
        findViewById<TextView>(R.id.txtManageBooking).setSafeOnClickListener { onManageBookingClicked() }

        txtSupport.setSafeOnClickListener { onSupportClicked() }

        findViewById<Button>(R.id.adButton).setSafeOnClickListener { onAdButtonClicked() }

        bookingConfirmation.setSafeOnClickListener {
            onOpenTicketClick(TicketType.VOUCHER)
        }

        // ELLARO_APP tickets get no open-file listener here, so that button does nothing for them.
        if (bookingReservationDto.ticketType != TicketType.ELLARO_APP) {
            findViewById<TextView>(R.id.open_pdf_button).setSafeOnClickListener {
                sendUserInteractionEvent("open-ticket")
                onOpenTicketClick(bookingReservationDto.ticketType)
            }
        }

        if (firebaseConfig.isDevModeOn) {
            findViewById<TicketView>(R.id.ticketView).setSafeOnClickListener {
                Toast.makeText(this, "Creating notifications", Toast.LENGTH_SHORT)
                    .show()
                notificationTestUtil.createTestNotification(bookingReservationDto)
            }
        }
    }

    /**
     * Looks up the requested file type first, then PRINT, then MOBILE. Example: asking for VOUCHER
     * on a booking with only a PRINT file opens the print file. If none of the three exists,
     * nothing happens. A failed download opens YourTicketActivity for the same file.
     */
    fun onOpenTicketClick(ticketType: TicketType) {
        // Fall back to the print ticket, then to the mobile ticket
        var ticketFile = bookingReservationDto.getTicketFileByType(ticketType.name) ?: bookingReservationDto.getTicketFileByType(TicketType.PRINT.name)
        ?: bookingReservationDto.getTicketFileByType(TicketType.MOBILE.name)
        ticketFile?.let {
            downloadService.fetchFile(it, bookingReservationDto.bookingId, bookingReservationDto.email).subscribe(
                {
                    // Inside the success callback, it is the downloaded File. decodeFile returns
                    // null for content that is not an image, such as a PDF, which sends that file
                    // to the PDF branch.
                    val bitmap = BitmapFactory.decodeFile(it.path)
                    val fileType = ticketFile.fileType

                    if (bitmap != null && fileType?.contains(TicketType.MOBILE.name) == true) {
                        openMotFile(it)
                    } else {
                        // The authority is the package name plus the tickets PdfContentProvider
                        // suffix, and the path is only the cached file name. getFileUrl supplies
                        // the web address used when no PDF app is installed.
                        val fileContentURI = "content://" + packageName + ".tickets.PdfContentProvider/" + it.name
                        openPDFFile(fileContentURI, getFileUrl(bookingReservationDto.bookingId, fileType ?: "", ticketFile.fileURL ?: ""))
                    }
                },
                {
                    YourTicketActivity.open(this, bookingReservationDto.bookingId, bookingReservationDto.email, ticketFile, 293)
                }
            )
        }
    }


    /**
     * PRINT and VOUCHER types, compared without regard to case, resolve to the reservation URL
     * followed by fileURL. Every other type, including an empty one, resolves to the booking API's
     * mobile-tickets path for the booking. Example: "print" gives reservationURL + fileURL.
     */
    @SuppressWarnings("kotlin:S3776")
    fun getFileUrl(bookingId: String, fileType: String, fileURL: String): String {

        return if (TicketType.PRINT.name.equals(fileType, true) ||
            TicketType.VOUCHER.name.equals(fileType, true)
        ) {
            "${envURLsService.getEnv().reservationURL}$fileURL"
        } else {
            envURLsService.getEnv().bookingApiURL + "v1/booking-transaction/" + bookingId + "/mobile-tickets"
        }
    }

    /**
     * The light status bar flag exists from API 23. Only that one bit is cleared, the other
     * systemUiVisibility bits are kept, and a null view is ignored.
     */
    fun removeLightStatusBar(view: View?) {
        // Clearing the light status bar flag so the status bar icons are drawn light again
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (view != null) {
                var flags = view.systemUiVisibility
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

                view.systemUiVisibility = flags
            }
        }
    }

    fun showToast() {
        Toast.makeText(
            this,
            R.string.connectivity_type_display_name_not_connected,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The adapter starts with an empty list and is filled by the liveJourneyLiveData observer. The
     * toggle lambda reads liveJourneysViewModel only when it is invoked, so building the adapter
     * before setupViewModel does not touch the unset property.
     */
    fun initJourneyView() {
        val journeyRecyclerView = findViewById<RecyclerView>(R.id.journeyRecyclerView)
        journeyRecyclerView.layoutManager = LinearLayoutManager(this)

        journeyViewAdapter = JourneyViewAdapter(
            emptyList(),
            { liveJourneysViewModel.notificationToggleClicked() },
            airportTransferActionListener,
            navigationClicked()
        )

        journeyRecyclerView.adapter = journeyViewAdapter
    }

    /**
     * The adapter passes the stop, a direction, three unused strings and the segment id. The
     * Google Maps app is tried first, then any viewer for the geo URI. If neither exists,
     * ActivityNotFoundException is only logged.
     */
    fun navigationClicked(): ((MainStop, String, String?, String?, String?, String?) -> Unit) {
        return { mainStop: MainStop, direction, _, _, _, segmentId ->
            sendUserInteractionEvent("journey-details|stop-navigation", direction, segmentId)
            val gmmIntentUri = buildMapIntentUri(mainStop)

            val mapIntent = buildGoogleMapsIntent(gmmIntentUri)
            if (hasAppFor(mapIntent)) {
                startActivity(mapIntent)
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Uses the coordinates as both the map point and the query so a marker is shown. Example: lat
     * 52.52 and lon 13.40 give geo:52.52,13.40?q=52.52,13.40.
     */
    fun buildMapIntentUri(mainStop: MainStop): Uri {
        val latStr = mainStop.coordinates?.lat
        val lonStr = mainStop.coordinates?.lon

        return Uri.parse("geo:$latStr,$lonStr?q=$latStr,$lonStr")
    }

    /**
     * Pins the intent to the Google Maps package. navigationClicked checks with hasAppFor before
     * starting it.
     */
    fun buildGoogleMapsIntent(gmmIntentUri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            setPackage("com.google.android.apps.maps")
        }
    }

    /**
     * Entry point when an already running instance receives a new intent; that is never a restore,
     * so recreated is false.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onNewIntent(intent, false)
    }

    /**
     * setIntent makes later intent reads (page_source, the notification extra) see the newest
     * intent. The booking comes from the parcelled ticket, from survey data, or from the
     * repository by composite key, with an empty key when that extra is missing. arrivalCityName
     * is overwritten later by initBookingHeader for just-booked trips.
     */
    fun onNewIntent(intent: Intent, recreated: Boolean) {
        setIntent(intent)
        arrivalCityName = if (intent.hasExtra("arrival_city_name")) {
            intent.getStringExtra("arrival_city_name")
        } else {
            ""
        }

        if (intent.hasExtra("ticket")) {
            bookingReservationDto = intent.getParcelableExtra("ticket")!!
            bookingUUID = bookingReservationDto.bookingId
            updateUI(intent, recreated)
        } else if (surveyManager.hasSurveyDataWithBookingInfo(intent)) {
            loadBookingDetailsAndLaunchSurvey(surveyManager.getSurveyData(intent), recreated)
        } else {
            loadBookingDetails(intent.getStringExtra("intent_extra_booking_composite_id") ?: "", recreated)
        }
    }




    /**
     * Driven by the ticketType LiveData. Each branch sets the open button, the disclaimer style
     * and what tapping the disclaimer opens, and the voucher divider copies the voucher item's
     * visibility. The archived block runs after the when, so for past bookings its non-clickable
     * disclaimer replaces whatever the branch set.
     */
    fun initTicketFileRepresentationView(ticketType: TicketType) {
        when (ticketType) {
            TicketType.MOBILE -> {
                findViewById<TextView>(R.id.open_pdf_button).visibility = View.VISIBLE
                findViewById<View>(R.id.voucherNumberDivider).visibility =
                    findViewById<TextView>(R.id.voucherNumberItem).visibility

                showTicketDisclaimer(
                    resources.getText(R.string.my_bookings_companion_mobile_ticket),
                    R.drawable.ic_qr_code_green,
                    R.drawable.ic_info_green_small,
                    R.color.green_palette_disclaimer,
                    R.drawable.disclaimer_green_bg
                )

                findViewById<DrawableTopLeftTextView>(R.id.txt_attention).setSafeOnClickListener {
                    SrpDisclaimerFragment.newInstance(DisclaimerType.MOBILE_COMPANION).show(
                        supportFragmentManager,
                        SrpDisclaimerFragment::class.java.simpleName
                    )
                }
            }
            // Voucher bookings show the copyable booking code instead of a file button. Tapping
            // the disclaimer opens the voucher sheet with the current reference.
            TicketType.VOUCHER -> {
                initVoucherView()
                showTicketBookingCode(bookingReference)

                findViewById<TextView>(R.id.open_pdf_button).visibility = View.GONE
                showTicketDisclaimer(
                    resources.getText(R.string.my_bookings_upcoming_voucher_info),
                    R.drawable.ic_ticket_orange,
                    R.drawable.ic_info_orange_small,
                    disclaimerBackgroundResource = R.drawable.disclaimer_orange_bg
                )

                findViewById<DrawableTopLeftTextView>(R.id.txt_attention).setSafeOnClickListener {
                    VoucherBottomSheet.newInstance(bookingReference).show(
                        supportFragmentManager,
                        VoucherBottomSheet::class.java.simpleName
                    )
                }
            }
            // An end icon of 0 leaves that drawable slot empty. No disclaimer tap action is set
            // for print tickets.
            TicketType.PRINT -> {
                findViewById<TextView>(R.id.open_pdf_button).visibility = View.VISIBLE
                findViewById<View>(R.id.voucherNumberDivider).visibility =
                    findViewById<TextView>(R.id.voucherNumberItem).visibility

                findViewById<TextView>(R.id.open_pdf_button).setText(R.string.my_bookings_eticket_print_required_pdf_button)
                showTicketDisclaimer(
                    resources.getText(R.string.my_bookings_companion_print_ticket),
                    R.drawable.ic_ticket_orange,
                    0,
                    disclaimerBackgroundResource = R.drawable.disclaimer_orange_bg
                )
            }
            // Only the booking code is shown here; the button and disclaimer for app tickets come
            // from handleMTicket and updateUIWithMticketState.
            TicketType.ELLARO_APP -> {
                // For EllaRo ticket
                initVoucherView()
                showTicketBookingCode(bookingReference)
            }
            // Flight bookings hide the file button and show the carrier in the disclaimer. Tapping
            // it opens AirOnsiteBottomSheet with the carrier text and the booking reference.
            TicketType.AIR_TICKET -> {
                initVoucherView()
                showTicketBookingCode(bookingReference)
                findViewById<TextView>(R.id.open_pdf_button).visibility = View.GONE

                val text = getString(
                    R.string.my_bookings_flight_tickets,
                    bookingReservationDto.carrierName
                )
                showTicketDisclaimer(
                    text,
                    R.drawable.ic_icon_email,
                    R.drawable.ic_info_blue_small,
                    R.color.deep_blue_palette_strong,
                    R.drawable.disclaimer_bg
                )

                val titleOnSite = getString(
                    R.string.my_bookings_flight_tickets,
                    bookingReservationDto.carrierName
                )
                findViewById<DrawableTopLeftTextView>(R.id.txt_attention).setSafeOnClickListener {
                    AirOnsiteBottomSheet.newInstance(
                        titleOnSite,
                        text,
                        bookingReference
                    ).show(supportFragmentManager, AirOnsiteBottomSheet::class.java.simpleName)
                }
            }
            else -> {
                // do nothing for now
            }
        }

        // we need to show past info disclaimer
        if (ticketFragmentType == TicketsListFragment.TicketFragmentType.ARCHIVED) {
            showTicketDisclaimer(
                resources.getText(R.string.my_bookings_past_info),
                R.drawable.ic_info_filled_orange,
                0,
                disclaimerBackgroundResource = R.drawable.disclaimer_orange_bg,
                isClickable = false
            )
        }
    }


    /**
     * The progress view appears on subscribe and hides on success or error. On success the booking
     * is stored, the UI is built, a screen event is sent, the progress collector is started, and
     * successCallback runs last. An error is only logged, so the screen stays without a booking
     * and the isInitialized checks elsewhere skip their work.
     */
    fun loadBookingDetails(
        bookingCompositeKey: String,
        recreated: Boolean,
        successCallback: () -> (Unit) = {}
    ) {
        ticketsRepository.getTicketWithBookingCompositeKey(bookingCompositeKey)
            .applyIoScheduler()
            .doOnSuccess { bookingReservation ->

                bookingUUID = bookingReservation.bookingId
                bookingReservationDto = bookingReservation

                enableProgress(false)

                updateUI(intent, recreated)

                liveJourneysViewModel.sendScreenEvent(justBooked)

                resumeCollector()

                successCallback()
            }
            .doOnError {
                enableProgress(false)
                Timber.e(it)
            }
            .doOnSubscribe {
                enableProgress(true)
            }
            .subscribe()
    }

    /**
     * With no m-tickets on the booking, it tries an automatic download. Otherwise, any Released
     * ticket in the view model's map takes priority and shows the red not-downloaded state with a
     * download button, whatever state the observed ticket has. Without one, the observed ticket's
     * state picks the UI: another device, downloaded on this device, or any other state.
     */
    fun updateUIWithMticketState(mticket: MTicketDto) {
        if (bookingReservationDto.mTickets.isNullOrEmpty()) {
            tryToAutoDownloadMTicket()
        } else {
            bookingConfirmation.visibility = View.GONE

            // M-tickets that are released but not yet downloaded to this device
            val releasedMTickets = mTicketsViewModel.mTickets.values.filter {
                it.value?.state is Released
            }

            if (releasedMTickets.isNotEmpty()) {
                Timber.d("updateUIWithMticketState: catch it")

                findViewById<TextView>(R.id.open_pdf_button).text = resources.getText(R.string.my_bookings_mticket_download_button)
                showTicketDisclaimer(
                    disclaimerText = resources.getText(R.string.my_bookings_mticket_not_downloaded_error),
                    disclaimerStartIcon = R.drawable.ic_qr_code_red,
                    disclaimerTextColor = R.color.red_palette_error,
                    disclaimerBackgroundResource = R.drawable.disclaimer_red_bg
                )

                findViewById<TextView>(R.id.open_pdf_button).setSafeOnClickListener {
                    sendUserInteractionEvent("download-ticket")
                    findViewById<View>(R.id.companionLoading).visibility = View.VISIBLE
                    manuallyDownloadMTicket()
                }

                sendTicketStatusEvent("not-downloaded")
            } else {
                // AlreadyDownloaded means another device holds the ticket, so a retry download is
                // offered. Downloaded leads to the activation viewer. Other states open the viewer
                // directly, and also hide the buttons when the booking is cancelled.
                when (mticket.state) {
                    is AlreadyDownloaded -> {
                        findViewById<TextView>(R.id.open_pdf_button).text = resources.getText(R.string.my_bookings_mticket_download_button)
                        showTicketDisclaimer(
                            disclaimerText = resources.getText(R.string.my_bookings_mticket_already_downloaded_error),
                            disclaimerStartIcon = R.drawable.ic_qr_code_red,
                            disclaimerTextColor = R.color.red_palette_error,
                            disclaimerBackgroundResource = R.drawable.disclaimer_red_bg
                        )

                        findViewById<TextView>(R.id.open_pdf_button).setSafeOnClickListener {
                            findViewById<View>(R.id.companionLoading).visibility = View.VISIBLE
                            manuallyDownloadMTicket()
                        }

                        sendTicketStatusEvent("other-device-downloaded")
                    }
                    is Downloaded -> {
                        showTicketDisclaimer(
                            resources.getText(R.string.my_bookings_mticket_downloaded_info),
                            R.drawable.ic_qr_code_orange
                        )
                        findViewById<TextView>(R.id.open_pdf_button).text = resources.getText(R.string.mTicket_activate_button)

                        findViewById<TextView>(R.id.open_pdf_button).setSafeOnClickListener {
                            sendUserInteractionEvent("activate-ticket")
                            MTicketViewerActivity.open(bookingReservationDto.bookingCompositeKey, this, ticketFragmentType)
                        }

                        sendTicketStatusEvent("downloaded")
                    }
                    else -> {
                        if (bookingReservationDto.isCancelled()) {
                            findViewById<TextView>(R.id.open_pdf_button).visibility = View.GONE
                            findViewById<TextView>(R.id.txtManageBooking).visibility = View.GONE
                            findViewById<View>(R.id.divider).visibility = View.GONE
                        }

                        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).text = ""
                        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).visibility = View.GONE

                        findViewById<TextView>(R.id.open_pdf_button).text =
                            resources.getText(R.string.companion_flight_section_header)
                                .toString().lowercase().capitalize()
                        findViewById<TextView>(R.id.open_pdf_button).setSafeOnClickListener {
                            sendUserInteractionEvent("open-ticket")
                            MTicketViewerActivity.open(bookingReservationDto.bookingCompositeKey, this, ticketFragmentType)
                        }
                    }
                }

                findViewById<View>(R.id.voucherNumberDivider).visibility = findViewById<TextView>(R.id.voucherNumberItem).visibility
            }
        }
    }

    /**
     * Every caller shares the single txt_attention view, so each call overwrites the previous
     * text, icons, colour, background and clickability. An icon of 0 means no drawable on that
     * side. The colour is a resource id resolved through ContextCompat.
     */
    fun showTicketDisclaimer(
        disclaimerText: CharSequence,
        disclaimerStartIcon: Int,
        disclaimerEndIcon: Int = 0,
        disclaimerTextColor: Int = R.color.orange_palette_strong,
        disclaimerBackgroundResource: Int = R.drawable.disclaimer_orange_bg,
        isClickable: Boolean = true
    ) {
        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).visibility = View.VISIBLE
        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).text = disclaimerText
        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).setCompoundDrawablesRelativeWithIntrinsicBounds(disclaimerStartIcon, 0, disclaimerEndIcon, 0)
        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).setTextColor(ContextCompat.getColor(this, disclaimerTextColor))
        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).setBackgroundResource(disclaimerBackgroundResource)
        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).isClickable = isClickable
    }

    /**
     * A tap copies the reference from bookingReference at tap time, shows a toast and tracks
     * copy-pnr.
     */
    fun initVoucherView() {
        findViewById<TextView>(R.id.voucherNumberItem).visibility = View.VISIBLE
        findViewById<TextView>(R.id.voucherNumberItem).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ticket_blue, 0, R.drawable.ic_copy, 0)
        findViewById<TextView>(R.id.voucherNumberItem).setSafeOnClickListener {
            AppUtil.copyToClipboard(this, "Voucher booking Reference", bookingReference)
            Toast.makeText(this, getString(R.string.info_toast_copied_title), Toast.LENGTH_LONG)
                .show()
            sendUserInteractionEvent("copy-pnr")
        }
    }

    /**
     * The label string is formatted with an empty argument and set in bold, then the reference is
     * appended after it, and the whole text is parsed as HTML.
     */
    fun showTicketBookingCode(bookingReference: String?) {
        findViewById<TextView>(R.id.voucherNumberItem).visibility = View.VISIBLE

        val orderString =
            resources.getString(R.string.companion_notification_voucher_summery, "")
        findViewById<TextView>(R.id.voucherNumberItem).text =
            toHtmlSpanned("<b>" + orderString + "</b>" + bookingReference)
    }

    /**
     * Change animations are switched off so live updates redraw rows without flashing.
     * buildViewWithIntent must come before initViewModel because it sets justBooked and
     * ticketFragmentType, and setupViewModel must come before anything that reads the view models.
     * The whole sequence runs again on every new intent or reload.
     */
    fun updateUI(
        intent: Intent,
        recreated: Boolean,
    ) {
        val recyclerView =
            findViewById<RecyclerView>(R.id.journeyRecyclerView)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // A journey information model is built only when the intent is a notification open, that
        // is, when a segment id extra is present.
        if (getCompanionSegmentFromNotification(intent) != null) {
            journeyInformationModel = getCompanionModel()
            notificationSegmentModel = getCompanionSegmentFromNotification(intent)
        }
        buildViewWithIntent(intent)
        setupViewModel()
        initViewModel()
        populateSubElements()
        updateTicketContainerStates()
        initListeners()
        logOpenFromNotification(recreated)
        liveJourneysViewModel.onJourneyDetailsUIUpdated(
            intent.extras?.getString("page_source", "")
                ?: "",
        )
        initProgressUpdates()
    }

    /**
     * Removing the extra keeps a later updateUI on the same intent from counting the same
     * notification open twice. Restores are skipped through recreated.
     */
    fun logOpenFromNotification(recreated: Boolean) {
        if (intent.hasExtra("intent_extra_from_notification") &&
            !recreated
        ) {
            intent.removeExtra("intent_extra_from_notification")
            sendUserInteractionEvent("companion|default")
            updateNotificationCount()
        }
    }

    /**
     * Sets the flags that later steps read, binds the ticket card, and places it below the
     * toolbar. It also wires the scroll and app bar listeners, the ad view, the overnight row, and
     * the ID and discount-card notices.
     */
    fun buildViewWithIntent(intent: Intent) {
        val scrollView = findViewById<NestedScrollView>(R.id.nestedTicketsView)
        scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            scrollChanged()
        }
        justBooked = intent.getBooleanExtra("JUST_BOOKED", false)
        ticketFragmentType =
            if (intent.hasExtra("TICKET_TYPE")) {
                intent.getSerializableExtra("TICKET_TYPE") as TicketsListFragment.TicketFragmentType
            } else {
                TicketsListFragment.TicketFragmentType.UPCOMING
            }
        findViewById<TicketView>(R.id.ticketView).bind(BookingItemMapper(bookingReservationDto)!!)
        if (justBooked) {
            initBookingHeader()
        }
        // if just booked then height of toolbar is 2 * default height.
        val offset = if (justBooked) 2 else 1
        val statusBarHeight = UIUtil.getStatusBarHeight(resources)
        val ticketViewOffset =
            offset * resources.getDimensionPixelSize(R.dimen.mtrl_toolbar_default_height) + statusBarHeight
        findViewById<TicketView>(R.id.ticketView).setPaddingRelative(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.default_space_12),
        )
        val params: ViewGroup.MarginLayoutParams =
            findViewById<TicketView>(R.id.ticketView).layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.default_space_16),
            ticketViewOffset,
            resources.getDimensionPixelSize(R.dimen.default_space_16),
            resources.getDimensionPixelSize(R.dimen.default_space_12),
        )
        // Offsets between -20 and 0 count as resting at the top. Below that, factor is the offset
        // divided by the most negative offset possible. Example: a 600 px card, a 168 px toolbar
        // and a 72 px status bar give a minimum of -504, so an offset of -252 gives factor 0.5 and
        // card alpha 0.5. Past factor 0.8 the card is hidden.
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                // offset from 0(top) to - ticket view height(bottom)
                // if scrolled to top, verticalOffset will be ~ 0
                if (verticalOffset < -20) {
                    val minOffset: Int =
                        (
                            (findViewById<TicketView>(R.id.ticketView).height - resources.getDimensionPixelSize(R.dimen.mtrl_toolbar_default_height)) *
                                -1
                        ) -
                            UIUtil.getStatusBarHeight(
                                resources,
                            )
                    Timber.d("offset changed $verticalOffset max is $minOffset")
                    val factor = verticalOffset / minOffset.toFloat()
                    if (factor > 0.8f) {
                        if (justBooked) {
                            findViewById<TextView>(R.id.ticket_you_are_going).setAlpha(0f)
                            findViewById<TextView>(R.id.tripsText).setAlpha(1f)
                        }
                        findViewById<TicketView>(R.id.ticketView).alpha = 0f
                    } else {
                        if (justBooked) {
                            findViewById<TextView>(R.id.tripsText).setAlpha(factor)
                            findViewById<TextView>(R.id.ticket_you_are_going).setAlpha(1 - factor)
                        }
                        findViewById<TicketView>(R.id.ticketView).alpha = 1 - factor
                    }
                } else {
                    if (justBooked) {
                        findViewById<TextView>(R.id.ticket_you_are_going).setAlpha(1f)
                        findViewById<TextView>(R.id.tripsText).setAlpha(0f)
                    }
                    findViewById<TicketView>(R.id.ticketView).alpha = 1f
                }
            },
        )
        // The ticket ad is built only for languages listed in remote config; otherwise its view is
        // hidden.
        if (shouldShowGetYourGuide()) {
            findViewById<GetYourGuideTicketAdView>(R.id.gygTicketAdView).build(bookingReservationDto)
        } else {
            findViewById<GetYourGuideTicketAdView>(R.id.gygTicketAdView).visibility = View.GONE
        }
        // The overnight row appears only when the arrival falls on a different day from the
        // departure.
        if (bookingReservationDto.hasDaysDiff) {
            findViewById<LinearLayout>(R.id.overnight).visibility = View.VISIBLE
            findViewById<TextView>(R.id.arrivalDate).text =
                DatePrinter.prettyPrintDate(bookingReservationDto.arrivalDate)
        }
        val confirmation = resources.getString(R.string.booking_confirmation)
        bookingConfirmation.text = confirmation.capitalize()
        toggleValidIdView()
        toggleBonusCardView()
        // populateSubElements later sets the confirmation button visible for non-app tickets. Its
        // isFileListEmpty check then hides it again here, because isFileListEmpty is true whenever
        // hasSupportedTickets is false.
        if (!bookingReservationDto.hasSupportedTickets()) {
            bookingConfirmation.visibility = View.GONE
            findViewById<View>(R.id.divider).visibility = View.GONE
        }
    }

    /**
     * Builds the journey information model from the booking and the user UUID context from
     * AnalyticsUtil.
     */
    fun getCompanionModel() =
        journeyInformationUseCase.getJourneyInformationModel(
            bookingReservationDto,
            analyticsUtil.getUserUUIDContext(),
        )

    /**
     * Notification extras arrive as strings. Numbers go through toInt, which throws
     * NumberFormatException on non-numeric text. Flags go through toBoolean, which is true only
     * for "true" in any case: "TRUE" gives true, "yes" gives false. Without the segment id key the
     * result is null and no other extra is read.
     */
    fun getCompanionSegmentFromNotification(intent: Intent): NotificationSegmentModel? {
        var notificationSegmentModel: NotificationSegmentModel? = null
        if (intent.extras?.containsKey("intent_extra_segment_id") == true) {
            notificationSegmentModel = NotificationSegmentModel()
            notificationSegmentModel.segmentId = intent.getStringExtra(
                "intent_extra_segment_id",
            )
            notificationSegmentModel.instanceId =
                encryptedSharedPrefrences.getUniqueKey()
            val delayDeparture: String? = intent.getStringExtra(
                "intent_extra_delay_departure",
            )
            if (delayDeparture != null && delayDeparture.isNotEmpty()) {
                notificationSegmentModel.delayDepartureMinutes =
                    delayDeparture.toInt()
            }
            val delayArrival: String? = intent.getStringExtra(
                "intent_extra_delay_arrival",
            )
            if (delayArrival != null && delayArrival.isNotEmpty()) {
                notificationSegmentModel.delayArrivalMinutes = delayArrival.toInt()
            }
            val notificationSequence: String? =
                intent.getStringExtra("intent_extra_notification_sequence")
            if (notificationSequence != null && notificationSequence.isNotEmpty()) {
                notificationSegmentModel.notificationSequence = notificationSequence.toInt()
            }
            val isPlatformAddedString =
                intent.getStringExtra("intent_extra_platform_added")
            val isPlatformAdded =
                if (Strings.isNullOrEmpty(isPlatformAddedString)) {
                    false
                } else {
                    isPlatformAddedString!!.toBoolean()
                }
            notificationSegmentModel.isPlatformAdded = isPlatformAdded
            val isCancelledString =
                intent.getStringExtra("intent_extra_is_cancelled")
            val isCancelled =
                if (Strings.isNullOrEmpty(isCancelledString)) {
                    false
                } else {
                    isCancelledString!!.toBoolean()
                }
            notificationSegmentModel.isCancelled = isCancelled

            val trackingTitle =
                intent.getStringExtra("intent_extra_tracking_title")
            if (trackingTitle != null && trackingTitle.isNotEmpty()) {
                notificationSegmentModel.trackingTitle = trackingTitle
            }
        }
        return notificationSegmentModel
    }

    /**
     * The providers are scoped to this activity, so repeated calls return the same view model
     * instances. The live journey and companion models share the injected factory; the m-ticket
     * model has its own.
     */
    fun setupViewModel() {
        companionViewModel =
            ViewModelProvider(this, viewModelFactory)[CompanionViewModel::class.java]
        liveJourneysViewModel =
            ViewModelProvider(this, viewModelFactory)[LiveJourneysViewModel::class.java]
        mTicketsViewModel =
            ViewModelProvider(this, mTicketsViewModelFactory)[MTicketsViewModel::class.java]
    }

    /**
     * Fetches the tracked segment from the repository. SurveyLaunchConsumer receives the result
     * together with the survey data and the recreated flag.
     */
    fun loadBookingDetailsAndLaunchSurvey(
        surveyData: SurveyManager.Companion.SurveyData,
        recreated: Boolean,
    ) {
        // providing booking details from backend for tracked segment
        ticketsRepository
            .getSegment(surveyData.segmentId!!)
            .applyIoScheduler()
            .subscribe(SurveyLaunchConsumer(this, recreated, surveyData))
    }


    /**
     * The journey information model is passed on only when it was built from a notification. The
     * observers registered here drive the ticket view, cancellation, the list, toasts, the refresh
     * row, banners and recommendations. liveJourneysViewModel.init runs after most observers are
     * attached, and the segmentsProgress observer is added after it.
     */
    fun initViewModel() {
        if (::journeyInformationModel.isInitialized) {
            liveJourneysViewModel.initCompanionModel(journeyInformationModel)
            mTicketsViewModel.initCompanionModel(journeyInformationModel)
        }

        companionViewModel.initBookingInformation(bookingReservationDto)

        companionViewModel.ticketType().observe(this, Observer<TicketType> {
            initTicketFileRepresentationView(it)
        })

        // On cancellation the fragment type is switched to ARCHIVED first, so the view updates and
        // later reads all treat the booking as past.
        companionViewModel.isBookingCancelled().observe(this,  Observer {
            when (it) {
                true -> {
                    ticketFragmentType = TicketsListFragment.TicketFragmentType.ARCHIVED
                    handleCancelTicket()
                    liveJourneyManualRefresh()
                }
                else -> {}
            }
        })

        // Phase changes are reported only once list data exists. The list observer reports the
        // phase for the first list itself.
        liveJourneysViewModel.segmentsProgressType.observe(this, Observer{
            if (liveJourneysViewModel.liveJourneyLiveData.value != null){
                liveJourneysViewModel.onLiveJourneyPhaseUpdated(it)
            }
        })

        // shouldSentJourneyPhase is true only for the first emission, so that emission reports the
        // current phase. A screen event is sent on every emission.
        liveJourneysViewModel.liveJourneyLiveData.observe(this, Observer {
            journeySegmentViewObjects = it.filterIsInstance<JourneySegmentViewObject>()
            if (shouldSentJourneyPhase) {
                liveJourneysViewModel.onLiveJourneyPhaseUpdated(liveJourneysViewModel.segmentsProgressType.value)
            }
            journeyViewAdapter.refreshView(it)
            if(configService.isShareEtaEnabled){
                initShareEta(journeySegmentViewObjects)
            }
            shouldSentJourneyPhase = false
            // A segment counts as offering navigation when its icon field is set and is not the
            // NON value.
            val shouldShowNavigationToStation = it.any {
                (it as? JourneySegmentViewObject)?.let {
                    it.showNavigationToStation.isNotEmpty() && it.showNavigationToStation != NavigationToStation.NON.icon
                } ?: false
            }
            if (shouldShowNavigationToStation && !showNavigationToStationReported) {
                liveJourneysViewModel.sendNavigationToStationEvent()
                showNavigationToStationReported = true
            }
            liveJourneysViewModel.sendScreenEvent(justBooked)
        })

        liveJourneysViewModel.errorsLiveData.observe(this, Observer { exception ->
            eventsAware.nonFatalException(exception as ExceptionModel)
        })

        liveJourneysViewModel.notificationToggle.observe(this, Observer {
            Toast.makeText(
                this,
                getString(if (it as Boolean) R.string.companion_notification_on else R.string.companion_notification_off),
                Toast.LENGTH_LONG
            ).show()
        })

        // Adapter position 1 is taken to be the refresh row. If that position holds another holder
        // type, or nothing is bound there, the animation is left as is.
        liveJourneysViewModel.liveUpdateProgressStatus.observe(this, Observer {
            val refreshViewHolder = findViewById<RecyclerView>(R.id.journeyRecyclerView)
                .findViewHolderForAdapterPosition(1)
            if (refreshViewHolder is RefreshViewHolder && !it) {
                refreshViewHolder.stopRefreshAnimation()
            }
        })

        liveJourneysViewModel.liveUpdatesEnabled().observe(this, Observer {
            checkLiveJourneyBanners()
        })

        // Notifications count as disabled when no preference has been stored yet.
        val notificationsEnable =
            if (encryptedSharedPrefrences.getNotificationPreference() != null)
                encryptedSharedPrefrences.getNotificationPreference()?.notificationsEnabled ?: false
            else false

        liveJourneysViewModel.init(
            this,
            bookingReservationDto,
            uuid,
            notificationsEnable,
            ticketFragmentType == TicketsListFragment.TicketFragmentType.ARCHIVED,
            isSystemNotificationEnabled()
        )

        liveJourneysViewModel.segmentsProgress.observe(this, Observer {
            liveJourneysViewModel.updateLiveJourneySegmentsProgress()
        })

        // The GPS warning observer is registered only when GPS tracking is enabled in config.
        if (configService.isGPSTrackingEnabled) {
            liveJourneysViewModel.showGpsWarningListener.observe(this, Observer {
                if (it) {
                    findViewById<FrameLayout>(R.id.root)
                        .makeGenerallySnackbar(getString(R.string.companion_journey_no_gps_disclaimer))
                }
            })
        }

        // Each emission shows one of the two containers, hides the other, and loads a new
        // recommendations fragment into the visible one.
        nonNull(liveJourneysViewModel.showRecommendationsOnTop).observe(this, Observer {
            if (it) {
                findViewById<FrameLayout>(R.id.container_popular_destinations_top).visibility =
                    View.VISIBLE
                findViewById<FrameLayout>(R.id.container_popular_destinations_bottom).visibility =
                    View.GONE
                loadFragmentNoAnim(
                    R.id.container_popular_destinations_top,
                    OnwardJourneyRecommendationsFragment.newInstance(false, bookingReservationDto),
                    false,
                    true
                )
            } else {
                findViewById<FrameLayout>(R.id.container_popular_destinations_top).visibility =
                    View.GONE
                findViewById<FrameLayout>(R.id.container_popular_destinations_bottom).visibility =
                    View.VISIBLE
                loadFragmentNoAnim(
                    R.id.container_popular_destinations_bottom,
                    OnwardJourneyRecommendationsFragment.newInstance(false, bookingReservationDto),
                    false,
                    true
                )
            }
        })

        companionViewModel.isLiveUpdateNotificationEnable().observe(this, Observer {
            checkLiveJourneyBanners()
        })
    }

    /**
     * Before API 26 the launcher badge count is kept in shared preferences. Opening from a
     * notification lowers it by one and pushes the new count to the launcher badge, for example 3
     * becomes 2.
     */
    fun updateNotificationCount() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val counter = defaultSharedPrefrences.getInt(
                "pref_notification_count_key",
                0
            ) - 1
            defaultSharedPrefrences.edit().putInt("pref_notification_count_key", counter)
                .apply()
            ShortcutBadger.applyCount(this, counter)
        }
    }

    fun scrollChanged() {
        //send ad impression (scroll)
        trackTicketAdVisibility()
    }

    /**
     * The city comes from the last segment's arrival station and is wrapped in bold markup before
     * the success header string is parsed as HTML.
     */
    fun initBookingHeader() {
        findViewById<TextView>(R.id.ticket_you_are_going).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tripsText).alpha = 0f
        arrivalCityName = bookingReservationDto.journeySegments.last().arrivalStationName
        findViewById<TextView>(R.id.ticket_you_are_going).text =
            Html.fromHtml(
                getString(
                    R.string.booking_success_dialog_header,
                    "<b>$arrivalCityName</b>!"
                )
            )
    }

    /**
     * A just-booked screen closes itself and opens the tickets screen with the booking id and the
     * first segment id. Going plain back would land on the booking flow instead.
     */
    override fun onBackPressed() {
        if (justBooked) {
            finish()
            val navigationInfo = NavigationInfo(NavigationInfo.Source.SUCCESSFUL_BOOKING).apply {
                lastSuccessfulBookingId = bookingReservationDto.bookingId
                if (!bookingReservationDto.journeySegments.isNullOrEmpty()) {
                    lastSuccessfulBookingFirstSegmentId = bookingReservationDto.journeySegments.first().journeySegmentId
                }
            }
            openMyBookings(this@CompanionActivity, navigationInfo)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The base activity reads these flags: no search fragment, no bottom navigation, a top bar.
     * The updateTitle overrides do nothing, so the toolbar text set in initToolBar stays.
     */
    override fun hasSearchFragment(): Boolean = false

    override fun hasBottomNav(): Boolean = false

    override fun hasTopBar(): Boolean = true

    override fun updateTitle(title: Int) {
        // Do nothing
    }

    override fun updateTitle(title: String) {
        // Do nothing
    }

    /**
     * Returns false when the container holds no fragment. With a tag it compares only the tag;
     * without one it returns the fragment's isVisible.
     */
    private fun isFragmentVisible(id: Int, fragmentTag: String? = null): Boolean {
        var fragment =
            supportFragmentManager.findFragmentById(id) ?: return false
        return if (fragmentTag != null) {
            fragmentTag == fragment.tag
        } else fragment.isVisible
    }

    /**
     * Reveals the search container and the current-location view when the container has no visible
     * fragment.
     */
    fun checkLandingPageSearchVisibility(){
        if (!isFragmentVisible(R.id.containerFrame)){
            findViewById<FrameLayout>(R.id.containerFrame).visibility = View.VISIBLE
            findViewById<TextView>(R.id.currentLocation).visibility = View.VISIBLE
        }
    }



    /**
     * The GPS button requests the permission when it is missing, or opens the location settings
     * when permission is granted but GPS is off. The notification button turns notifications on
     * through the companion model when live updates are off, and otherwise toggles them. The pager
     * is built again on every call.
     */
    @Suppress("MagicNumber")
    @SuppressLint("ApplySharedPref")
    fun initPermissions(shouldShowGpsBanner: Boolean, shouldShowNotificationsBanner: Boolean) {
        val gpsButtonListener = View.OnClickListener {
            bigBrother.track(ContentViewEvent(Page.BDP, Action.CLICK, "geolocation-dialogue|turn-on-geolocation-button"))
            val activity = it.context as Activity
            if (locationAwareService.isLocationPermissionNotGranted()) {
                locationAwareService.requestGpsPermission(activity)
            } else if (!locationAwareService.isGpsOn()) {
                val settingsIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity.startActivityForResult(settingsIntent, 1025)
            }
        }

        val notificationButtonListener = View.OnClickListener {
            if (liveJourneysViewModel.liveUpdatesEnabled().value != true) {
                companionViewModel.updateNotificationSettings(true)
            } else {
                liveJourneysViewModel.notificationToggleClicked()
            }
        }

        val bannersContainer = findViewById<LinearLayout>(R.id.bannersContainer)
        val callbacks = object : LiveJourneyPermissionsController.LiveJourneyTrackerCallback {
            override fun trackGpsBannerShown() {
                bigBrother.track(ContentViewEvent(Page.BDP, Action.SHOWN, "geolocation-dialogue"))
            }

            override fun trackGpsNotificationShown() {
            }
        }

        liveJourneyPermissionsController.initPermissionsPager(
            bannersContainer,
            bookingUUID,
            callbacks
        )

        liveJourneyPermissionsController.updateAdapter(
            shouldShowGpsBanner,
            shouldShowNotificationsBanner,
            gpsButtonListener,
            notificationButtonListener
        )
    }

    /**
     * Banners are re-checked first. If the location permission is still missing and no rationale
     * may be shown (the user chose not to be asked again), the error offers a jump to this app's
     * settings; otherwise it is a plain error.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        checkLiveJourneyBanners()
        if (locationAwareService.isLocationPermissionNotGranted()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastManager.showGeneralError(
                        this,
                        findViewById<FrameLayout>(R.id.root),
                        getString(R.string.suggester_location_permission_denied_always)
                    ) {
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts(
                            "package",
                            packageName,
                            null
                        )
                        startActivityForResult(intent, 292)
                    }
                } else {
                    ToastManager.showGeneralError(
                        this,
                        findViewById<FrameLayout>(R.id.root),
                        getString(R.string.suggester_location_permission_denied)
                    )
                }
            }
        }
    }

    /**
     * A result can arrive before updateUI has created the view models, so they are created here if
     * needed. The manage-booking result goes to the companion model; any other result refreshes
     * the banners and the ticket area.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!::companionViewModel.isInitialized) {
            setupViewModel()
        }
        if (requestCode == MANAGE_BOOKING_WEBVIEW_REQUEST) {
            companionViewModel.onManageBookingResultReturn()
        } else {
            checkLiveJourneyBanners()
            updateTicketContainerStates()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The GPS banner appears only when GPS is off or permission is missing and at least one
     * segment is a bus or train. The notification banner appears only when the value is exactly
     * false, not null. Example: GPS on with permission granted never shows the GPS banner.
     */
    fun checkLiveJourneyBanners() {
        if (!::bookingReservationDto.isInitialized) {
            return
        }
        val shouldShowGpsBanner =
            if (locationAwareService.isGpsOn() && !locationAwareService.isLocationPermissionNotGranted()) {
                false
            } else {
                bookingReservationDto.journeySegments.any { it.travelMode?.isTravelModelBusOrTrain() ?: false }
            }
        initPermissions(shouldShowGpsBanner, companionViewModel.isLiveUpdateNotificationEnable().value == false)
    }

    /**
     * Wraps the lookup so any exception, such as a group with no card list, is logged and becomes
     * null.
     */
    fun getRebateCardName(bonusCardType: String): String? {
        try {
            return getRebateCardName(bonusCardType, locale)
        } catch (e: Exception) {
            Timber.tag("COMPANION_LOG").e(e, "getRebateCardName is null")
        }

        return null
    }

    /**
     * Advances the "updated ago" time on the refresh row and schedules itself again after
     * TIME_THRESHOLD, 60 seconds.
     */
    fun updateRefreshButton() {
        val refreshViewHolder = findViewById<RecyclerView>(R.id.journeyRecyclerView).findViewHolderForAdapterPosition(1)
        if (refreshViewHolder is RefreshViewHolder) {
            refreshViewHolder.incrementUpdateTime()
        }
        refreshButtonUpdatesHandler.postDelayed(refreshButtonUpdateRunnable, TIME_THRESHOLD)
    }

    /**
     * Forces a live journey update and passes whether system notifications are allowed.
     */
    fun liveJourneyManualRefresh() {
        liveJourneysViewModel.updateLiveJourney(this, true, isSystemNotificationEnabled())
    }

    /**
     * Removing every callback and message stops the self-posting refresh loop while the screen is
     * paused.
     */
    public override fun onPause() {
        super.onPause()
        progressUpdateCollector.onPause()
        refreshButtonUpdatesHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The first onResume can run before the repository load finishes, so the booking-dependent
     * steps are guarded, and loadBookingDetails starts the collector itself once data arrives.
     */
    public override fun onResume() {
        super.onResume()
        if (::bookingReservationDto.isInitialized) {
            liveJourneysViewModel.sendScreenEvent(justBooked)
            resumeCollector()
        }
        scrollChanged()

        // Only app tickets (ELLARO_APP) are synced on resume. Other ticket types are left
        // untouched here.
        if (::bookingReservationDto.isInitialized && bookingReservationDto.ticketType == TicketType.ELLARO_APP) {
            mTicketsViewModel.syncMticket(bookingReservationDto.bookingCompositeKey)
        }

        // Starts the refresh loop again; the first tick comes one TIME_THRESHOLD after resuming.
        refreshButtonUpdatesHandler.postDelayed(refreshButtonUpdateRunnable, TIME_THRESHOLD)
    }

    /**
     * Each segment is passed as its composite key paired with its segment id. Inside the active
     * window the collector resumes; outside it, only the times are updated.
     */
    fun resumeCollector() {
        val keyToSegmentIdPairs = bookingReservationDto.journeySegments.map { kotlin.Pair(it.bookingCompositeKey, it.journeySegmentId) }
        if (shouldResumeCollector(bookingReservationDto)) {
            progressUpdateCollector.onResume(keyToSegmentIdPairs)
        } else {
            progressUpdateCollector.updateTime(keyToSegmentIdPairs)
        }
    }

    /**
     * True strictly after departure and before arrival plus the collector threshold. Example:
     * departure 10:00 and arrival 12:00 stay active until 12:00 plus COLLECTOR_TIME_THRESHOLD.
     */
    fun shouldResumeCollector(reservationDto: BookingReservationDto): Boolean {
        val currentTime = BetterDateTime.now(TimeZone.getDefault()).getTimeInMilliSeconds()
        return currentTime > reservationDto.departureDate.getTimeInMilliSeconds() && currentTime < reservationDto.arrivalDate.getTimeInMilliSeconds() + ProgressUpdateCollector.COLLECTOR_TIME_THRESHOLD
    }

    /**
     * App tickets go through the m-ticket flow. For other types the file chosen by
     * handleTicketDisclaimer is downloaded ahead of time, and success or failure updates the open
     * button and disclaimer. Flights without a mobile file choose nothing, so no download starts.
     */
    fun updateTicketContainerStates() {
        if (!::bookingReservationDto.isInitialized) {
            return
        }

        when (bookingReservationDto.ticketType) {
            TicketType.ELLARO_APP -> {
                handleMTicket()
            }
            else -> {
                (findViewById<View>(R.id.voucherNumberDivider)).visibility =
                    findViewById<TextView>(R.id.voucherNumberItem).visibility
                handleTicketDisclaimer()?.let { ticketFileDto ->
                    compositeDisposable.add(
                        downloadService.fetchMobileTicket(ticketFileDto, bookingReservationDto.bookingId, bookingReservationDto.email)
                            .subscribe(Consumer<File> { file ->
                                file.path.run {
                                    Timber.d(this)
                                }
                                if (bookingReservationDto.ticketType != TicketType.PRINT) {
                                    (findViewById<TextView>(R.id.open_pdf_button))
                                        .setText(R.string.my_bookings_button_open_eticket)
                                }

                                findViewById<DrawableTopLeftTextView>(R.id.txt_attention).apply {
                                    // Only the not-downloaded notice is hidden; a voucher or print
                                    // disclaimer shown in the same view is kept because its text
                                    // differs.
                                    if (text == this@CompanionActivity.getText(R.string.companion_ticket_not_downloaded_disclaimer)) {
                                        visibility = View.GONE
                                    }
                                }
                            },
                                Consumer { error ->
                                    error.printStackTrace()

                                    this@CompanionActivity.showTicketDisclaimer(
                                        this@CompanionActivity.getText(R.string.companion_ticket_not_downloaded_disclaimer),
                                        R.drawable.ic_qr_code_red,
                                        disclaimerTextColor = R.color.red_palette_error,
                                        disclaimerBackgroundResource = R.drawable.disclaimer_red_bg
                                    )
                                    (this@CompanionActivity.findViewById<TextView>(R.id.open_pdf_button))
                                        .setText(R.string.my_bookings_mticket_download_button)
                                })
                    )
                }
            }
        }
    }


    /**
     * Picks the first mobile ticket file, then returns null for flights, then the first PRINT or
     * VOUCHER file. Example: a booking with PRINT and MOBILE files gives MOBILE. Bookings without
     * supported tickets give null.
     */
    fun handleTicketDisclaimer(): TicketFileDto? {
        var ticketFileDto: TicketFileDto? = null
        if (bookingReservationDto.hasSupportedTickets()) {
            bookingReservationDto.getTicketFiles().forEach { if (it.isMobileTicket()) return it }

            if (bookingReservationDto.isFlight()) {
                return null
            }

            ticketFileDto = bookingReservationDto.getTicketFiles().firstOrNull {
                it.fileType == TicketType.PRINT.name || it.fileType == TicketType.VOUCHER.name
            }
        }

        return ticketFileDto
    }

    /**
     * Existing observers are removed before new ones are added, because this runs again after
     * every auto-download attempt and on each ticket container refresh. The observer copies the
     * current list into the booking and redraws only on a state change. It then stores the first
     * ticket's state, not the state of the ticket that changed.
     */
    fun handleMTicket() {
        mTicketsViewModel.init(bookingReservationDto)

        mTicketsViewModel.getNotCancelledTickets().forEach { live ->
            live.removeObservers(this)
        }

        mTicketsViewModel.getNotCancelledTickets().forEach { live ->
            live.observe(this, object : Observer<MTicketDto> {
                override fun onChanged(ticket: MTicketDto) {

                    bookingReservationDto.mTickets = mTicketsViewModel.getTicketsList()

                    if (oldTicketState != ticket.state) {
                        updateUIWithMticketState(ticket)
                        oldTicketState = bookingReservationDto.mTickets.first().state
                    }
                }
            })
        }

        // The sync result arrives through the ticket LiveData observed above.
        mTicketsViewModel.syncMticket(bookingReservationDto.bookingCompositeKey)
    }

    /**
     * Forwards to the live journey model, so it needs setupViewModel to have run.
     */
    fun sendUserInteractionEvent(label: String, property: String? = null, journeySegmentId: String? = null) {
        liveJourneysViewModel.sendUserInteractionEvent(label, property, journeySegmentId)
    }

    fun sendTicketStatusEvent(ticketStatus: String) {
        liveJourneysViewModel.sendTicketStatusEvent(ticketStatus)
    }

    /**
     * Extra-large tablets never auto-download. doFinally hides the spinner and runs handleMTicket
     * again whether the download succeeded or failed.
     */
    fun tryToAutoDownloadMTicket() {
        if (!UIUtil.isXLargeTablet(this)) {
            // A booking with no m-ticket yet counts as not released manually, so it gets the
            // download attempt too.
            if (bookingReservationDto.mTickets.firstOrNull()?.ticketNotReleasedManually != false) {
                val tryToDownloadMticketDisposable = mTicketsViewModel.tryToDownloadMticket(true)
                    .doFinally {
                        findViewById<View>(R.id.companionLoading).visibility = View.GONE
                        handleMTicket()
                    }
                    .applyIoScheduler()
                    .subscribe()

                compositeDisposable.add(tryToDownloadMticketDisposable)
            }
        }
    }

    /**
     * Errors are unpacked: each inner error of a CompositeException is handled, a
     * NullPointerException is ignored, and any other error is handled as a single-item list.
     */
    fun manuallyDownloadMTicket() {
        sendUserInteractionEvent("open-ticket")

        val tryToDownloadMTicketDisposable = mTicketsViewModel.tryToDownloadMticket(false)
            .applyIoScheduler()
            .subscribe({ findViewById<View>(R.id.companionLoading).visibility = View.GONE }, {
                Timber.e(it)
                findViewById<View>(R.id.companionLoading).visibility = View.GONE
                if (it is CompositeException) {
                    handleMticketErrors(it.exceptions)
                } else if (it !is NullPointerException) {
                    handleMticketErrors(Collections.singletonList(it))
                }
            })

        compositeDisposable.add(tryToDownloadMTicketDisposable)
    }

    /**
     * The first HTTP 400 decides the UI and returns, so later errors in the list are skipped. A
     * 400 with a released ticket that has details shows the another-device dialog; a 400 without
     * one shows the not-downloaded notice with a retry button. Every other error shows the generic
     * not-downloaded notice.
     */
    fun handleMticketErrors(exceptions: List<Throwable>) {
        exceptions.forEach {
            if (it is HttpException && it.code() == 400) {
                val mTicketDto = mTicketsViewModel.mTickets.values.firstOrNull {
                    it.value?.state is Released && it.value?.mTicketDetailsDto != null
                }

                if (mTicketDto != null) {
                    // When there is a 400 error and the ticket was previously downloaded, we show the modal / info

                    TicketOnAnotherDeviceDialog().show(supportFragmentManager, "anotherDeviceDialog")
                } else {
                    // When there is a 400 error and the ticket was never downloaded, we show an error message and the button

                    findViewById<TextView>(R.id.open_pdf_button).text = resources.getText(R.string.my_bookings_mticket_download_button)
                    showTicketDisclaimer(
                        resources.getText(R.string.my_bookings_mticket_not_downloaded_error),
                        R.drawable.ic_qr_code_red, disclaimerTextColor = R.color.red_palette_error, disclaimerBackgroundResource = R.drawable.disclaimer_red_bg
                    )

                    findViewById<TextView>(R.id.open_pdf_button).setSafeOnClickListener {
                        sendUserInteractionEvent("download-ticket")
                        findViewById<View>(R.id.companionLoading).visibility = View.VISIBLE
                        manuallyDownloadMTicket()
                    }
                }
                return
            } else {
                // When there is a network error or other type of error, we show an error message

                showTicketDisclaimer(
                    resources.getText(R.string.my_bookings_mticket_not_downloaded_error),
                    R.drawable.ic_qr_code_red, disclaimerTextColor = R.color.red_palette_error, disclaimerBackgroundResource = R.drawable.disclaimer_red_bg
                )
            }
        }
    }

    /**
     * Reflects the app-wide notification switch in system settings, not the in-app preference.
     */
    fun isSystemNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }
    /**
     * Called from scroll changes and onResume; the latch keeps the impression to one event.
     */
    fun trackTicketAdVisibility() {
        if (isViewVisible(findViewById<GetYourGuideTicketAdView>(R.id.gygTicketAdView)) && !adCardVisible) {
            adCardVisible = true
            eventsAware.ticketAdImpression(TrackingEventsModel(uuid, locale))
        }
    }

    /**
     * Compares the scroll view's drawing rect with the ad's rect as mapped by getChildVisibleRect.
     * It returns true only when the drawing rect's top is past half of the ad rect's bottom and
     * the drawing rect's bottom is past the ad rect's bottom. Example: ad bottom 800, scroll rect
     * 500 to 1500: 500 > 400 and 1500 > 800, so true.
     */
    fun isViewVisible(view: View): Boolean {
        if (view.visibility != View.VISIBLE) {
            return false
        }
        val scrollBounds = Rect()
        val viewBounds = Rect(0, 0, view.width, view.height)
        findViewById<NestedScrollView>(R.id.nestedTicketsView)!!.getDrawingRect(scrollBounds)
        findViewById<NestedScrollView>(R.id.nestedTicketsView)!!.getChildVisibleRect(view, viewBounds, null)
        return scrollBounds.top > viewBounds.bottom / 2f && scrollBounds.bottom > viewBounds.bottom
    }

    /**
     * Returns false as soon as any ticket of any segment has a file. It returns true when no
     * ticket has files, and also whenever the booking has no supported tickets.
     */
    fun isFileListEmpty(booking: BookingReservationDto):Boolean{
        if (booking.hasSupportedTickets()) {
            for (segment in booking.journeySegments) {
                for (ticket in segment.tickets) {

                    if (ticket.ticketFiles.isNotEmpty()) {
                        return false
                    }
                }
            }
            return true
        }
        return true
    }


    /**
     * Opens the booking page in a web view with the locale language and type=app. The result comes
     * back to onActivityResult under MANAGE_BOOKING_WEBVIEW_REQUEST.
     */
    @OnClick(R.id.txtManageBooking)
    fun onManageBookingClicked() {
        sendUserInteractionEvent("manage-booking")
        val appBarTitle = resources.getString(R.string.booking_details_manage_booking)
        startActivityForResult(
            WebViewActivity.createIntent(
                this, appBarTitle,
                (envURLsService.getEnv().reservationURL + "ui/your-bookings/"
                        + bookingReservationDto.bookingId + "?locale=" + locale.language
                        + "&type=app"), true
            ), MANAGE_BOOKING_WEBVIEW_REQUEST
        )
    }

    /**
     * Sets or clears one bit of the reception mask. Example: mask 2 (internet) plus GPS set gives
     * 6, which shows the combined message. A change arriving within five seconds of the last
     * applied one is dropped, not queued, and currentState stays unchanged. Each applied change
     * starts a new daemon Timer. A type outside 2 and 4 can produce a mask no branch matches, and
     * that case is only logged.
     */
    fun limitedReceptionSetType(type: Int, state: Boolean) {
        var newState = currentState
        if (state) {
            newState = newState or type
        } else {
            newState = newState and type.inv()
        }
        if (!justUpdated && newState != currentState) {
            justUpdated = true
            val timerTask = object : TimerTask() {
                override fun run() {
                    justUpdated = false
                }
            }
            timer = Timer("timer", true)
            timer!!.schedule(timerTask, 5000)

            currentState = newState
            when (currentState) {
                NO_LIMITED -> {
                    findViewById<LinearLayout>(R.id.limited_reception).visibility =
                        View.GONE

                    eventsAware.companionLimitedReception(CompanionLimitedReceptionModel(
                        uuid,
                        locale,
                        bookingReservationDto.bookingId,
                        "NO_LIMITED"
                    ))
                }
                LIMITED_INTERNET -> {
                    findViewById<LinearLayout>(R.id.limited_reception).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.limited_reception_text).text =
                        Html.fromHtml(
                            resources.getString(R.string.limited_internet_connection)
                                .removeCDATATag()
                        )
                    eventsAware.companionLimitedReception(
                        CompanionLimitedReceptionModel(
                            uuid,
                            locale,
                            bookingReservationDto.bookingId,
                            "LIMITED_INTERNET"
                        )
                    )
                }
                LIMITED_GPS -> {
                    findViewById<LinearLayout>(R.id.limited_reception).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.limited_reception_text).text =
                        Html.fromHtml(
                            resources.getString(R.string.limited_gps_connection)
                                .removeCDATATag()
                        )
                    eventsAware.companionLimitedReception(
                        CompanionLimitedReceptionModel(
                            uuid,
                            locale,
                            bookingReservationDto.bookingId,
                            "LIMITED_GPS"
                        )
                    )
                }
                LIMITED_INTERNET_AND_GPS -> {
                    findViewById<LinearLayout>(R.id.limited_reception).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.limited_reception_text).text =
                        Html.fromHtml(
                            resources.getString(R.string.limited_gps_and_internet_connection)
                                .removeCDATATag()
                        )
                    eventsAware.companionLimitedReception(
                        CompanionLimitedReceptionModel(
                            uuid,
                            locale,
                            bookingReservationDto.bookingId,
                            "LIMITED_INTERNET & LIMITED_GPS"
                        )
                    )
                }
                else -> Timber.e(NoSuchFieldException(type.toString()))
            }
        }
    }

    /**
     * Gives the bottom buttons their icons and shows the open button. It then styles the booking
     * as cancelled, upcoming or past. For past bookings only the notice icon is set, and its
     * visibility is left as laid out. The confirmation and open buttons are hidden when the
     * booking has no ticket files.
     */
    fun populateSubElements() {
        txtSupport.visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtManageBooking).setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_info_filled,
            0,
            R.drawable.ic_icon_chevron_left,
            0
        )
        txtSupport.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_passenger_deep_blue,
            0,
            R.drawable.ic_icon_chevron_left,
            0
        )
        findViewById<TextView>(R.id.open_pdf_button).visibility = View.VISIBLE
        findViewById<View>(R.id.voucherNumberDivider).visibility =
            findViewById<TextView>(R.id.voucherNumberItem).visibility
        findViewById<TextView>(R.id.open_pdf_button).setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_ticket_blue,
            0,
            R.drawable.ic_icon_chevron_left,
            0
        )
        bookingConfirmation.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_info_filled,
            0,
            R.drawable.ic_icon_chevron_left,
            0
        )

        if (bookingReservationDto.isCancelled())
            handleCancelTicket()
        else if (ticketFragmentType === TicketsListFragment.TicketFragmentType.UPCOMING) {
            findViewById<TextView>(R.id.txtManageBooking).visibility = View.VISIBLE
            findViewById<View>(R.id.divider).visibility = View.VISIBLE
            findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).visibility = View.GONE
        } else
            findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_icn_attention_small,
                0,
                0,
                0
            )

        if (bookingReservationDto.ticketType != TicketType.ELLARO_APP)
            bookingConfirmation.visibility = View.VISIBLE

        if (isFileListEmpty(bookingReservationDto)) {
            bookingConfirmation.visibility = View.GONE
            findViewById<TextView>(R.id.open_pdf_button).visibility = View.GONE
        }
    }

    /**
     * Shows the red cancelled notice and hides every ticket action, including the attention
     * disclaimer.
     */
    fun handleCancelTicket() {
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setText(R.string.my_bookings_cancelled_info)
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).visibility =
            View.VISIBLE
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setTextColor(resources.getColor(R.color.red_palette_error))
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_info_red_small, 0, 0,
            0
        )
        findViewById<TextView>(R.id.open_pdf_button).visibility = View.GONE
        findViewById<TextView>(R.id.txtManageBooking).visibility = View.GONE
        findViewById<View>(R.id.divider).visibility = View.GONE
        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).visibility = View.GONE
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setBackgroundResource(
            R.drawable.disclaimer_red_bg
        )
    }

    /**
     * Opens the live chat address in a custom tab through IntentHelper.
     */
    @OnClick(R.id.txtSupport)
    fun onSupportClicked() {
        IntentHelper.openURLInChromeCustomTab(this, getLiveChatUrl())
    }

    /**
     * Appends the locale's path segment, then query parameters for platform, app version, booking
     * reference, ad id and booking id. The ad id and booking id are wrapped in square brackets.
     */
    fun getLiveChatUrl(): String = StringBuilder("https://help.travel-support.example/hc/").apply {
        append(getLocaleLanguage(locale))
        append("/?")
        append("_ga=").append("GA_CLIENT_ID_PLACEHOLDER")
        append("&").append("platform=").append("android")
        append("&").append("version=").append("7.49.1")
        append("&").append("pnr=").append(bookingReference)
        append("&").append("adid=").append('[').append(EllaRoApplication.ADJUST_AD_ID).append(']')
        append("&").append("booking_uuid=").append('[').append(bookingUUID).append(']')
    }.toString()

    /**
     * Remote config holds the allowed languages as one string, and the check is a substring match.
     * Example: "de,fr" with language "de" gives true. A null config value gives false.
     */
    fun shouldShowGetYourGuide(): Boolean {
        val shouldShowGetYourGuideLanguages =
            firebaseConfig.getStringRemoteConfig(SHOW_GET_YOUR_GUIDE)
        return shouldShowGetYourGuideLanguages?.contains(locale.language) ?: false
    }

    /**
     * Tracks the ad click and opens the ad's deep link in the browser.
     */
    @OnClick(R.id.ad_snippet_button)
    fun onAdButtonClicked() {
        eventsAware.ticketAdButtonClicked(TrackingEventsModel(uuid, locale))
        val uri = createGetYourGuideDeeplinkBuilder().deeplinkURI
        IntentHelper.forwardToBrowser(this, Intent(Intent.ACTION_VIEW, uri))
    }




    /**
     * Builds the ad deep link from the locale, the arrival date, the booking id and the last
     * segment's arrival station id.
     */
    fun createGetYourGuideDeeplinkBuilder() =
        GetYourGuideDeeplinkBuilder(
            locale,
            bookingReservationDto.arrivalDate,
            bookingReservationDto.bookingId,
            extractArrivalCityId()
        )

    fun extractArrivalCityId(): String? {
        return bookingReservationDto.journeySegments.last().arrivalStationId
    }

    /**
     * If no app on the device handles PDF content, it falls back to a dialog offering the web copy
     * in the browser.
     */
    fun openPDFFile(fileContentURI: String, fileURL: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.type = "application/pdf"
        intent.data = Uri.parse(fileContentURI)

        if (hasAppFor(intent)) {
            startActivity(intent)
        } else {
            openPDFFromURL(fileURL)
        }
    }

    /**
     * Open file local PDF file in mot pdf viewer
     * @param file the pdf file
     */
    fun openMotFile(file: File) {
        Timber.tag("COMPANION_LOG").i("Opening pdf file in %s", file.absolutePath)
        startActivity(Intent(this, MobileTicketViewerActivity::class.java).apply {
            putExtra("PARAM_URL", file.absolutePath)
            putExtra("UUID", uuid)
        })
        // The slide transition is applied right after startActivity, which is where
        // overridePendingTransition takes effect.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        eventsAware.openMotPdfClicked(TicketModel(uuid, locale, ticketFragmentType, bookingReservationDto, analyticsUtil.userContext))
    }

    /**
     * Asks before leaving the app. Yes opens the URL in the browser, no just dismisses, and a tap
     * outside cancels the dialog.
     */
    fun openPDFFromURL(url: String) {
        val errorDialog = ErrorDialog(
            this,
            resources.getString(R.string.my_bookings_pdf_viewer_notification_body),
            resources.getString(R.string.my_bookings_pdf_viewer_notification_ok),
            resources.getString(R.string.my_bookings_pdf_viewer_notification_cancel)
        )
        errorDialog.setCanceledOnTouchOutside(true)
        errorDialog.setYesClickListener(DialogInterface.OnClickListener { _, _ ->
            Timber.tag("COMPANION_LOG").i("Opening pdf file in browser %s", url)
            openPDFinBrowser(url)
            errorDialog.dismiss()
        })
        errorDialog.setNoClickListener(object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                errorDialog.dismiss()
            }
        })
        errorDialog.show()
    }

    fun openPDFinBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Shows the ID notice once when any passenger's travel document ends with ID_REQUIRED,
     * ignoring case. Example: PASSPORT_ID_REQUIRED shows it. Empty documents are skipped.
     */
    fun toggleValidIdView() {
        for (ticketDto in bookingReservationDto.ticketPassenger) {
            if (Strings.isNullOrEmpty(ticketDto.travelDocument)) {
                continue
            }
            val travelDocument = ticketDto.travelDocument
            if (travelDocument != null && travelDocument.endsWith("ID_REQUIRED", true)) {
                findViewById<DrawableTopLeftTextView>(R.id.txtValidId).setText(R.string.my_bookings_id_required)
                findViewById<DrawableTopLeftTextView>(R.id.txtValidId).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_info_blue_small,
                    0,
                    0,
                    0
                )
                findViewById<DrawableTopLeftTextView>(R.id.txtValidId).visibility = View.VISIBLE
                break
            }
        }
    }

    /**
     * Runs only when the first segment's carrier code, lowercased, contains the literal 2a. It
     * uses the first passenger's first card that is non-empty and not NONE, showing the card's
     * name in bold when the lookup finds one and a generic text otherwise. Example: cards [NONE,
     * X] use X.
     */
    fun toggleBonusCardView() {
        val carrierId = bookingReservationDto.journeySegments.first().carrierCode?.lowercase().orEmpty()
        if (carrierId.contains("2a")) {
            for (discountCard in bookingReservationDto.ticketPassenger.first().discountCards) {
                if (Strings.isNullOrEmpty(discountCard) || "NONE".equals(discountCard)) continue

                val bonusCardName = getRebateCardName(discountCard!!)

                var bonusCardText: String =
                    if (bonusCardName == null) resources.getString(R.string.my_bookings_discount_card_required)
                    else resources.getString(
                        R.string.my_bookings_named_discount_card_required,
                        "<b>$bonusCardName</b>"
                    )


                findViewById<DrawableTopLeftTextView>(R.id.txtBonusCard).text = Html.fromHtml(bonusCardText)
                findViewById<DrawableTopLeftTextView>(R.id.txtValidId).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_info_blue_small,
                    0,
                    0,
                    0
                )
                findViewById<DrawableTopLeftTextView>(R.id.txtBonusCard).visibility = View.VISIBLE
                break
            }
        }
    }

    /**
     * Appends confirmation, divider and support buttons in that order to the end of the bottom
     * row. The negative top margin pulls the support button up by two dp.
     */
    fun setupLiveChatAndTicketButtons() {
        val txtLiveChatLayoutParams = txtSupport.layoutParams as LinearLayout.LayoutParams
        txtLiveChatLayoutParams.topMargin = -resources.getDimensionPixelSize(R.dimen.two_dp)

        findViewById<LinearLayout>(R.id.bottomButtonsLayout).addView(
            bookingConfirmation,
            findViewById<LinearLayout>(R.id.bottomButtonsLayout).childCount
        )
        findViewById<LinearLayout>(R.id.bottomButtonsLayout).addView(
            createDividerView(),
            findViewById<LinearLayout>(R.id.bottomButtonsLayout).childCount
        )
        findViewById<LinearLayout>(R.id.bottomButtonsLayout).addView(
            txtSupport,
            findViewById<LinearLayout>(R.id.bottomButtonsLayout).childCount
        )
    }

    /**
     * One dp converted to pixels and truncated. Example: density 2.75 gives 2 px.
     */
    fun createDividerView(): View {
        val dividerView = View(this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.height = (1 * resources.displayMetrics.density).toInt()
        dividerView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_palette_regular))
        dividerView.layoutParams = params
        return dividerView
    }

    /**
     * Each button starts hidden; updateUI decides later whether to show it. The height is a fixed
     * dimension, and the icon sits on the start side.
     */
    fun getLiveChatButton(icon: Int, titleId: Int): TextView {
        return TextView(this).apply {
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            visibility = View.GONE
            TextViewCompat.setTextAppearance(
                this,
                R.style.DesignComponent_Button_ListItem
            )
            typeface = UIUtil.getFont(this@CompanionActivity, R.font.regularfont)
            gravity = Gravity.CENTER_VERTICAL
            setText(titleId)
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.default_space_12)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.default_space_56)
            )
        }
    }


    // Chinese locales map to "zh-cn", all others to their plain language code
    fun getLocaleLanguage(locale: Locale): String {
        // Only the language is compared, so zh_TW also becomes zh-cn.
        return if (locale.language == Locale("zh").language) {
            "zh-cn"
        } else {
            locale.language
        }
    }

    /**
     * Clearing the disposables stops pending download callbacks from touching views after
     * destruction. The view model is destroyed only if a booking load ever created it.
     */
    override fun onDestroy() {
        if (::liveJourneysViewModel.isInitialized) {
            liveJourneysViewModel.destroy()
        }
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Scans the stored rebate card groups and returns the localised name of the first card whose
     * id matches. A group with a null card list throws, which the one-argument wrapper catches.
     */
    fun getRebateCardName(bonusCardType: String, mLocale: Locale): String? {
        for (discountCardsDto in DiscountCardsLocalDataSource(defaultSharedPrefrences).getRebateCards()) {
            for (card in discountCardsDto.cards!!) {
                if (card.id == bonusCardType) {
                    return card.getName(mLocale)
                }
            }
        }
        return null
    }

    /**
     * Sends the navigation info in a bundle and navigates to the tickets screen.
     */
    fun openMyBookings(activity: Activity, navigationInfo: NavigationInfo) {
        val bundle = Bundle().apply {
            putParcelable(Navigator.Parameters.NAVIGATION_INFO.key, navigationInfo)
        }
        navigator.navigate(this, Navigator.Screen.TICKETS, bundle)
    }

    companion object {
        /**
         * Interval between refresh-row time updates, 60 000 ms.
         */
        @JvmField
        val TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(60)

        private val REFRESH_BUTTON_UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(20)

        private const val SHOW_GET_YOUR_GUIDE = "ad_get_your_guide_languages"

        // Reception state is a bit mask of LIMITED_INTERNET and LIMITED_GPS
        const val NO_LIMITED = 0
        const val LIMITED_INTERNET = 2
        const val LIMITED_GPS = 4
        /**
         * The combined state is the bitwise or of the two flags: 2 or 4 = 6.
         */
        const val LIMITED_INTERNET_AND_GPS = 6

        /**
         * Request code matched in onActivityResult to route the manage-booking result.
         */
        private const val MANAGE_BOOKING_WEBVIEW_REQUEST = 1001

        /**
         * Puts no ticket parcel in the intent, so onNewIntent loads the booking by composite key
         * unless survey data is present. TICKET_TYPE defaults to UPCOMING. Shared-element pairs
         * come from viewGroup, or the transition has no pairs when viewGroup is null.
         */
        fun openActivity(
            activity: Activity,
            bookingReservationDto: BookingReservationDto,
            pageSource: String,
            viewGroup: ViewGroup?,
            ticketFragmentType: TicketsListFragment.TicketFragmentType? = null,
            justBooked: Boolean = false,
            arrivalCityName: String? = null,
        ) {
            val intent = Intent(activity, CompanionActivity::class.java)
            intent.putExtra("UUID", UserUUIDHelper.userUUID)
            intent.putExtra("JUST_BOOKED", justBooked)
            intent.putExtra("intent_extra_booking_id", bookingReservationDto.bookingId)
            intent.putExtra(
                "intent_extra_booking_composite_id",
                bookingReservationDto.bookingCompositeKey
            )
            intent.putExtra("page_source", pageSource)
            intent.putExtra(
                "TICKET_TYPE",
                ticketFragmentType ?: TicketsListFragment.TicketFragmentType.UPCOMING
            )
            if (arrivalCityName != null) {
                intent.putExtra("arrival_city_name", arrivalCityName)
            }

            // Apply the shared element transition
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, *(viewGroup?.let { getContainedTransisionPairs(it) }
                    ?: arrayListOf<Pair<View, String>>()).toTypedArray()
            )
            activity.startActivityForResult(
                intent,
                12444,
                options.toBundle()
            )
        }
    }
}
