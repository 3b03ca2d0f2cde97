/*
 * Shows the home screen header, which holds a booking ticket preview, an airport transfer card or
 * a welcome greeting, picked from the preview card that previewCardManager emits. The subscription
 * is added in onResume on the IO scheduler from applyIoScheduler and cleared in onPause. The last
 * card received is kept in previewState, so updateStation redraws the greeting only while no
 * preview is shown. The greeting's station lives in the fragment arguments, written by newInstance
 * or updateStation. For a booking preview, the ticket type, the mobile ticket state and the time
 * to departure choose the banner text, the analytics label and the tab opened on click.
 */
package com.ellaro.rosie.home.header

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.FragmentId
import com.ellaro.rosie.companion.data.PreviewCardManager
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.data.model.AirportTransferDto
import com.ellaro.rosie.tickets.data.model.AirportTransferPreview
import com.ellaro.rosie.tickets.data.model.BookingPreview
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.NoPreview
import com.ellaro.rosie.tickets.data.model.PreviewCard
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.JourneyInformationContext
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.ui.JourneyLineView
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.AnalyticsUtil
import hirondelle.date4j.BetterDateTime
import io.reactivex.disposables.CompositeDisposable
import android.widget.TextView
import com.ellaro.rosie.customview.ticket.AirportTransferCardView
import com.ellaro.rosie.customview.ticket.TicketPreviewView
import timber.log.Timber
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeHeaderFragment : BaseFragment() {

    companion object {
        /**
         * A Bundle is attached even when station is null, so updateStation can always write into
         * the arguments later. A null station leaves CURRENT_STATION absent, and the greeting then
         * falls back to the user's first name or the logged-out text.
         */
        fun newInstance(station: String? = null): HomeHeaderFragment {
            val fragment = HomeHeaderFragment()
            val args = Bundle()
            station?.let {
                args.putString(CURRENT_STATION, station)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * These getters look the view up again on every access and call requireView, so they throw if
     * used before onCreateView or after the view has been destroyed.
     */
    private val airportTransferCardView get() = requireView().findViewById<AirportTransferCardView>(R.id.airportTransferCardView)
    private val ticketView get() = requireView().findViewById<TicketPreviewView>(R.id.ticketView)
    private val destinationText get() = requireView().findViewById<TextView>(R.id.destinationText)
    /**
     * Null until the first emission. updateStation reads it to decide whether the greeting is
     * currently on screen.
     */
    private var previewState : PreviewCard? = null

    @Inject
    lateinit var router: RosieExternalRouter

    @Inject
    lateinit var previewCardManager: PreviewCardManager

    @Inject
    lateinit var sharedPreferencesService: EncryptedSharedPreferenceService

    @Inject
    lateinit var journeyInformationUseCase: JourneyInformationUseCase

    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var configService: ConfigService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_home_header, container, false)

    override fun onResume() {
        super.onResume()
        checkCardPreview()
    }

    override fun onPause() {
        // clear disposes the current subscriptions but keeps the container usable, so the next
        // onResume can add again. After dispose, any later add would be disposed at once.
        compositeDisposable.clear()
        super.onPause()
    }

    private fun checkCardPreview() {
        // Each resume adds a new subscription to the same container; onPause clears it.
        compositeDisposable.add(previewCardManager.getPreviewCard()
                .applyIoScheduler()
                .subscribe({ previewCard ->
                    when (previewCard) {
                        is BookingPreview -> {
                            Timber.i("Booking Preview is available");
                            showBookingPreview(previewCard.booking);
                        }
                        is AirportTransferPreview -> {
                            Timber.i("Airport transfer Preview is available");
                            showAirportTransferCard(previewCard.airportTransferDto, previewCard.bookingReservationDto)
                        }
                        is NoPreview -> {
                            Timber.i("No Preview is available")
                            handleNoBookingPreviewCase();
                        }
                        else -> {}
                    }
                    // Stored after the views are updated, so previewState describes what is
                    // already drawn when updateStation checks it.
                    previewState = previewCard
                }, { throwable ->
                    Timber.e("Error while determining home card preview %s", throwable.message)
                }));
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the passenger picker
        if (requestCode == AirportTransferCardView.AIRPORT_TRANSFER_RESULTS) {
            handlePassengerPickerResults()
        }
    }

    private fun handlePassengerPickerResults() {
        // Runs on every return with the picker request code, whatever resultCode or data holds.
        // The callback is only invoked if one has been set on the card.
        airportTransferCardView?.passengersDismissed?.invoke()
    }

    private fun showAirportTransferCard(airportTransfer: AirportTransferDto, bookingReservationDto: BookingReservationDto) {
        airportTransferCardView.isVisible = true
        ticketView.isVisible = false
        airportTransferCardView.findViewById<JourneyLineView>(R.id.journeyView).setIsLastSegment(true)
        airportTransferCardView.init(airportTransfer, bookingReservationDto, this)
        // Matched against exact strings. Any other type leaves destinationText with its previous
        // text. For "fromAirport", the transfer's to value is formatted into the city title.
        if (airportTransfer.type == "toAirport") {
            destinationText.text = getString(R.string.home_title_to_airport)
        } else if (airportTransfer.type == "fromAirport") {
            destinationText.text = String.format(getString(R.string.home_title_to_city), airportTransfer.to)
        }
    }

    private fun handleNoBookingPreviewCase() {
        // Returning early here tolerates the view being absent, since updateStation can be called
        // from outside at any time, including before the view exists.
        view ?: return
        airportTransferCardView?.isVisible = false
        ticketView?.isVisible = false
        destinationText?.let {
            // Example: newInstance("X") gives the station greeting with X. After
            // updateStation(null) removes the key, the same call falls through to
            // getWelcomeMessageText.
            val message = if(arguments?.containsKey(CURRENT_STATION) == true) {
                resources.getString(R.string.home_header_welcome_station, arguments?.getString(CURRENT_STATION))
            } else {
                getWelcomeMessageText()
            }


            it.text = message
        }
    }

    fun updateStation(station: String?) {
        // Arguments are always set by newInstance, so the station is kept there; passing null
        // removes the key so the personal greeting is shown again.
        if (station != null) arguments?.putString(CURRENT_STATION, station) else arguments?.remove(CURRENT_STATION)
        if(previewState is NoPreview) {
            handleNoBookingPreviewCase()
        }
    }

    private fun getWelcomeMessageText(): String {
        // A missing profile and an empty first name both give the logged-out text. Otherwise the
        // first name, with its first letter upper-cased, is formatted into the logged-in string.
        val firstName = sharedPreferencesService.userProfile?.firstName
        return if (firstName.isNullOrEmpty()) {
            getString(R.string.app_homescreen_notloggedin)
        } else {
            getString((R.string.app_homescreen_loggedin), firstName.capitalize())
        }
    }

    private fun showBookingPreview(bookingReservationDto: BookingReservationDto) {
        // The click listener below captures this context list, together with whatever label and
        // tabCode the branches end up choosing. The shown and click events therefore carry the
        // same label and contexts.
        val snowPlowContext = mutableListOf<SnowplowContext>()
        val journeyInformationModel = getCompanionModel(bookingReservationDto)
        snowPlowContext.add(BookingInfoContext(journeyInformationModel.bookingId))
        snowPlowContext.add(JourneyInformationContext(journeyInformationModel))
        var label = "booking-preview|main"
        var tabCode = FragmentId.JOURNEY.tab

        ticketView.isVisible = true
        airportTransferCardView.isVisible = false
        // This first title comes from the mTicket states. The first four branches below replace it
        // with the activate title.
        destinationText.text = getDestinationText(bookingReservationDto)
        ticketView.bind(bookingReservationDto)

        // The branches are tested in order and the first match wins. For app tickets, download is
        // checked before activate. The mobile and print onboarding banners also need the config
        // flag and the departure window, and they switch the routed tab to TICKET.
        if (bookingReservationDto.ticketType == TicketType.ELLARO_APP && bookingReservationDto.isMTicketNotDownloaded()) { //Application ticket - Download
            label = "booking-preview|download"
            destinationText.text = getString(R.string.home_header_title_activate)
            ticketView.showPreviewMode(
                    true,
                    getString(R.string.home_ticket_preview_action_download),
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_qr_blue, null)
            )

        } else if (bookingReservationDto.ticketType == TicketType.ELLARO_APP && bookingReservationDto.isMTicketNotActivated()) {
            label = "booking-preview|activate"
            destinationText.text = getString(R.string.home_header_title_activate)
            ticketView.showPreviewMode(
                    true,
                    getString(R.string.home_ticket_preview_action_activate),
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_qr_blue, null)
            )

        } else if (bookingReservationDto.ticketType == TicketType.MOBILE && configService.isHomeScreenNotificationButtonEnabled && shouldShowHomeScreenNotificationButton(bookingReservationDto)) { //Mobile ticket
            label = "booking-preview|onboarding"
            tabCode = FragmentId.TICKET.tab

            destinationText.text = getString(R.string.home_header_title_activate)
            ticketView.showPreviewMode(
                    true,
                    getString(R.string.onboarding_home_mobile_ticket_banner),
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_qr_blue, null)
            )
        } else if (bookingReservationDto.ticketType == TicketType.PRINT && configService.isHomeScreenNotificationButtonEnabled && shouldShowHomeScreenNotificationButton(bookingReservationDto)) { //Print ticket
            label = "booking-preview|onboarding"
            tabCode = FragmentId.TICKET.tab

            destinationText.text = getString(R.string.home_header_title_activate)
            ticketView.showPreviewMode(
                    true,
                    getString(R.string.onboarding_home_print_ticket_banner),
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_ticket_light_blue, null)
            )
        } else {
            // Fallback: showPreviewMode with no arguments, keeping the "booking-preview|main"
            // label and the JOURNEY tab.
            ticketView.showPreviewMode()
        }

        ticketView.setSafeOnClickListener {
            // Without an activity, nothing is tracked or routed. isAdded then guards only the
            // routing. The highlight flag is true if the booking should be highlighted or has a
            // new update.
            activity ?: return@setSafeOnClickListener
            bigBrother.track(ContentViewEvent(Page.HOME, Action.CLICK, label, eventSpecificContexts = snowPlowContext))
            if(isAdded) {
                router.routeToBdp(bookingReservationDto.bookingCompositeKey,
                        bookingReservationDto.isShouldHighlight() || bookingReservationDto.isNewUpdateAvailable,
                        false,
                        "booking-preview", tabCode)
            }
        }

        // Tracked on every call, that is each time a BookingPreview arrives, including the new
        // emission after each resume.
        bigBrother.track(ContentViewEvent(Page.HOME, Action.SHOWN, label, eventSpecificContexts = snowPlowContext))
    }

    private fun getDestinationText(ticket: BookingReservationDto): CharSequence {

        // True if at least one mTicket is in the Downloaded state. An empty mTickets list gives
        // the recent journey title.
        val shouldActivateTicket = ticket.mTickets.any { it.state is Downloaded }
        if (shouldActivateTicket) {
            return resources.getText(R.string.home_header_title_activate)
        }

        return resources.getText(R.string.home_recent_journey_title)
    }

    private fun getCompanionModel(bookingReservationDto: BookingReservationDto) =
            journeyInformationUseCase.getJourneyInformationModel(bookingReservationDto, analyticsUtil.getUserUUIDContext())

    private fun shouldShowHomeScreenNotificationButton(bookingReservationDto: BookingReservationDto): Boolean
    {
        // The window opens two hours before departure and closes at arrival, and both ends are
        // excluded. Example, with departure 10:00 and arrival 12:00: at 08:00 it is false, at
        // 09:00 it is true, and at 12:00 it is false. Times come from the device's default time
        // zone.
        val now = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
        return bookingReservationDto.departureDate.timeInMilliSeconds - MILLIS_BEFORE_DEPARTURE < now && bookingReservationDto.arrivalDate.timeInMilliSeconds > now
    }
}

/**
 * Key in the fragment arguments Bundle, shared by newInstance, updateStation and
 * handleNoBookingPreviewCase.
 */
private const val CURRENT_STATION = "CURRENT_STATION"
/**
 * Two hours in milliseconds (7,200,000 ms), subtracted directly from the departure time in
 * milliseconds.
 */
private val MILLIS_BEFORE_DEPARTURE = TimeUnit.HOURS.toMillis(2)
