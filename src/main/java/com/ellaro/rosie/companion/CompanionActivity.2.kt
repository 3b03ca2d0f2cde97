package com.ellaro.rosie.companion

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.bdp.ProgressUpdateCollector
import com.ellaro.rosie.companion.downloadticket.YourTicketActivity
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.customview.ticket.TicketView
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.service.DownloadService
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.UIUtil

/**
 * Screen logic for a single booking: lateinit fields must be assigned before the init and click
 * methods run, or access throws UninitializedPropertyAccessException.
 */
class CompanionActivity : BaseActivity() {

    lateinit var downloadService: DownloadService
    lateinit var progressUpdateCollector: ProgressUpdateCollector
    lateinit var bookingReservationDto: BookingReservationDto

    fun initProgressUpdates() {
        val geofenceReceiverIntent = Intent(this, GeofenceBroadcastReceiver::class.java).apply {
            putExtra("intent_extra_booking_composite_id", bookingReservationDto.bookingCompositeKey)
        }

        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so this booking's
        // key overwrites one registered earlier with request code 0.
        progressUpdateCollector.init(PendingIntent.getBroadcast(this, 0, geofenceReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT))
    }

    fun initActivityFlags() {
        // Both flags let the layout extend under the system bars, which is why the toolbar and
        // heading below get status bar padding.
        window.setFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS, LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.setFlags(
            LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        removeLightStatusBar(window.decorView)
    }

    fun initToolBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.tripsText).text = getString(R.string.ticket_my_trip)
        findViewById<Toolbar>(R.id.toolbar).apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The top padding equals the status bar height, because the window flags above let
            // content draw behind the status bar.
            setPadding(0, UIUtil.getStatusBarHeight(this@CompanionActivity.resources), 0, 0)
        }

        findViewById<TextView>(R.id.ticket_you_are_going).apply {
            setPadding(0, UIUtil.getStatusBarHeight(this@CompanionActivity.resources), 0, 0)
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        findViewById<ImageView>(R.id.back).setSafeOnClickListener { onBackPressed() }
    }

    fun onShareEtaClick(lastSegment: JourneySegmentViewObject, message: (subject: String, body: String) -> Unit) {

        val body = getString(R.string.share_eta_email_body_header) + "\n\n" +
            when (lastSegment.travelMode) {
                TransportMode.flight -> getString(R.string.share_eta_email_body_flight, lastSegment.arrivalStation)
                TransportMode.bus -> getString(R.string.share_eta_email_body_bus, lastSegment.arrivalStation)
                else -> getString(R.string.share_eta_email_body_train, lastSegment.arrivalStation)
            } +
            "\n" +
            (
                if (lastSegment.departurePlatformInfo.isNullOrEmpty()) ""
                else getString(R.string.share_eta_email_body_platform, lastSegment.departurePlatformInfo) + "\n"
                ) +
            getString(R.string.share_eta_email_body_arrival_time, lastSegment.arrivalTime.convertToTimeFormat(this)) + "\n\n" +
            (
                if (!lastSegment.isOnTime && lastSegment.delayedArrivalTime != lastSegment.arrivalTime)
                    getString(R.string.share_eta_email_body_delayed, lastSegment.delayedArrivalTime?.let { it.convertToTimeFormat(this) } ?: "") + "\n\n"
                else ""
                ) +
            if (encryptedSharedPrefrences.getUserProfile()?.firstName.isNullOrEmpty())
                getString(R.string.share_eta_email_body_from_without_name)
            else
                getString(R.string.share_eta_email_body_from_with_name, encryptedSharedPrefrences.getUserProfile()?.firstName?.capitalize())

        // Swap the text placeholders in the message for their emoji
        message(
            getString(R.string.share_eta_email_subject),
            body.replace(":station:", "\uD83D\uDE89")
                .replace(":train2:", "\uD83D\uDE86")
                .replace(":bus:", "\uD83D\uDE8C")
                .replace(":airplane:", "\u2708")
                .replace(":warning:", "\u26A0")
                .replace(":clock3:", "\uD83D\uDD52")
                .replace(":heart:", "\u2764")
        )
    }

    lateinit var bookingConfirmation: TextView
    lateinit var txtSupport: TextView
    lateinit var encryptedSharedPrefrences: EncryptedSharedPreferenceService
    lateinit var configService: ConfigService
    lateinit var firebaseConfig: FirebaseConfig
    var disableTransition = false

    fun initLiveChatButtons() {
        bookingConfirmation = getLiveChatButton(icon = R.drawable.ic_info_filled, titleId = R.string.booking_confirmation)
        txtSupport = getLiveChatButton(icon = R.drawable.ic_passenger_deep_blue, titleId = R.string.my_bookings_link_customer_service)

        setupLiveChatAndTicketButtons()
        // Read after the buttons are set up and before initListeners, which needs txtSupport and
        // bookingConfirmation to be assigned.
        disableTransition = configService.getNewTicketExperiment()
    }

    fun initListeners() {
        findViewById<TextView>(R.id.txtManageBooking).setSafeOnClickListener { onManageBookingClicked() }

        txtSupport.setSafeOnClickListener { onSupportClicked() }

        findViewById<Button>(R.id.adButton).setSafeOnClickListener { onAdButtonClicked() }

        bookingConfirmation.setSafeOnClickListener {
            onOpenTicketClick(TicketType.VOUCHER)
        }

        // ELLARO_APP tickets get no open-file listener here, so that button does nothing for them.
        if (bookingReservationDto.ticketType != TicketType.ELLARO_APP) {
            findViewById<TextView>(R.id.open_pdf_button).setSafeOnClickListener {
                sendUserInteractionEvent("open-ticket")
                onOpenTicketClick(bookingReservationDto.ticketType)
            }
        }

        // The test notification hook is attached only in dev mode.
        if (firebaseConfig.isDevModeOn) {
            findViewById<TicketView>(R.id.ticketView).setSafeOnClickListener {
                Toast.makeText(this, "Creating notifications", Toast.LENGTH_SHORT)
                    .show()
                getNotificationTestUtil().createTestNotification(bookingReservationDto)
            }
        }
    }

    fun onOpenTicketClick(ticketType: TicketType) {
        // Fall back to the print ticket, then to the mobile ticket
        var ticketFile = bookingReservationDto.getTicketFileByType(ticketType.name) ?: bookingReservationDto.getTicketFileByType(TicketType.PRINT.name)
        ?: bookingReservationDto.getTicketFileByType(TicketType.MOBILE.name)
        // Nothing happens when none of the requested, PRINT or MOBILE ticket files exist.
        ticketFile?.let {
            downloadService.fetchFile(it, bookingReservationDto.bookingId).subscribe(
                {
                    // decodeFile returns null for content that is not an image, so a PDF stored as
                    // a MOBILE file still goes down the PDF path.
                    val bitmap = BitmapFactory.decodeFile(it.path)
                    val fileType = ticketFile.fileType

                    // The file opens as an image only when it decodes as a bitmap and its type
                    // names MOBILE; every other case is treated as a PDF.
                    if (bitmap != null && fileType?.contains(TicketType.MOBILE.name) == true) {
                        openMotFile(it)
                    } else {
                        // The URI is built from the package name so it matches this build's
                        // provider authority, with the file name as the path.
                        val fileContentURI = "content://" + packageName + ".tickets.PdfContentProvider/" + it.name
                        openPDFFile(fileContentURI, getFileUrl(bookingReservationDto.bookingId, fileType ?: "", ticketFile.fileURL ?: ""))
                    }
                },
                {
                    // If the fetch fails, the ticket screen opens for the same file with request
                    // code 293.
                    YourTicketActivity.open(this, bookingReservationDto.bookingId, ticketFile, 293)
                }
            )
        }
    }
}
