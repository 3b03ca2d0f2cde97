/*
 * Shows the bottom sheet that confirms a booking, filled from the reservation and experiment
 * variant that BookingSuccessModalViewModel publishes as LiveData. Once the view exists, the sheet
 * observes the reservation and switches between a one-way and a round-trip layout. The one-way
 * layout is styled by the experiment type, and its buttons hand clicks back to the view model. A
 * separate search-query stream builds a TransferSearch, whose listener routes to home and then
 * closes the sheet. Every dismissal is posted 100 ms later on the main looper and uses
 * dismissAllowingStateLoss.
 */
package com.ellaro.rosie.bookings.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.bookings.onboarding.viewmodel.BookingSuccessExperimentType
import com.ellaro.rosie.bookings.onboarding.viewmodel.BookingSuccessModalViewModel
import com.ellaro.rosie.bookings.viewmodel.BookingsSuccessModelFactory
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.BookingSuccessModelSheetBinding
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.srp.TransferSearch
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.Banner
import com.ellaro.rosie.ui.BannerType
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.ui.extensions.setShown
import com.ellaro.rosie.util.UIUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Create it through newInstance so the booking key and source arrive as fragment arguments.
 */
class BookingSuccessModalSheet : BaseBottomSheetDialogFragment() {
    private lateinit var binding: BookingSuccessModelSheetBinding
    private var srpTransfer: TransferSearch? = null

    lateinit var configService: ConfigService
    lateinit var router: RosieExternalRouter
    lateinit var bigBrother: BigBrother
    lateinit var searchDeeplinkParameterName: SearchDeeplinkParser
    lateinit var passengerRepository: PassengerRepository

    /**
     * The view model is built lazily from this factory, so injection in onCreate must run before
     * onViewCreated first reads the view model.
     */
    @Inject
    internal lateinit var viewModelFactory: BookingsSuccessModelFactory
    private val bookingSuccessModalViewModel: BookingSuccessModalViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BookingSuccessModelSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each reservation emission and redraws the header, the visible container and the
        // tracking event for that reservation.
        bookingSuccessModalViewModel.bookingReservationDto().observe(viewLifecycleOwner) { bookingReservationDto ->
            val bookingHeader = bookingReservationDto.arrivalCity.ifEmpty { bookingReservationDto.arrivalStation }
            setupGoingToCityHeader(bookingHeader)
            // Only the exact string "ONEWAY" counts as one way; any other value, including an
            // empty one, shows the round-trip container.
            binding.oneWayContainer.root.setShown(bookingReservationDto.journeyType == "ONEWAY")
            binding.twoWayContainer.root.setShown(bookingReservationDto.journeyType != "ONEWAY")

            if (bookingReservationDto.journeyType == "ONEWAY") {
                // One-way text and button styling need the experiment variant as well, so they
                // render only once that LiveData has a value.
                bookingSuccessModalViewModel.bookingSuccessExperimentType.observe(viewLifecycleOwner, { bookingSuccessExperimentType: BookingSuccessExperimentType ->
                    handleOneWayTripContent(bookingReservationDto, bookingSuccessExperimentType)
                })
            } else {
                handleTwoWayTripContent()
            }
            // The label tells one-way from round-trip views, and the property carries the booking
            // id, so each display is logged against its booking.
            bigBrother.track(ContentViewEvent(
                category = Page.YOUR_BOOKINGS,
                action = Action.SHOWN,
                label = if (bookingReservationDto.journeyType == "ONEWAY")
                    "one-way-bottom-sheet-modal" else "round-trip-bottom-sheet-modal",
                property = bookingReservationDto.bookingId))
        }

