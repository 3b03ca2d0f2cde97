package com.ellaro.rosie.companion

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.bdp.ProgressUpdateCollector
import com.ellaro.rosie.bdp.ui.adapter.JourneyViewAdapter
import com.ellaro.rosie.companion.model.AirportTransferViewObject
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.tracking.AirportTransferTracker
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.rebate.DiscountCardsRepository
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.srp.TransferSearch
import com.ellaro.rosie.tickets.TicketRules
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketState
import com.ellaro.rosie.tickets.service.DownloadService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.AnalyticsUtil

import hirondelle.date4j.BetterDateTime
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_companion.*

class CompanionActivity : BaseActivity() {

    //inject
    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var airportTransferCardTracker: AirportTransferTracker

    private lateinit var liveJourneysViewModel: LiveJourneysViewModel

    @Inject
    lateinit var eventsAware: EventsAware

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var companionViewModel: CompanionViewModel

    @Inject
    lateinit var surveyManager: SurveyManager

    @Inject
    lateinit var ticketRules: TicketRules

    private var sharedPrefService: SharedPreferencesService? = null
    private var analyticsUtil: AnalyticsUtil? = null
    private var defaultSharedPrefrences: SharedPreferences? = null
    private var encryptedSharedPrefrences: EncryptedSharedPreferenceService? = null
    private var liveJourneyPermissionsController: LiveJourneyPermissionsController? = null

    @Inject
    lateinit var locationAwareService: LocationAwareService
    private var journeyInformationUseCase: JourneyInformationUseCase? = null
    private var discountCardsRepository: DiscountCardsRepository? = null
    private var ticketsRepository: TicketsRepository? = null
    private var downloadService: DownloadService? = null
    private var progressUpdateCollector: ProgressUpdateCollector? = null
    private var firebaseConfig: FirebaseConfig? = null

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var passengerRepository: PassengerRepository
    private val uuid = UserUUIDHelper.userUUID
    // Transfer types already reported as shown, used to avoid duplicate analytics events.
    private val reportATShown = ArrayList<String>()
    private lateinit var journeyInformationModel: JourneyInformationModel
    private val compositeDisposable = CompositeDisposable()
    private var companionService: CompanionService? = null
    private lateinit var journeySegmentViewObjects: List<JourneySegmentViewObject>
    private lateinit var journeyViewAdapter: JourneyViewAdapter
    private var notificationSegmentModel: NotificationSegmentModel? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var searchDeeplinkParser: SearchDeeplinkParser

    private var envURLsService: EnvironmentURLsService? = null
    private var bookingUUID: String? = null
    private var arrivalCityName: String? = null
    private lateinit var ticketFragmentType: TicketsListFragment.TicketFragmentType
    private var justUpdated = false
    lateinit var notificationTestUtil: NotificationTestUtil
    private lateinit var bookingReservationDto: BookingReservationDto
    private var justBooked = false
    private var locale: Locale? = null
    private var bookingConfirmation: TextView? = null
    private var txtSupport: TextView? = null
    private lateinit var mTicketsViewModel: MTicketsViewModel
    private var mTicketsViewModelFactory: MTicketsViewModelFactory? = null
    private var adCardVisible: Boolean = false
    private var oldTicketState: MTicketState? = null
    private var timer: Timer? = null
    private var currentState = 0
    private var showNavigationToStationReported = false

    // Handler bound to the thread creating the activity, so updateRefreshButton runs on the main
    // thread.
    private val refreshButtonUpdatesHandler = Handler()
    private val refreshButtonUpdateRunnable = Runnable { updateRefreshButton() }

    private var disableTransition = false

