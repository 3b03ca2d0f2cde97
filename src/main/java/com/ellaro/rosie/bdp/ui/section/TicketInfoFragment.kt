/*
 * Fills the ticket-information section of a booking detail screen from view models it shares with
 * the host activity. Once the activity is created, it observes the booking details and branches on
 * the ticket type. Each branch sets a header title, body text and image, and some branches also
 * show and label an action button and attach its click handler. Separate observers show
 * past-booking and cancelled notices in their own text views. The in-app ticket branch observes a
 * further stream that drives a notice and the button's enabled state, label and click behaviour.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.base.DrawableTopLeftTextView
import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.bdp.ui.model.TicketInfoMTicketsListener
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.BookingDetailViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.mticket.MTicketViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity
import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog
import com.ellaro.rosie.ui.ProgressIndicatorButton
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

import kotlinx.coroutines.launch

/**
 * Keeps no view references of its own: every view is looked up through requireView() each time it
 * is used, so every method here needs the fragment's view to exist when it runs.
 */
class TicketInfoFragment : BaseFragment() {

    /**
     * Obtained with activityViewModels, so all three are scoped to the host activity and shared
     * with anything else in that activity that requests the same types.
     */
    private val bookingDetailViewModel: BookingDetailViewModel by activityViewModels()
    private val mTicketViewModel: MTicketViewModel by activityViewModels()
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cmpn_fragment_ticket_info, container, false)

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again when a new view is created for the same fragment instance.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bookingDetailViewModel.bookingDetails().observe(viewLifecycleOwner) {
            initTicketType(it)
        }
        // The past-booking notice is shown when isValidTicket emits false and never hidden
        // here once shown.
        bookingDetailViewModel.isValidTicket.observe(viewLifecycleOwner) { isValid ->
            if (!isValid) {
                showTicketDisclaimer(
                    resources.getText(R.string.my_bookings_past_info),
                    R.drawable.ic_info_filled_orange,
                    disclaimerBackgroundResource = R.drawable.disclaimer_orange_bg,
                    textView = requireView().findViewById(R.id.bookings_past_txt_attention)
                )
            }
        }
        // Uses its own text view with a red icon, red text colour and red background; like the
        // past notice, it is only ever made visible here, never hidden.
        bookingDetailViewModel.isTicketCancelled.observe(viewLifecycleOwner) { isCancelled ->
            if (isCancelled) {
                showTicketDisclaimer(
                    resources.getText(R.string.my_bookings_cancelled_info),
                    R.drawable.ic_info_red_small,
                    R.color.red_palette_error,
                    R.drawable.disclaimer_red_bg,
                    textView = requireView().findViewById(R.id.cancelled_txt_attention)
                )
            }
        }
    }

    /**
     * Fills one notice view: sets the text, puts the icon at the start with its intrinsic size and
     * no other drawables, applies the colour and background, then makes the view visible. The
     * defaults give the orange style in the shared txt_attention view. The default view is looked
     * up at call time, so it also needs the fragment's view to exist.
     */
    private fun showTicketDisclaimer(
        disclaimerText: CharSequence,
        @DrawableRes disclaimerStartIcon: Int,
        @ColorRes disclaimerTextColor: Int = R.color.orange_palette_strong,
        @DrawableRes disclaimerBackgroundResource: Int = R.drawable.disclaimer_orange_bg,
        textView: TextView = requireView().findViewById<DrawableTopLeftTextView>(R.id.txt_attention)
    ) {
        textView.text = disclaimerText
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(disclaimerStartIcon, 0, 0, 0)
        textView.setTextColor(ContextCompat.getColor(requireContext(), disclaimerTextColor))
        textView.setBackgroundResource(disclaimerBackgroundResource)
        textView.visibility = View.VISIBLE
    }

    /**
     * Chooses the section setup from ticketType; any type not listed leaves the header and button
     * exactly as the layout inflated them.
     */
    private fun initTicketType(bookingDetailsDto: BookingDetailsDto) {
        when (bookingDetailsDto.ticketType) {
            TicketType.PRINT -> initPrintTicket()
            TicketType.AIR_TICKET -> initAirTicket(bookingDetailsDto.bookingReference, bookingDetailsDto.carrierName)
            TicketType.VOUCHER -> initCollectTicket(bookingDetailsDto.bookingReference)
            TicketType.MOBILE -> initMobileTicket()
            TicketType.ELLARO_APP -> initMTicket(bookingDetailsDto)
            else -> {
            }
        }
    }

    /**
     * Title and body are format strings that both receive carrierName; this branch leaves the
     * button's visibility untouched.
     */
    private fun initAirTicket(bookingReference: String, carrierName: String) {
        setHeaderInfo(
            getString(R.string.bdp_bottom_bar_air_ticket_title, carrierName),
            getString(R.string.bdp_air_ticket_body, carrierName),
            R.drawable.ic_email_tickets
        )
    }

    /**
     * Sets only the header; the button's visibility and click handler are left as they were.
     */
    private fun initCollectTicket(bookingReference: String) {
        setHeaderInfo(
            getString(R.string.bdp_voucher_ticket_header),
            getString(R.string.bdp_voucher_ticket_body),
            R.drawable.ic_collect_mobile_ticket
        )
    }

    /**
     * Shows the button with the mobile-ticket label and routes its click through the same
     * open-ticket handler as the print branch.
     */
    private fun initMobileTicket() {
        setHeaderInfo(
            getString(R.string.bdp_mobile_ticket_header),
            getString(R.string.bdp_mobile_ticket_body),
            R.drawable.ic_mobile_ticket
        )

        requireView().findViewById<ProgressIndicatorButton>(R.id.openTicketButton).visibility = View.VISIBLE
        // The label lives in the child TextView buttonText inside the ProgressIndicatorButton, not
        // on the button itself.
        requireView().findViewById<ProgressIndicatorButton>(R.id.openTicketButton).findViewById<TextView>(R.id.buttonText).text =
            getString(R.string.bdp_mobile_ticket_action)

        initOpenTicketListener()
    }

    private fun initMTicket(bookingDetailsDto: BookingDetailsDto) {
        setHeaderInfo(
            getString(R.string.bdp_activate_ticket_header),
            getString(R.string.bdp_activate_ticket_body),
            R.drawable.ic_mticket
        )

        requireView().findViewById<ProgressIndicatorButton>(R.id.openTicketButton).visibility = View.VISIBLE
        // Reports to tracking that the in-app ticket status was shown, once for each call of this
        // method.
        bdpTrackingViewModel.onMTicketStatusShown()
        // Each emission decides the notice, the enabled state, the label and which click handler
        // is attached.
        bookingDetailViewModel.getTicketInfoMTickets().observe(viewLifecycleOwner) {
            requireView().findViewById<DrawableTopLeftTextView>(R.id.txt_attention).visibility =
                if (it.disclaimerText != 0) View.VISIBLE else View.GONE
            // A disclaimerText of 0 means no notice, so the attention view is hidden; any other
            // value is read as a string resource and shown with the emitted icon, colour and
            // background.
            if (it.disclaimerText != 0) {
                requireView().findViewById<DrawableTopLeftTextView>(R.id.txt_attention).visibility = View.VISIBLE
                showTicketDisclaimer(
                    resources.getText(it.disclaimerText),
                    it.disclaimerStartIcon,
                    it.disclaimerTextColor,
                    it.disclaimerBackgroundResource
                )
            } else {
                requireView().findViewById<DrawableTopLeftTextView>(R.id.txt_attention).visibility = View.GONE
            }
            requireView().findViewById<ProgressIndicatorButton>(R.id.openTicketButton).isEnabled = it.buttonEnable
            requireView().findViewById<ProgressIndicatorButton>(R.id.openTicketButton)
                .findViewById<TextView>(R.id.buttonText).text = resources.getText(it.buttonTitle)
            // The handler is attached to buttonText on every emission that names a listener kind;
            // any other kind attaches nothing new here.
            when (it.ticketInfoMTicketsListener) {
                TicketInfoMTicketsListener.DownloadTicket -> addDownloadTicketListener(
                    bookingDetailsDto
                )
                TicketInfoMTicketsListener.AlreadyDownloadTicket -> addAlreadyDownloadTicketListener(
                    bookingDetailsDto
                )
                TicketInfoMTicketsListener.OpenMTicket -> addOpenMTicketListener(bookingDetailsDto.bookingCompositeKey)
                else -> {}
            }
        }
    }

    /**
     * Records the click for tracking, then starts the download for this booking's composite key.
     */
    private fun addDownloadTicketListener(bookingDetailsDto: BookingDetailsDto) {
        requireView().findViewById<TextView>(R.id.buttonText).setSafeOnClickListener {
            bdpTrackingViewModel.onOpenTicketInfoButtonClicked()
            tryDownloadMTicket(bookingDetailsDto.bookingCompositeKey)
        }
    }

    /**
     * Shows the other-device dialog and starts the download in the same click; this path makes no
     * tracking call.
     */
    private fun addAlreadyDownloadTicketListener(bookingDetailsDto: BookingDetailsDto) {
        requireView().findViewById<TextView>(R.id.buttonText).setSafeOnClickListener {
            TicketOnAnotherDeviceDialog().show(requireActivity().supportFragmentManager, "anotherDeviceDialog")
            tryDownloadMTicket(bookingDetailsDto.bookingCompositeKey)
        }
    }

    private fun addOpenMTicketListener(bookingCompositeKey: String) {
        requireView().findViewById<TextView>(R.id.buttonText).setSafeOnClickListener {
            bdpTrackingViewModel.onOpenTicketInfoButtonClicked()
            // isUpcomingTicket is read when the click happens, not when the listener is attached,
            // so the viewer opens in the list mode that matches the current value.
            val isUpcoming = bookingDetailViewModel.isUpcomingTicket.value!!
            MTicketViewerActivity.open(
                bookingCompositeKey,
                activity,
                if (isUpcoming) {
                    TicketsListFragment.TicketFragmentType.UPCOMING
                } else {
                    TicketsListFragment.TicketFragmentType.ARCHIVED
                }
            )
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, so the coroutine is tied to the fragment's lifecycle.
     * The button shows its loading state before the download call and leaves it after that call
     * returns.
     */
    private fun tryDownloadMTicket(bookingCompositeKey: String) {
        lifecycleScope.launch {
            requireView().findViewById<ProgressIndicatorButton>(R.id.openTicketButton).startLoading()
            mTicketViewModel.tryToDownloadMTicket(bookingCompositeKey)
            requireView().findViewById<ProgressIndicatorButton>(R.id.openTicketButton).stopLoading()
        }
    }

    private fun initPrintTicket() {
        setHeaderInfo(
            getString(R.string.bdp_print_ticket_header),
            getString(R.string.bdp_print_ticket_body),
            R.drawable.ic_print_at_home_ticket
        )
        // The button appears only when hasSupportedTickets() is true, but its label and click
        // handler are set either way.
        requireView().findViewById<ProgressIndicatorButton>(R.id.openTicketButton)
            .visibility = if (bookingDetailViewModel.hasSupportedTickets()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireView().findViewById<ProgressIndicatorButton>(R.id.openTicketButton).findViewById<TextView>(R.id.buttonText).text =
            getString(R.string.my_bookings_action_open_pdf)
        initOpenTicketListener()
    }

    /**
     * Casts the host activity to BookingDetailActivity three times, so this handler only works
     * inside that activity. It passes that activity's three opener references to
     * onOpenTicketClick.
     */
    private fun initOpenTicketListener() {
        requireView().findViewById<TextView>(R.id.buttonText).setSafeOnClickListener {
            bdpTrackingViewModel.onOpenTicketInfoButtonClicked()
            bookingDetailViewModel.onOpenTicketClick(
                (activity as BookingDetailActivity)::openMotFile,
                (activity as BookingDetailActivity)::openPDFFile,
                (activity as BookingDetailActivity)::openYourTicketActivity
            )
        }
    }

    /**
     * Fills the three header views that every listed ticket type uses. Each init method calls this
     * first, before any button setup.
     */
    private fun setHeaderInfo(title: String, info: String, @DrawableRes drawableRes: Int) {
        requireView().findViewById<TextView>(R.id.headerTitleTextView).text = title
        requireView().findViewById<TextView>(R.id.infoTextView).text = info
        requireView().findViewById<ImageView>(R.id.ticketTypeImageView).setImageResource(drawableRes)
    }
}