        // The pair's first and second values go into TransferSearch, and
        // deeplinkInitializedListener receives the result; each new query replaces the previous
        // srpTransfer.
        bookingSuccessModalViewModel.searchDeepLinkQuery.observe(viewLifecycleOwner) { searchQuery ->
            srpTransfer = TransferSearch(
                searchDeeplinkParameterName, searchQuery.first, deeplinkInitializedListener,
                configService, searchQuery.second, passengerRepository)
        }
        showSuccessBanner()
    }

    private fun handleTwoWayTripContent() {
        binding.twoWayContainer.twoWaJourneyInformation.setSafeOnClickListener { openBdp() }
    }

    private fun handleOneWayTripContent(bookingReservationDto: BookingReservationDto, bookingSuccessExperimentType: BookingSuccessExperimentType) {
        // The subtitle comes from three cases: a live update on a mobile ticket, a live update on
        // any other ticket type, and the mobile-ticket text whenever no update is available.
        binding.oneWayContainer.ticketBookedSubTitle.text = when {
            bookingReservationDto.isNewUpdateAvailable && bookingReservationDto.ticketType == TicketType.MOBILE -> {
                getString(R.string.mybookings_onboarding_body_liveupdates_mobileticket)
            }
            bookingReservationDto.isNewUpdateAvailable && bookingReservationDto.ticketType != TicketType.MOBILE -> {
                getString(R.string.mybookings_onboarding_body_liveupdates)
            }
            else -> {
                getString(R.string.mybookings_onboarding_body_mobileticket)
            }
        }
        // The return prompt names the departure city, or the departure station when the city is
        // empty, because a return trip heads back there.
        val bookingHeader = bookingReservationDto.departureCity.ifEmpty { bookingReservationDto.departureStation }
        binding.oneWayContainer.returnTo.text = getString(R.string.mybookings_onboarding_body_return_destination, bookingHeader)

        binding.oneWayContainer.journeyInformation.setSafeOnClickListener { openBdp() }
        binding.oneWayContainer.bookReturn.setSafeOnClickListener { bookReturn() }

        // In VariantB the two buttons swap emphasis: journey information becomes a bordered
        // transparent button and "book return" takes the coral filled style.
        if (bookingSuccessExperimentType == BookingSuccessExperimentType.VariantB) {
            binding.oneWayContainer.journeyInformation.apply {
                background = requireContext().getDrawable(R.drawable.transparent_button_with_border_states)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.deep_blue_palette_regular))
            }
            binding.oneWayContainer.bookReturn.apply {
                background = requireContext().getDrawable(R.drawable.coral_button_states)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }

    /**
     * The view model is told about the click first; the sheet closes 100 ms later, and
     * dismissAllowingStateLoss does not throw if state has already been saved.
     */
    private fun openBdp() {
        bookingSuccessModalViewModel.onOpenBookingDetailsClicked()
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            dismissAllowingStateLoss()
        }, 100)
    }

    private fun bookReturn() {
        // With no connection the view model is not called, and a dismissable no-internet toast
        // appears instead.
        if (NetworkUtil.hasInternetConnection(requireContext())) {
            bookingSuccessModalViewModel.onAddReturnTicketClicked()
        } else {
            ToastManager.showNoInternetConnectionDismiss(
                UIUtil.findNthParent(view, 5), true)
        }
    }

    private fun setupGoingToCityHeader(cityName: String) {
        val headerFormat = getString(R.string.booking_success_dialog_header)
        // The city is inserted through the string resource's format placeholder.
        val headerMessage = String.format(headerFormat, cityName)
        val spannableHeaderMessage = SpannableString(headerMessage)
        // The span colours the final cityName.length characters, e.g. a 20-char message with
        // "Paris" spans 15..20, so it highlights the city only when the format puts it last.
        spannableHeaderMessage.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(),
                R.color.coral_palette_ripple)),
                headerMessage.length - cityName.length,
                headerMessage.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.goingToCity.text = spannableHeaderMessage
    }

    /**
     * Shows a success banner at the top for 5000 ms as soon as the view is set up, before any
     * reservation data arrives.
     */
    private fun showSuccessBanner() {
        Banner.showBanner(view, activity, Banner.TOP, 5000, BannerType.SUCCESS,
            getString(R.string.bdp_booking_confirmation))
    }

    /**
     * Callback for TransferSearch: both outcomes send the user to home and then close the sheet if
     * it is still attached.
     */
    private val deeplinkInitializedListener: TransferSearch.OnDeeplinkInitializedListener =
        object : TransferSearch.OnDeeplinkInitializedListener {
            override fun onDeeplinkInitialized(initializedSearchDeepLinkObject: SearchDeepLinkObject) {
                // Search triggering is switched off before the deep link object is handed to the
                // home route.
                initializedSearchDeepLinkObject.isTriggerSearch = false
                Handler(Looper.getMainLooper()).postDelayed({
                    router.routeToHome(initializedSearchDeepLinkObject)
                    // By the time the delayed task runs the fragment may be detached, so it
                    // dismisses only while it is added and has a manager.
                    if (isAdded && fragmentManager != null) {
                        dismissAllowingStateLoss()
                    } }, 100)
            }

            override fun onError() {
                // On error, home is opened at once with no deep link, and only the dismissal waits
                // 100 ms.
                router.routeToHome(null)
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && fragmentManager != null) {
                        dismissAllowingStateLoss()
                    }
                }, 100)
            }
        }

    companion object {
        const val INTENT_EXTRA_BOOKING_COMPOSITE_KEY = "EXTRA_BOOKING_COMPOSITE_KEY"
        const val INTENT_EXTRA_ON_BOARDING_SOURCE_KEY = "EXTRA_ON_BOARDING_SOURCE_KEY"

        /**
         * Stores both values in the arguments bundle under the companion keys, which keeps them
         * across fragment re-creation.
         */
        fun newInstance(bookingCompositeKey: String, source: String): BookingSuccessModalSheet {
            return BookingSuccessModalSheet().apply {
                arguments = bundleOf(
                    INTENT_EXTRA_BOOKING_COMPOSITE_KEY to bookingCompositeKey,
                    INTENT_EXTRA_ON_BOARDING_SOURCE_KEY to source
                )
            }
        }
    }
}
