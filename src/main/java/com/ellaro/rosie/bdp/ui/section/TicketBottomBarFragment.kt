/*
 * Fills a booking screen's bottom bar with a button label, a title and an optional subtitle,
 * chosen by the booking's ticket type, and sets what the button does when tapped. onCreateView
 * inflates the layout. onActivityCreated then starts observing booking details, and each emission
 * calls updateTicketBottomBarValue and one of the setButton methods. Both view models are scoped
 * to the host activity, so this fragment shares their state with it. Click handlers cast the host
 * to BookingDetailActivity to open files or switch tabs, and tracking calls record when the bar is
 * shown and when it is tapped.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.bdp.ui.model.BottomBarButtonAction
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.BookingDetailViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class TicketBottomBarFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so this is the same instance the activity and its other
     * fragments use.
     */
    internal val bookingDetailViewModel by activityViewModels<BookingDetailViewModel>()
    private val bdpTrackingViewModel by activityViewModels<BdpTrackingViewModel>()

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each emission
        // overwrites the label, title, subtitle and click listener.
        bookingDetailViewModel.bookingDetails().observe(viewLifecycleOwner) {
            when (it.ticketType) {
                TicketType.MOBILE -> {
                    updateTicketBottomBarValue(
                        getString(R.string.bdp_mobile_ticket_action),
                        getString(R.string.bdp_bottom_bar_mobile_ticket_header),
                        getString(R.string.bdp_bottom_bar_ticket_link)
                    )
                    setButtonOpenFile()
                }
                TicketType.PRINT -> {
                    updateTicketBottomBarValue(
                        getString(R.string.my_bookings_action_open_pdf),
                        getString(R.string.bdp_bottom_bar_print_ticket_header),
                        getString(R.string.bdp_bottom_bar_ticket_link)
                    )
                    // For print tickets, the file opens directly only when the view model reports
                    // supported tickets; otherwise the button leads to the ticket tab.
                    if (bookingDetailViewModel.hasSupportedTickets()) {
                        setButtonOpenFile()
                    } else {
                        setButtonOpenTicketTab()
                    }
                }
                TicketType.VOUCHER -> {
                    // No subtitle is passed, so the default empty string hides the subtitle row.
                    updateTicketBottomBarValue(
                        getString(R.string.bpd_bottom_bar_learn_more),
                        getString(R.string.bdp_bottom_bar_voucher_header)
                    )
                    setButtonOpenTicketTab()
                }
                TicketType.AIR_TICKET -> {
                    // The title string is formatted with the booking's carrier name.
                    updateTicketBottomBarValue(
                        getString(R.string.bpd_bottom_bar_learn_more),
                        getString(R.string.bdp_bottom_bar_air_ticket_title, it.carrierName)
                    )
                    setButtonOpenTicketTab()
                }
                TicketType.ELLARO_APP -> {
                    // A new observer is registered on every bookingDetails emission for this type,
                    // so repeated emissions stack observers on getBottomBarMTickets(); each one
                    // rewrites the same views.
                    bookingDetailViewModel.getBottomBarMTickets().observe(viewLifecycleOwner) { mTicketBottomBarModel ->
                        updateTicketBottomBarValue(
                            getString(mTicketBottomBarModel.buttonText),
                            getString(mTicketBottomBarModel.ticketTitle),
                            if (mTicketBottomBarModel.ticketSubTitle == 0) "" else getString(mTicketBottomBarModel.ticketSubTitle)
                        )
                        // For actions other than these two, no new listener is set, so the button
                        // keeps whichever listener it had before.
                        when (mTicketBottomBarModel.action) {
                            BottomBarButtonAction.OpenMTicketViewer -> setButtonOpenMTicketViewer(it.bookingCompositeKey)
                            BottomBarButtonAction.OpenTicketTab -> setButtonOpenTicketTab()
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                }
                else -> {
                    /*NO OP*/
                }
            }
        }
    }

    /**
     * The tap records a tracking event first, then hands three activity method references to
     * onOpenTicketClick, which decides which one to call.
     */
    private fun setButtonOpenFile() {
        requireView().findViewById<Button>(R.id.ticketButton).setSafeOnClickListener {
            bdpTrackingViewModel.onBottomBarOpenButtonClick()
            bookingDetailViewModel.onOpenTicketClick(
                (activity as BookingDetailActivity)::openMotFile,
                (activity as BookingDetailActivity)::openPDFFile,
                (activity as BookingDetailActivity)::openYourTicketActivity
            )
        }
    }

    /**
     * Whether the viewer opens the upcoming or the archived list is read from isUpcomingTicket at
     * tap time, not when the listener is set.
     */
    internal fun setButtonOpenMTicketViewer(bookingCompositeKey: String) {
        requireView().findViewById<Button>(R.id.ticketButton).setSafeOnClickListener {
            MTicketViewerActivity.open(
                bookingCompositeKey,
                requireActivity(),
                if (bookingDetailViewModel.isUpcomingTicket.value!!) TicketsListFragment.TicketFragmentType.UPCOMING else TicketsListFragment.TicketFragmentType.ARCHIVED
            )
        }
    }

    /**
     * Sends the user to tab index 1 of the host activity, the same tab the subtitle tap opens.
     */
    internal fun setButtonOpenTicketTab() {
        requireView().findViewById<Button>(R.id.ticketButton).setSafeOnClickListener {
            (activity as BookingDetailActivity).openTabNumber(1)
        }
    }

    /**
     * Every call rewrites all three views, so a shorter call such as the voucher case clears any
     * subtitle left by an earlier emission.
     */
    internal fun updateTicketBottomBarValue(buttonText: String, title: String, subTitle: String = "") {
        requireView().findViewById<Button>(R.id.ticketButton).text = buttonText
        requireView().findViewById<TextView>(R.id.titleTextView).text = title
        requireView().findViewById<TextView>(R.id.subTitleTextView).text = subTitle
        // An empty subtitle sets the row to GONE so it takes no space, for example for VOUCHER and
        // AIR_TICKET, and a non-empty one makes it visible.
        requireView().findViewById<TextView>(R.id.subTitleTextView).visibility =
            if (subTitle.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing starts here, after onCreateView, because every observer callback needs
        // requireView() to find the bar's views.
        initObserver()
        // Tapping the subtitle opens tab 1, like setButtonOpenTicketTab, and also records an
        // information-click event.
        requireView().findViewById<TextView>(R.id.subTitleTextView).setSafeOnClickListener {
            (activity as BookingDetailActivity).openTabNumber(1)
            bdpTrackingViewModel.onBottomBarInformationButtonClick()
        }
        bdpTrackingViewModel.onBottomBarShown()
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.cmpn_fragment_ticket_bottem_bar, container, false)
}
