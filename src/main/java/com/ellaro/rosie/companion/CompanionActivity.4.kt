package com.ellaro.rosie.companion

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.AppUtil
import com.ellaro.rosie.shared.util.toHtmlSpanned
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.AlreadyDownloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Released
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_companion.*
import timber.log.Timber

class CompanionActivity : BaseActivity() {

    @Inject
    lateinit var mTicketsViewModel: MTicketsViewModel

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    lateinit var bookingReservationDto: BookingReservationDto

    lateinit var bookingConfirmation: TextView

    var bookingUUID: String? = null
    var justBooked: Boolean = false

    fun loadBookingDetails(
        bookingCompositeKey: String,
        recreated: Boolean,
        successCallback: () -> (Unit) = {}
    ) {
        // Everything in doOnSuccess assigns bookingReservationDto before updateUI runs, because
        // updateUIWithMticketState reads that lateinit property and would throw if it were still
        // unset.
        ticketsRepository.getTicketWithBookingCompositeKey(bookingCompositeKey)
            .applyIoScheduler()
            .doOnSuccess { bookingReservation ->

                bookingUUID = bookingReservation.bookingId
                bookingReservationDto = bookingReservation

                enableProgress(false)

                // The recreated flag is passed through to updateUI along with the current intent.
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
                // The spinner appears on subscribe and is hidden on both success and error, so a
                // failed load never leaves it visible.
                enableProgress(true)
            }
            .subscribe()
    }

    fun updateUIWithMticketState(mticket: MTicketDto) {
        // A booking with a null or empty m-ticket list gets an automatic download attempt instead
        // of any state-specific UI.
        if (bookingReservationDto.mTickets.isNullOrEmpty()) {
            tryToAutoDownloadMTicket()
        } else {
            bookingConfirmation.visibility = View.GONE

            // M-tickets that are released but not yet downloaded to this device
            val mTicketStatuses = mTicketsViewModel.mTickets.values.filter {
                it.value?.state is Released
            }

            if (mTicketStatuses.isNotEmpty()) {
                Timber.d("updateUIWithMticketState: catch it")

                open_pdf_button.text = resources.getText(R.string.my_bookings_mticket_download_button)
                showTicketDisclaimer(
                    disclaimerText = resources.getText(R.string.my_bookings_mticket_not_downloaded_error),
                    disclaimerStartIcon = R.drawable.ic_qr_code_red,
                    disclaimerTextColor = R.color.red_palette_error,
                    disclaimerBackgroundResource = R.drawable.disclaimer_red_bg
                )

                // The click shows the loading overlay before the download starts, so feedback
                // appears at once.
                open_pdf_button.setSafeOnClickListener {
                    sendUserInteractionEvent("download-ticket")
                    companionLoading.visibility = View.VISIBLE
                    manuallyDownloadMTicket()
                }

                sendTicketStatusEvent("not-downloaded")
            } else {
                when (mticket.state) {
                    is AlreadyDownloaded -> {
                        open_pdf_button.text = resources.getText(R.string.my_bookings_mticket_download_button)
                        showTicketDisclaimer(
                            disclaimerText = resources.getText(R.string.my_bookings_mticket_already_downloaded_error),
                            disclaimerStartIcon = R.drawable.ic_qr_code_red,
                            disclaimerTextColor = R.color.red_palette_error,
                            disclaimerBackgroundResource = R.drawable.disclaimer_red_bg
                        )

                        // This path starts the same manual download as the released case but sends
                        // no user interaction event.
                        open_pdf_button.setSafeOnClickListener {
                            companionLoading.visibility = View.VISIBLE
                            manuallyDownloadMTicket()
                        }

                        sendTicketStatusEvent("other-device-downloaded")
                    }
                    is Downloaded -> {
                        showTicketDisclaimer(
                            resources.getText(R.string.my_bookings_mticket_downloaded_info),
                            R.drawable.ic_qr_code_orange
                        )
                        open_pdf_button.text = resources.getText(R.string.mTicket_activate_button)

                        open_pdf_button.setSafeOnClickListener {
                            sendUserInteractionEvent("activate-ticket")
                            MTicketViewerActivity.open(bookingReservationDto.bookingCompositeKey, this, ticketFragmentType)
                        }

                        sendTicketStatusEvent("downloaded")
                    }
                    else -> {
                        // A cancelled booking hides the ticket actions, but the button text and
                        // listener below are still set on the hidden button.
                        if (bookingReservationDto.isCancelled) {
                            open_pdf_button.visibility = View.GONE
                            txtManageBooking.visibility = View.GONE
                            divider.visibility = View.GONE
                        }

                        // Clearing the text as well as hiding it keeps a disclaimer from an
                        // earlier state from reappearing if the view is shown again.
                        txt_attention.text = ""
                        txt_attention.visibility = View.GONE

                        // The header is lowercased and then its first letter is capitalized, so
                        // "TICKET INFO" becomes "Ticket info"; both steps use the default locale.
                        open_pdf_button.text =
                            resources.getText(R.string.companion_flight_section_header)
                                .toString().toLowerCase().capitalize()
                        open_pdf_button.setSafeOnClickListener {
                            sendUserInteractionEvent("open-ticket")
                            MTicketViewerActivity.open(bookingReservationDto.bookingCompositeKey, this, ticketFragmentType)
                        }
                    }
                }

                // The divider mirrors the voucher item's visibility, so it shows only when the
                // voucher row does.
                voucherNumberDivider.visibility = voucherNumberItem.visibility
            }
        }
    }

    /**
     * The defaults give the orange informational style; the red cases pass their own colour and
     * background. A drawable id of 0 means no icon on that side.
     */
    fun showTicketDisclaimer(
        disclaimerText: CharSequence,
        disclaimerStartIcon: Int,
        disclaimerEndIcon: Int = 0,
        disclaimerTextColor: Int = R.color.orange_palette_strong,
        disclaimerBackgroundResource: Int = R.drawable.disclaimer_orange_bg,
        isClickable: Boolean = true
    ) {
        txt_attention.visibility = View.VISIBLE
        txt_attention.text = disclaimerText
        txt_attention.setCompoundDrawablesRelativeWithIntrinsicBounds(disclaimerStartIcon, 0, disclaimerEndIcon, 0)
        txt_attention.setTextColor(ContextCompat.getColor(this, disclaimerTextColor))
        txt_attention.setBackgroundResource(disclaimerBackgroundResource)
        txt_attention.isClickable = isClickable
    }

    fun initVoucherView() {
        voucherNumberItem.visibility = View.VISIBLE
        voucherNumberItem.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ticket_blue, 0, R.drawable.ic_copy, 0)
        voucherNumberItem.setSafeOnClickListener {
            // The clipboard gets the bookingReference property, not a parameter.
            AppUtil.copyToClipboard(this, "Voucher booking Reference", bookingReference)
            Toast.makeText(this, getString(R.string.info_toast_copied_title), Toast.LENGTH_LONG)
                .show()
            sendUserInteractionEvent("copy-pnr")
        }
    }

    fun showTicketBookingCode(bookingReference: String?) {
        voucherNumberItem.visibility = View.VISIBLE

        // The format argument is an empty string so only the label part of the resource remains.
        // It is bolded and the reference is appended unformatted, and a null reference is appended
        // as the text "null".
        val orderString =
            resources.getString(R.string.companion_notification_voucher_summery, "")
        voucherNumberItem.text =
            toHtmlSpanned("<b>" + orderString + "</b>" + bookingReference)
    }
}
