/*
 * Drives a journey tab: a RecyclerView fed by the activity-scoped JourneyViewModel, plus a
 * share-arrival-time button, airport transfer cards and navigation to stations. onActivityCreated
 * records the tab, initialises the view model with a connectivity check, registers the observers
 * and then builds the adapter. The observers push live journey data into the adapter, toggle the
 * share button, show GPS warnings and stop the refresh spinner. A Handler re-runs
 * updateRefreshButton every 60 seconds between onResume and onPause to keep the refresh row
 * current. Airport transfer taps pass through a shared click flag to TransferSearch, whose
 * deeplink callback launches the search; navigation taps open Google Maps or any geo handler.
 */
package com.ellaro.rosie.bdp.ui.section

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ProgressUpdateCollector
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.bdp.ui.FragmentId
import com.ellaro.rosie.bdp.ui.adapter.JourneyViewAdapter
import com.ellaro.rosie.bdp.ui.adapter.viewholder.RefreshViewHolder
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.JourneyViewModel
import com.ellaro.rosie.companion.GeofenceBroadcastReceiver
import com.ellaro.rosie.companion.model.AirportTransferViewObject
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.tracking.AirportTransferTracker
import com.ellaro.rosie.companion.v2.dto.MainStop
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.srp.TransferSearch
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.makeGenerallySnackbar

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Extra key for the booking key; initProgressUpdates writes the same text as a literal, so the two
 * must stay equal.
 */
const val EXTRA_BOOKING_COMPOSITE_ID = "intent_extra_booking_composite_id"

@SuppressLint("MissingPermission")
class JourneyFragment : BaseFragment() {

    /**
     * 60 seconds, i.e. 60,000 ms, between refresh-row updates.
     */
    private val TIMETHRESHOLD = TimeUnit.SECONDS.toMillis(60)
    private lateinit var journeyViewAdapter: JourneyViewAdapter

    /**
     * Handler() binds to the creating thread's looper. onPause clears every pending callback, so
     * updates stop while the fragment is not resumed.
     */
    private val refreshButtonUpdatesHandler = Handler()

    private val journeyViewModel by activityViewModels<JourneyViewModel>()

    private val bdpTrackingViewModel by activityViewModels<BdpTrackingViewModel>()

