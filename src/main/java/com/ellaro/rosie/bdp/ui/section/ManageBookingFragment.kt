/*
 * Builds the manage-booking section of a booking detail screen, with three tappable rows for
 * cancelling, viewing the confirmation and resending the confirmation email. The fragment shares
 * two activity-scoped view models with its host. It reports each display and tap to the tracking
 * model and hands each action to the booking model, together with callbacks into the host
 * activity. Row visibility and the email result come back through LiveData observers, which are
 * registered after the click handlers. The cancel and confirmation handlers cast the host to
 * BookingDetailActivity, so any other host makes those taps throw.
 */
package com.ellaro.rosie.bdp.ui.section

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.BookingDetailViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.react.shell.ShellActivity
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.google.android.material.snackbar.Snackbar

class ManageBookingFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the same instances are shared with the host and any sibling
     * fragment.
     */
    private val bookingDetailViewModel by activityViewModels<BookingDetailViewModel>()
    private val bdpTrackingViewModel by activityViewModels<BdpTrackingViewModel>()

    /**
     * Each getter looks the view up again on every access through requireView. They throw if used
     * before the view exists or after it is destroyed.
     */
    private val manageHeaderView: View get() = requireView().findViewById(R.id.manageHeaderView)
    private val manageView: View get() = requireView().findViewById(R.id.manageView)
    private val manageViewDivider1: View get() = requireView().findViewById(R.id.manageViewDivider1)
    private val confirmationView: View get() = requireView().findViewById(R.id.confirmationView)
    private val divider2: View get() = requireView().findViewById(R.id.divider2)
    private val resendEmailView: View get() = requireView().findViewById(R.id.resendEmailView)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.cmpn_fragment_managebooking, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs every time onActivityCreated runs, including after the fragment is recreated.
        bdpTrackingViewModel.onManageBookingShown()

        manageHeaderView.findViewById<TextView>(R.id.headerTitleTextView).text = getString(R.string.bdp_manage_your_booking)

        manageView.findViewById<TextView>(R.id.textView).updateViewValue(
            getString(R.string.my_bookings_cancel_ticket),
            R.drawable.ic_cancellation,
            R.drawable.ic_icon_chevron_left
        )

        // Passes both cancellation routes to the view model, the host's webview opener and the
        // in-app cancellation page, and the view model decides which one to call.
        manageView.findViewById<TextView>(R.id.textView).setSafeOnClickListener {
            bdpTrackingViewModel.onCancellationOptionButtonClick()
            val bookingDetailActivity = activity as BookingDetailActivity
            bookingDetailViewModel.onManageBookingClicked(
                bookingDetailActivity::openUrlInWebview,
                { bookingId -> openRNCancellationPage(bookingId) }
            )
        }

        confirmationView.findViewById<TextView>(R.id.textView).updateViewValue(
            getString(R.string.bdp_view_confirmation),
            R.drawable.ic_info_ticket,
            R.drawable.ic_icon_chevron_left
        )

        confirmationView.findViewById<TextView>(R.id.textView).setSafeOnClickListener {
            bdpTrackingViewModel.onConfirmationButtonClick()
            // Passes three openers for the confirmation, a MOT file, a PDF or the ticket screen,
            // and leaves the choice to the view model.
            bookingDetailViewModel.onOpenConfirmation(
                (activity as BookingDetailActivity)::openMotFile,
                (activity as BookingDetailActivity)::openPDFFile,
                (activity as BookingDetailActivity)::openYourTicketActivity
            )
        }

        resendEmailView.findViewById<TextView>(R.id.textView).updateTextProgressViewValue(
            value = getString(R.string.bdp_resend_confirmation_email),
            startDrawable = R.drawable.ic_resend_email,
            endDrawable = R.drawable.ic_icon_chevron_left,
            progressView = resendEmailView.findViewById(R.id.textProgressBar),
            isProgressVisible = false
        )

        // While the request runs, the spinner is shown and the end chevron is cleared, because
        // endDrawable falls back to 0 and a 0 resource leaves that slot empty.
        resendEmailView.findViewById<TextView>(R.id.textView).setSafeOnClickListener {
            resendEmailView.findViewById<TextView>(R.id.textView).updateTextProgressViewValue(
                value = getString(R.string.bdp_resend_confirmation_email),
                startDrawable = R.drawable.ic_resend_email,
                progressView = resendEmailView.findViewById(R.id.textProgressBar),
                isProgressVisible = true
            )
            bdpTrackingViewModel.onResendEmailButtonClick()
            bookingDetailViewModel.onResendConfirmationEmail()
        }

        initObserver()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop delivering once the fragment's view
     * is destroyed.
     */
    private fun initObserver() {
        bookingDetailViewModel.showBookingConfirmation.observe(
            viewLifecycleOwner,
            { isBookingConfirmed ->
                confirmationView.isVisible = isBookingConfirmed
                divider2.isVisible = isBookingConfirmed
            }
        )

        bookingDetailViewModel.isUpcomingTicket.observe(
            viewLifecycleOwner,
            { isUpcomingTicket ->
                manageView.isVisible = isUpcomingTicket
                manageViewDivider1.isVisible = isUpcomingTicket
            }
        )

        // Each emission hides the spinner and restores the chevron, undoing the state set on tap.
        // It then shows a success message when the value is true, or the not-connected alert when
        // it is false.
        bookingDetailViewModel.isEmailSend.observe(
            viewLifecycleOwner,
            { isEmailSend ->
                bdpTrackingViewModel.onResendEmailResponseShown(isEmailSend)
                resendEmailView.findViewById<TextView>(R.id.textView).updateTextProgressViewValue(
                    value = getString(R.string.bdp_resend_confirmation_email),
                    startDrawable = R.drawable.ic_resend_email,
                    endDrawable = R.drawable.ic_icon_chevron_left,
                    progressView = resendEmailView.findViewById(R.id.textProgressBar),
                    isProgressVisible = false
                )
                Snackbar.make(
                    requireView(),
                    getString(
                        if (isEmailSend) R.string.bdp_resend_confirmation_email_success
                        else R.string.connectivity_alert_not_connected
                    ),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        )
    }

    /**
     * Only the start and end slots are set, and passing 0 for top and bottom leaves those slots
     * empty.
     */
    private fun TextView.updateViewValue(
        value: CharSequence,
        startDrawable: Int,
        endDrawable: Int = 0
    ) {
        text = value
        setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, 0, endDrawable, 0)
    }

    /**
     * Same as updateViewValue, but also toggles the given progress bar. Callers that omit
     * endDrawable get no end icon.
     */
    private fun TextView.updateTextProgressViewValue(
        value: CharSequence,
        startDrawable: Int,
        endDrawable: Int = 0,
        progressView: ProgressBar,
        isProgressVisible: Boolean
    ) {
        progressView.isVisible = isProgressVisible
        text = value
        setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, 0, endDrawable, 0)
    }

    private fun openRNCancellationPage(bookingId: String) {
        val intent = Intent(context, ShellActivity::class.java)
        // The booking id is inserted as a path segment, so an id of "AB12" gives the path
        // your-bookings/AB12/cancel on the shell host.
        intent.data = Uri.parse("omionav://shell/your-bookings/$bookingId/cancel")
        startActivity(intent)
    }
}
