/*
 * Shows a dialog for one booking, built only through newInstance, which stores the source page and
 * booking key as arguments. On view creation it passes the key to BookingDeeplinkViewModel to load
 * the booking, and it fills the header and message once the view model publishes its UI model. The
 * bookings and search buttons record a click event and then dismiss the dialog, and search also
 * asks the view model to route home. The close icon only dismisses. A shown event is tracked every
 * time the view is created.
 */
package com.ellaro.rosie.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.DialogBookingDeeplinkBinding
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

/**
 * Dialog shown for a booking deeplink, letting the user go to their bookings or start a new search.
 */
class BookingDeeplinkDialog : DaggerDialogFragment() {

    /**
     * Used by the viewModels delegate below, so it must be set before viewModel is first read in
     * onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var bigBrother: BigBrother

    /**
     * Created lazily on first access, which is the init call in onViewCreated, and scoped to this
     * fragment.
     */
    private val viewModel: BookingDeeplinkViewModel by viewModels { viewModelFactory }

    private lateinit var binding: DialogBookingDeeplinkBinding

    @Inject
    lateinit var router: RosieExternalRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.defaultDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBookingDeeplinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to YOUR_BOOKINGS when the argument is missing or is not a Page, so tracking
        // always has a page.
        val sourcePage: Page = (arguments?.getSerializable(ARG_SOURCE_PAGE) as? Page) ?: Page.YOUR_BOOKINGS

        // A missing booking id becomes an empty string, which goes on to the repository as is.
        // This runs on every view creation, so a recreated view starts a new load.
        viewModel.init(arguments?.getString(ARG_BOOKING_ID).orEmpty())

        binding.btnBookings.setSafeOnClickListener {
            // The suffix after the bar tells the two buttons apart in the same event type.
            bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "dialog-booking-deeplink|bookings"))
            dismiss()
        }

        binding.btnSearch.setSafeOnClickListener {
            bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "dialog-booking-deeplink|search"))
            // Routing is asked for before dismiss, while the fragment is still attached.
            viewModel.onSearchClicked()
            dismiss()
        }

        // Close dismisses without tracking a click, unlike the other two buttons.
        binding.imvClose.setSafeOnClickListener {
            dismiss()
        }

        bigBrother.track(ContentViewEvent(sourcePage, Action.SHOWN, "dialog-booking-deeplink"))

        initObservers()
    }

    private fun initObservers() {
        // Bound to the view lifecycle, so updates that arrive after the view is destroyed are not
        // delivered to a stale binding.
        viewModel.uiModelLiveData.observe(viewLifecycleOwner) { uiModel ->
            binding.tvHeader.text = getString(R.string.deeplink_ticket_title, uiModel.destination)
            binding.tvMessage.text = when (uiModel.isMobileTicket) {
                true -> getString(R.string.deeplink_mobile_ticket_message)
                false -> getString(R.string.deeplink_non_mobile_ticket_message)
            }
        }
    }

    companion object {

        private const val ARG_SOURCE_PAGE = "arg_source_page"
        private const val ARG_BOOKING_ID = "arg_booking_id"

        /**
         * The booking key is stored under ARG_BOOKING_ID and read back in onViewCreated.
         */
        fun newInstance(source: Page, bookingCompositeKey: String) = BookingDeeplinkDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_SOURCE_PAGE, source)
                putString(ARG_BOOKING_ID, bookingCompositeKey)
            }
        }
    }
}