    /**
     * updateRefreshButton re-posts this same runnable, which forms a loop that runs every
     * TIMETHRESHOLD until onPause.
     */
    private val refreshButtonUpdateRunnable = Runnable {
        updateRefreshButton()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bdpTrackingViewModel.onToolbarTabShown(FragmentId.JOURNEY)
        journeyViewModel.init {
            // The lambda lets the view model ask for connectivity whenever it needs it, using the
            // current activity.
            NetworkUtil.hasInternetConnection(requireActivity())
        }
        // Observers are registered before the adapter exists. This works because the view
        // lifecycle is not yet started at this point, so no LiveData value is delivered until
        // initJourneyView has assigned journeyViewAdapter.
        initObserver()
        initJourneyView()
        // shareView is an included layout; its inner textView is the actual button, which receives
        // the share label and a start icon.
        val button: TextView = requireView().findViewById<View>(R.id.shareView)
            .findViewById(R.id.textView)
        button.updateViewValue(
            getString(R.string.bdp_share_arrival_time),
            R.drawable.ic_action_share_24px_blue
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cmpn_fragment_journey, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes all callbacks and messages, which ends the 60-second loop.
        refreshButtonUpdatesHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the loop; the first update comes a full minute after resuming.
        refreshButtonUpdatesHandler.postDelayed(refreshButtonUpdateRunnable, TIMETHRESHOLD)
    }

    /**
     * One object serves both the adapter's transfer card callbacks and TransferSearch's deeplink
     * callback, so the click flag and the search opener are shared between them.
     */
    private val airportTransferActionListener =
        object : JourneyViewAdapter.AirportTransferActionListener,
            TransferSearch.OnDeeplinkInitializedListener {
            private lateinit var searchDeeplinkQuery: SearchDeepLinkQuery
            private lateinit var srpOpener: TransferSearch
            private var direction: String? = null
            // Ignores repeat taps while a click is being handled. It is cleared after the negative
            // action, after the deeplink launches the search, or on error.
            private var isAirportTransferButtonClicked = false

            override fun onPositiveButtonClick(viewObject: AirportTransferViewObject) {
                if (isAirportTransferButtonClicked) return
                isAirportTransferButtonClicked = true

                // A null deepLink is parsed from an empty string. This object is passed to
                // TransferSearch as its deeplink listener, so that callback arrives in
                // onDeeplinkInitialized below. The flag stays set here.
                searchDeeplinkQuery = SearchDeepLinkQuery.from(Uri.parse(viewObject.deepLink ?: ""))
                srpOpener = TransferSearch(
                    searchDeeplinkParser, searchDeeplinkQuery, this,
                    configService, viewObject.airportTransferCompositeKey, passengerRepository
                )
                isAirportTransferButtonClicked = true

                bdpTrackingViewModel.onAirportTransferPositiveButtonClick(viewObject.transferType)
            }

            override fun onNegativeButtonClick(viewObject: AirportTransferViewObject) {
                if (isAirportTransferButtonClicked) return
                isAirportTransferButtonClicked = true

                // A negative tap only hides the card through the view model, then releases the
                // flag at once.
                journeyViewModel.hideAirportTransfer(viewObject.transferType)

                isAirportTransferButtonClicked = false
                bdpTrackingViewModel.onAirportTransferNegationButtonClick(viewObject.transferType)
            }

            override fun onDeeplinkInitialized(searchDeepLinkObject: SearchDeepLinkObject) {
                context?.let {
                    // srpOpener must already be set by onPositiveButtonClick. The search is
                    // launched only while the fragment has a context, tagged with a bdp /
                    // airport-transfer / click source string.
                    srpOpener.launchSearchFromDeeplink(
                        it, searchDeepLinkObject.passengersDto,
                        airportTransferCardTracker.getSourceContextString(
                            category = "bdp",
                            label = "airport-transfer",
                            action = "click",
                            property = airportTransferCardTracker.transformDirection(direction)
                        )
                    )
                    isAirportTransferButtonClicked = false
                }
            }

            override fun onShown(viewObject: AirportTransferViewObject) {
                bdpTrackingViewModel.onAirportTransferShown(viewObject.transferType)
            }

            override fun onError() {
                showOfflineToast()
                // Shows the offline toast and releases the click flag so the user can tap again.
                isAirportTransferButtonClicked = false
            }
        }

    private fun initJourneyView() {
        requireView().findViewById<RecyclerView>(R.id.journeyRecyclerView).layoutManager =
            LinearLayoutManager(context)
        // Starts with an empty list; data arrives later through refreshView from the live journey
        // observer. The second argument is a no-op callback.
        journeyViewAdapter = JourneyViewAdapter(
            emptyList(),
            { },
            airportTransferActionListener = airportTransferActionListener,
            onNavigateButtonClicked = navigationClicked()
        )
        requireView().findViewById<RecyclerView>(R.id.journeyRecyclerView).adapter =
            journeyViewAdapter
    }

    private fun initObserver() {
        // A non-null segment shows the share button and divider and binds a click that formats the
        // message from that segment; null hides both.
        journeyViewModel.shareEtaVisible.observe(viewLifecycleOwner) { journeySegment ->
            journeySegment?.let {
                bdpTrackingViewModel.onShareEtaButtonShown()
                requireView().findViewById<View>(R.id.shareView).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.shareDivider).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.shareView).findViewById<TextView>(R.id.textView)
                    .setSafeOnClickListener {
                        bdpTrackingViewModel.onShareEtaButtonClick()
                        // onShareEtaClick builds the subject and text, and this lambda wraps them
                        // in an ACTION_SEND chooser.
                        onShareEtaClick(journeySegment) { subject, message ->
                            val sendIntent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, message)
                                putExtra(Intent.EXTRA_SUBJECT, subject)
                                type = "text/plain"
                            }
                            val shareIntent =
                                Intent.createChooser(
                                    sendIntent,
                                    resources.getText(R.string.share_eta_chooser_share_with)
                                )
                            startActivity(shareIntent)
                        }
                    }
            } ?: run {
                requireView().findViewById<View>(R.id.shareView).visibility = View.GONE
                requireView().findViewById<View>(R.id.shareDivider).visibility = View.GONE
            }
        }

        journeyViewModel.navigateToStationsDirection.observe(viewLifecycleOwner) {
            bdpTrackingViewModel.onNavigateToStationShown(it)
        }

        journeyViewModel.liveJourneyLiveData().observe(viewLifecycleOwner) {
            journeyViewAdapter.refreshView(it)
        }

        // Only true values show a snackbar on bookingLayout; false does nothing.
        journeyViewModel.showGpsWarningListener().observe(viewLifecycleOwner) { showWarning ->
            if (showWarning) (requireView().findViewById<MotionLayout>(R.id.bookingLayout))?.makeGenerallySnackbar(
                getString(
                    R.string.companion_journey_no_gps_disclaimer
                )
            )
        }

        // Each progress emission asks the view model to recompute segment progress, then reports
        // the current progress type, which is whatever value that LiveData holds at this moment.
        journeyViewModel.segmentsProgress().observe(viewLifecycleOwner) {
            journeyViewModel.updateLiveJourneySegmentsProgress()

            bdpTrackingViewModel.onJourneyLiveTrackerShown(
                journeyViewModel.segmentsProgressType().value
            )
        }

        journeyViewModel.liveUpdateProgressStatus().observe(viewLifecycleOwner) {
            // Position 1 is treated as the refresh row. A false status stops its spinner; if that
            // row is not bound, no RefreshViewHolder is found and nothing happens.
            val holder = (requireView().findViewById<RecyclerView>(R.id.journeyRecyclerView))
                .findViewHolderForAdapterPosition(1)
            if (holder is RefreshViewHolder && !it) {
                holder.stopRefreshAnimation()
            }
        }

        journeyViewModel.bookingKey.observe(viewLifecycleOwner) {
            // Each booking key emission starts progress collection for that key.
            initProgressUpdates(it)
        }
    }

    private fun buildMapIntentUri(mainStop: MainStop): Uri {
        val lat = mainStop.coordinates?.lat
        val long = mainStop.coordinates?.lon
        // Builds a geo URI with a matching query from the stop's coordinates. For example, lat
        // 48.1 and lon 11.5 give geo:48.1,11.5?q=48.1,11.5.
        return Uri.parse("geo:${lat},${long}?q=$lat,$long")
    }

    private fun buildGoogleMapsIntent(gmmIntentUri: Uri): Intent {
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Limiting the intent to the Google Maps package means the host activity's hasAppFor check
        // tells whether that app can take it.
        mapIntent.setPackage("com.google.android.apps.maps")
        return mapIntent
    }

    private fun initProgressUpdates(bookingCompositeKey: String) {
        val geofenceIntent = Intent(requireContext(), GeofenceBroadcastReceiver::class.java)
        geofenceIntent.putExtra(
            "intent_extra_booking_composite_id",
            bookingCompositeKey
        )

        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses one PendingIntent and
        // replaces its extras with the latest key; FLAG_IMMUTABLE prevents the receiving side from
        // changing it.
        val geofencePendingIntent: PendingIntent =
            PendingIntent.getBroadcast(
                requireContext(), 0,
                geofenceIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        progressUpdateCollector.init(geofencePendingIntent, bookingCompositeKey)

        // Added to the fragment lifecycle only after init has given the collector its intent and
        // key.
        lifecycle.addObserver(progressUpdateCollector)
    }

    /**
     * Returns the click lambda handed to the adapter. It records the click first, then tries
     * Google Maps and falls back to any app that handles the geo URI.
     */
    private fun navigationClicked() =
        { mainStop: MainStop, direction: String, positionId: String?, stationId: String?,
          travelMode: String?, segmentId: String? ->
            bdpTrackingViewModel.onNavigationToStationClick(
                direction,
                positionId,
                stationId,
                travelMode
            )
            val gmmIntentUri = buildMapIntentUri(mainStop)
            val mapIntent = buildGoogleMapsIntent(gmmIntentUri)
            if ((activity as BookingDetailActivity).hasAppFor(mapIntent)) {
                startActivity(mapIntent)
            } else {
                // If no app handles the geo URI, startActivity throws ActivityNotFoundException,
                // which is only logged here.
                try {
                    val webIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(webIntent)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                    Timber.e(ex)
                }
            }
        }

    @Inject
    lateinit var progressUpdateCollector: ProgressUpdateCollector

    @Inject
    lateinit var airportTransferCardTracker: AirportTransferTracker

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var searchDeeplinkParser: SearchDeeplinkParser

    @Inject
    lateinit var locationAwareService: LocationAwareService

    @Inject
    lateinit var passengerRepository: PassengerRepository

    @Inject
    lateinit var settingsService: SettingsService

    /**
     * Builds the share text piece by piece from string resources, then passes the subject and body
     * to messageAction rather than sharing directly. This lets the text be produced and checked
     * without starting an activity.
     */
    @VisibleForTesting
    internal fun onShareEtaClick(
        lastSegment: JourneySegmentViewObject,
        messageAction: (String, String) -> Unit
    ) {
        var messageBody = getString(R.string.share_eta_email_body_header) + "\n\n"
        // Flight and bus get their own sentence; every other travel mode uses the train wording.
        messageBody += when (lastSegment.travelMode) {
            TransportMode.flight -> getString(
                R.string.share_eta_email_body_flight,
                lastSegment.arrivalStation
            )
            TransportMode.bus -> getString(
                R.string.share_eta_email_body_bus,
                lastSegment.arrivalStation
            )
            else -> getString(R.string.share_eta_email_body_train, lastSegment.arrivalStation)
        } + "\n"
        // The platform line is added only when departurePlatformInfo has text.
        messageBody += if (lastSegment.departurePlatformInfo.isNullOrEmpty()) {
            ""
        } else {
            getString(
                R.string.share_eta_email_body_platform,
                lastSegment.departurePlatformInfo
            ) + "\n"
        }
        messageBody += getString(
            R.string.share_eta_email_body_arrival_time,
            lastSegment.arrivalTime.convertToTimeFormat()
        ) + "\n\n"
        // The delay line is skipped when the segment is on time or the delayed time equals the
        // planned time. A null delayed time otherwise leaves the time in that line empty.
        messageBody += if ((lastSegment.isOnTime) || (lastSegment.delayedArrivalTime == lastSegment.arrivalTime)) {
            ""
        } else {
            getString(
                R.string.share_eta_email_body_delayed,
                lastSegment.delayedArrivalTime?.let { it.convertToTimeFormat() } ?: ""
            ) + "\n\n"
        }
        // With no profile or an empty first name, the closing without a name is used; otherwise
        // the first name is inserted with its first letter capitalised.
        messageBody +=
            if (settingsService.getUserProfile()?.firstName.isNullOrEmpty()) {
                getString(R.string.share_eta_email_body_from_without_name)
            } else {
                getString(
                    R.string.share_eta_email_body_from_with_name,
                    settingsService.getUserProfile()?.firstName?.capitalize()
                )
            }

        // Each colon-wrapped token in the resource text is replaced by a character given as a
        // Unicode escape; any token not listed here stays as written.
        messageBody = messageBody.replace(":clock3:", "\uD83D\uDD52")
        messageBody = messageBody.replace(":station:", "\uD83D\uDE89")
        messageBody = messageBody.replace(":heart:", "\u2764")
        messageBody = messageBody.replace(":bus:", "\uD83D\uDE8C")
        messageBody = messageBody.replace(":warning:", "\u26A0")
        messageBody = messageBody.replace(":train2:", "\uD83D\uDE86")
        messageBody = messageBody.replace(":airplane:", "\u2708")

        val messageSubject = getString(R.string.share_eta_email_subject)
        messageAction(messageSubject, messageBody)
    }

    private fun showOfflineToast() {
        Toast.makeText(context, R.string.connectivity_type_display_name_not_connected, Toast.LENGTH_SHORT).show()
    }

    /**
     * If the row at position 1 is bound, calls incrementUpdateTime and resets its manual refresh
     * action. That action asks for a manual live update along with the current
     * notification-enabled state. The runnable is re-posted in either case.
     */
    private fun updateRefreshButton() {
        val holder = (requireView().findViewById<RecyclerView>(R.id.journeyRecyclerView))
            .findViewHolderForAdapterPosition(1)
        if (holder is RefreshViewHolder) {
            holder.incrementUpdateTime()
            holder.liveJourneyManualRefresh = {
                journeyViewModel.updateLiveJourney(
                    manualRefresh = true,
                    isSystemNotificationEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                )
            }
        }
        refreshButtonUpdatesHandler.postDelayed(refreshButtonUpdateRunnable, TIMETHRESHOLD)
    }

    /**
     * Sets the text and a start drawable. end defaults to 0, meaning no end drawable, and top and
     * bottom are always cleared.
     */
    private fun TextView.updateViewValue(text: CharSequence, start: Int, end: Int = 0) {
        setText(text)
        setCompoundDrawablesRelativeWithIntrinsicBounds(start, 0, end, 0)
    }
}
