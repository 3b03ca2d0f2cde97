package com.ellaro.rosie.companion

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketFileDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketState
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Released
import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog
import com.ellaro.rosie.tracking.model.TrackingEventsModel
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.NavigationInfo
import com.ellaro.rosie.util.UIUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import java.util.Collections
import java.util.Locale
import java.util.UUID
import retrofit2.HttpException
import timber.log.Timber

class CompanionActivity : BaseActivity() {

    var justBooked: Boolean = false
    lateinit var liveJourneysViewModel: LiveJourneysViewModel
    private lateinit var bookingReservationDto: BookingReservationDto
    private lateinit var mTicketsViewModel: MTicketsViewModel
    var oldTicketState: MTicketState? = null
    val compositeDisposable = CompositeDisposable()

    fun handleTicketDisclaimer(): TicketFileDto? {
        var ticketFileDto: TicketFileDto? = null
        if (bookingReservationDto.hasSupportedTickets()) {
            // A mobile ticket file wins over everything else, and the loop returns the first one
            // found even for flights.
            bookingReservationDto.ticketFiles.forEach { if (it.isMobileTicket) return it }

            // Flights without a mobile ticket show no disclaimer file, so the print and voucher
            // fallback below applies only to other bookings.
            if (bookingReservationDto.isFlight) {
                return null
            }

            ticketFileDto = bookingReservationDto.ticketFiles.firstOrNull {
                it.fileType == TicketType.PRINT.name || it.fileType == TicketType.VOUCHER.name
            }
        }

        return ticketFileDto
    }

    fun handleMTicket() {
        mTicketsViewModel.init(bookingReservationDto)

        // Old observers are removed first because this method runs again after each download
        // attempt; without this, every call would stack another observer on the same LiveData.
        mTicketsViewModel.notCancelledTickets.forEach { live ->
            live.removeObservers(this)
        }

        mTicketsViewModel.notCancelledTickets.forEach { live ->
            live.observe(this, object : Observer<MTicketDto> {
                override fun onChanged(ticket: MTicketDto) {

                    bookingReservationDto.mTickets = mTicketsViewModel.getTicketsList()

                    // The UI is redrawn only when the state differs from the last one handled, so
                    // repeated emissions of the same state do nothing. The stored state comes from
                    // the first ticket in the list, not from the ticket that changed.
                    if (oldTicketState != ticket.state) {
                        updateUIWithMticketState(ticket)
                        oldTicketState = bookingReservationDto.mTickets.first().state
                    }
                }
            })
        }

        // The sync is started only after the observers are attached, so its results reach them.
        mTicketsViewModel.syncMticket(bookingReservationDto.bookingCompositeKey)
    }

    fun sendUserInteractionEvent(label: String, property: String? = null, journeySegmentId: String? = null) {
        liveJourneysViewModel.sendUserInteractionEvent(label, property, journeySegmentId)
    }

    fun sendTicketStatusEvent(ticketStatus: String) {
        liveJourneysViewModel.sendTicketStatusEvent(ticketStatus)
    }

    fun tryToAutoDownloadMTicket() {
        if (!UIUtil.isXLargeTablet(this)) {
            // first() throws if mTickets is empty, so this assumes the booking has at least one
            // mobile ticket.
            if (bookingReservationDto.mTickets.first().ticketNotReleasedManually) {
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

    fun manuallyDownloadMTicket() {
        sendUserInteractionEvent("open-ticket")

        val tryToDownloadMTicketDisposable = mTicketsViewModel.tryToDownloadMticket(false)
            .applyIoScheduler()
            .subscribe({ findViewById<View>(R.id.companionLoading).visibility = View.GONE }, {
                Timber.e(it)
                findViewById<View>(R.id.companionLoading).visibility = View.GONE
                // A CompositeException is unpacked so that each inner error is handled separately.
                // NullPointerExceptions are only logged and show no disclaimer.
                if (it is CompositeException) {
                    handleMticketErrors(it.exceptions)
                } else if (it !is NullPointerException) {
                    handleMticketErrors(Collections.singletonList(it))
                }
            })

        compositeDisposable.add(tryToDownloadMTicketDisposable)
    }

    fun handleMticketErrors(exceptions: List<Throwable>) {
        exceptions.forEach {
            // Only a 400 response gets the device-specific handling below; the method returns
            // after the first one, so any later exceptions in the list are not processed.
            if (it is HttpException && it.code() == 400) {
                val mTicketDto = mTicketsViewModel.getMTickets().values.firstOrNull {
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
                        R.drawable.ic_qr_code_red, R.color.red_palette_error, R.drawable.disclaimer_red_bg
                    )

                    // The retry button calls back into this download flow, so another 400 that
                    // arrives without a downloaded ticket brings the same button back.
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
                    R.drawable.ic_qr_code_red, R.color.red_palette_error, R.drawable.disclaimer_red_bg
                )
            }
        }
    }

    fun isSystemNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    override fun onBackPressed() {
        if (justBooked) {
            // The activity finishes before My Bookings opens, so going back from there does not
            // return to this screen after a fresh booking.
            finish()
            val navigationInfo = NavigationInfo(NavigationInfo.Source.SUCCESSFUL_BOOKING).apply {
                lastSuccessfulBookingId = bookingReservationDto.bookingId
                // The first segment id is set only when segments exist, because first() would
                // throw on an empty list.
                if (!bookingReservationDto.journeySegments.isNullOrEmpty()) {
                    lastSuccessfulBookingFirstSegmentId = bookingReservationDto.journeySegments.first().journeySegmentId
                }
            }
            openMyBookings(this@CompanionActivity, navigationInfo)
        } else {
            super.onBackPressed()
        }
    }

    var adCardVisible = false
    lateinit var eventsAware: EventsAware
    val uuid: String = UUID.randomUUID().toString()
    lateinit var locale: Locale
    fun trackTicketAdVisibility() {
        // adCardVisible makes sure the impression is sent only once per activity instance, while
        // uuid stays fixed for that instance.
        if (isViewVisible(findViewById<GetYourGuideTicketAdView>(R.id.gygTicketAdView)) && !adCardVisible) {
            adCardVisible = true
            eventsAware.ticketAdImpression(TrackingEventsModel(uuid, locale))
        }
    }

    fun isViewVisible(view: View): Boolean {
        if (view.visibility != View.VISIBLE) {
            return false
        }
        val scrollBounds = Rect()
        val viewBounds = Rect(0, 0, view.width, view.height)
        findViewById<NestedScrollView>(R.id.nestedTicketsView)!!.getDrawingRect(scrollBounds)
        findViewById<NestedScrollView>(R.id.nestedTicketsView)!!.getChildVisibleRect(view, viewBounds, null)
        // The view counts as seen only when the scroll window's top is past half the view's height
        // and its bottom is below the view's bottom, measured against the child rect from
        // getChildVisibleRect.
        return scrollBounds.top > viewBounds.bottom / 2f && scrollBounds.bottom > viewBounds.bottom
    }

    /**
     * The result is true both when no ticket in any segment has files and when the booking has no
     * supported tickets at all.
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
}