    private inner class ActionListener : JourneyViewAdapter.AirportTransferActionListener,
        TransferSearch.OnDeeplinkInitializedListener {
        lateinit var srpOpener: TransferSearch
        private lateinit var searchDeeplinkQuery: SearchDeepLinkQuery
        private var direction: String? = null

        override fun onError() {
            showToast()
        }

        override fun onShown(viewObject: AirportTransferViewObject) {
            // Records each transfer type once per activity instance, so repeated onShown callbacks
            // for the same card only notify the view model the first time.
            if (!reportATShown.contains(viewObject.transferType)) {
                liveJourneysViewModel.onAirportTransferShown(viewObject.transferType)
                reportATShown.add(viewObject.transferType)
            }
        }

        /**
         * Relies on srpOpener having been set by onPositiveButtonClick; being lateinit, reaching
         * here first would throw.
         */
        override fun onDeeplinkInitialized(searchDeepLinkObject: SearchDeepLinkObject?) {
            srpOpener.launchSearchFromDeeplink(
                this@CompanionActivity,
                searchDeepLinkObject?.passengerDto,
                airportTransferCardTracker.getSourceContextString(
                    "bdp",
                    "airport-transfer",
                    "click",
                    airportTransferCardTracker.transformDirection(direction)
                )
            )
        }

        override fun onPositiveButtonClick(viewObject: AirportTransferViewObject) {
            // A missing deep link becomes an empty Uri rather than a null, so parsing always
            // yields a query object.
            searchDeeplinkQuery = SearchDeepLinkQuery.from(Uri.parse(viewObject.deepLink ?: ""))
            // A new TransferSearch is built on every positive click, replacing any earlier one;
            // onDeeplinkInitialized uses whichever was created last.
            srpOpener = TransferSearch(
                searchDeeplinkParser,
                searchDeeplinkQuery,
                this,
                configService,
                viewObject.airportTransferCompositeKey,
                passengerRepository
            )
            // Stored so the later onDeeplinkInitialized callback can build the source context with
            // the direction of the card that was clicked.
            direction = viewObject.transferType
            liveJourneysViewModel.onAirportTransferPositiveButtonClick(viewObject.transferType)

        }

        override fun onNegativeButtonClick(viewObject: AirportTransferViewObject) {
            liveJourneysViewModel.onAirportTransferNegationButtonClick(viewObject.transferType)
        }
    }

    private val airportTransferActionListener = ActionListener()
    private var shouldSentJourneyPhase = true

    val bookingReference: String?
        get() {
            // Prefers the reference of the first ticket on the first segment that has tickets,
            // falling back to the booking-level reference when no segment carries any.
            val journeySegment: JourneySegmentDto? =
                bookingReservationDto.journeySegments.find { it.tickets?.isNotEmpty() == true }

            if (journeySegment?.tickets?.isNotEmpty() == true)
                return journeySegment.tickets?.get(0)?.ticketReference

            return bookingReservationDto.bookingReference
        }

    fun initShareEta(journeySegmentViewObject: List<JourneySegmentViewObject>) {
        val timeNow = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
        // first() throws if no segment is flagged as first or last, so the list must be non-empty
        // and carry both flags.
        val departureTime =
            journeySegmentViewObject.first { viewObject -> viewObject.isFirstSegment }.departureTime_2
        val lastSegment =
            journeySegmentViewObject.first { viewObject -> viewObject.isLastSegment }
        val arrivalTime = lastSegment.arrivalTime_2

        // Share ETA is offered from two hours before departure until arrival
        if (timeNow > departureTime - TimeUnit.HOURS.toMillis(2) && timeNow < arrivalTime) {
            shareEta.visibility = View.VISIBLE
            shareEta.setSafeOnClickListener {
                onShareEtaClicked(lastSegment)
            }

            // The shown event is sent only once per activity instance, even though this method may
            // run again on each refresh.
            if (!shareEtaShownReported) {
                shareEtaShownReported = true
                val bundle: Bundle? = intent.extras
                var pageSource = ""
                if (bundle != null) {
                    // A missing extras bundle or page_source key both report an empty page source.
                    pageSource = bundle.getString("page_source", "") ?: ""
                }
                liveJourneysViewModel.onShareEtaInit(pageSource)
            }
        } else {
            // Hides the button outside the window so it disappears once the journey has arrived.
            shareEta.visibility = View.GONE
        }
    }

    private var shareEtaShownReported = false

    fun enableProgress(enable: Boolean) {
        companionLoading.visibility = if (enable) View.VISIBLE else View.GONE
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the init calls below, which touch synthetic view
        // references from activity_companion.
        setContentViewWrapped(R.layout.activity_companion)
        initActivityFlags()
        initToolBar()
        initSoftKeyboardSpace(softKeysSpace)
        initLiveChatButtons()
        initJourneyView()
        // Routes the launch intent through the same path as later intents; the flag tells it
        // whether the activity is being restored from saved state.
        onNewIntent(intent, recreated = savedInstanceState != null)
    }

    companion object {
        @JvmField
        val TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(60)

        /**
         * Twenty seconds in milliseconds; the interval at which the refresh button update runnable
         * is meant to be reposted.
         */
        private val REFRESH_BUTTON_UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(20)
    }

}
