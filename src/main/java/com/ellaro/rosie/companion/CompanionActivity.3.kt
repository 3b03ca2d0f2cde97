package com.ellaro.rosie.companion

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.base.DrawableTopLeftTextView
import com.ellaro.rosie.bdp.ui.adapter.JourneyViewAdapter
import com.ellaro.rosie.companion.v2.dto.MainStop
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.srp.ui.disclaimers.DisclaimerType
import com.ellaro.rosie.srp.ui.disclaimers.SrpDisclaimerFragment
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import javax.inject.Inject
import timber.log.Timber

class CompanionActivity : BaseActivity() {

    var arrivalCityName: String? = null
    lateinit var bookingReservationDto: BookingReservationDto
    var bookingUUID: String? = null
    lateinit var journeyViewAdapter: JourneyViewAdapter
    lateinit var ticketFragmentType: TicketsListFragment.TicketFragmentType


    @Inject
    lateinit var envURLsService: EnvironmentURLsService

    @Inject
    lateinit var surveyManager: SurveyManager

    @SuppressWarnings("kotlin:S3776")
    fun getFileUrl(bookingId: String, fileType: String, fileURL: String): String {

        // PRINT and VOUCHER are matched case-insensitively and resolve against the reservation
        // host with the given path appended; every other type, including an unknown one, gets the
        // booking API's mobile-tickets URL and fileURL is ignored.
        return if (TicketType.PRINT.name.equals(fileType, true) ||
            TicketType.VOUCHER.name.equals(fileType, true)
        ) {
            "${envURLsService.getEnv().reservationURL}$fileURL"
        } else {
            // For booking id "abc" this yields bookingApiURL +
            // "v1/booking-transaction/abc/mobile-tickets", so bookingApiURL is expected to end
            // with a slash.
            envURLsService.getEnv().bookingApiURL + "v1/booking-transaction/" + bookingId + "/mobile-tickets"
        }
    }

    fun removeLightStatusBar(view: View?) {
        // Clearing the light status bar flag so the status bar icons are drawn light again
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (view != null) {
                var flags = view.systemUiVisibility
                // Only the light-status-bar bit is cleared; all other visibility flags already set
                // on the view are kept.
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

                view.systemUiVisibility = flags
            }
        }
    }

    fun showToast() {
        Toast.makeText(
            this,
            R.string.connectivity_type_display_name_not_connected,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun initJourneyView() {
        val journeyRecyclerView = findViewById<RecyclerView>(R.id.journeyRecyclerView)
        journeyRecyclerView.layoutManager = LinearLayoutManager(this)

        journeyViewAdapter = JourneyViewAdapter(
            emptyList(),
            { liveJourneysViewModel.notificationToggleClicked() },
            airportTransferActionListener,
            navigationClicked()
        )

        journeyRecyclerView.adapter = journeyViewAdapter
    }

    fun navigationClicked(): ((MainStop, String, String?, String?, String?, String?) -> Unit) {
        return { mainStop: MainStop, direction, _, _, _, segmentId ->
            sendUserInteractionEvent("journey-details|stop-navigation", direction, segmentId)
            val gmmIntentUri = buildMapIntentUri(mainStop)

            val mapIntent = buildGoogleMapsIntent(gmmIntentUri)
            // The Google Maps package is preferred; otherwise any app handling the geo URI is
            // tried, and having none is only logged rather than crashing.
            if (hasAppFor(mapIntent)) {
                startActivity(mapIntent)
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Timber.e(e)
                }
            }
        }
    }

    fun buildMapIntentUri(mainStop: MainStop): Uri {
        val latStr = mainStop.coordinates?.lat
        val lonStr = mainStop.coordinates?.lon

        // The same point is used as map centre and as query so a pin is dropped there. Null
        // coordinates are interpolated as the text "null", producing an unusable geo URI rather
        // than an exception.
        return Uri.parse("geo:$latStr,$lonStr?q=$latStr,$lonStr")
    }

    fun buildGoogleMapsIntent(gmmIntentUri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            setPackage("com.google.android.apps.maps")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to a running activity are never treated as a recreation, so recreated
        // is always false on this path.
        onNewIntent(intent, false)
    }

    fun onNewIntent(intent: Intent, recreated: Boolean) {
        // Replacing the stored intent first means later calls to getIntent see this booking rather
        // than the one that started the activity.
        setIntent(intent)
        // An absent extra becomes an empty string, while a present extra whose value is null still
        // leaves arrivalCityName null.
        arrivalCityName = if (intent.hasExtra("arrival_city_name")) {
            intent.getStringExtra("arrival_city_name")
        } else {
            ""
        }

        if (intent.hasExtra("ticket")) {
            // The "ticket" extra is treated as required here: a missing parcel throws instead of
            // falling through to the other branches, so hasExtra must stay as the guard.
            bookingReservationDto = intent.getParcelableExtra("ticket")!!
            bookingUUID = bookingReservationDto.bookingId
            updateUI(intent, recreated)
        } else if (surveyManager.hasSurveyDataWithBookingInfo(intent)) {
            loadBookingDetailsAndLaunchSurvey(surveyManager.getSurveyData(intent), recreated)
        } else {
            // A missing composite id is passed on as an empty string, so loadBookingDetails must
            // cope with an empty id rather than null.
            loadBookingDetails(intent.getStringExtra("intent_extra_booking_composite_id") ?: "", recreated)
        }
    }




    fun initTicketFileRepresentationView(ticketType: TicketType) {
        when (ticketType) {
            TicketType.MOBILE -> {
                findViewById<TextView>(R.id.open_pdf_button).visibility = View.VISIBLE
                // The divider copies the voucher item's current visibility, so it shows only when
                // that item is shown.
                findViewById<View>(R.id.voucherNumberDivider).visibility =
                    findViewById<TextView>(R.id.voucherNumberItem).visibility

                showTicketDisclaimer(
                    resources.getText(R.string.my_bookings_companion_mobile_ticket),
                    R.drawable.ic_qr_code_green,
                    R.drawable.ic_info_green_small,
                    R.color.green_palette_disclaimer,
                    R.drawable.disclaimer_green_bg
                )

                findViewById<DrawableTopLeftTextView>(R.id.txt_attention).setSafeOnClickListener {
                    SrpDisclaimerFragment.newInstance(DisclaimerType.MOBILE_COMPANION).show(
                        supportFragmentManager,
                        SrpDisclaimerFragment::class.java.simpleName
                    )
                }
            }
            TicketType.VOUCHER -> {
                initVoucherView()
                showTicketBookingCode(getBookingReference())

                findViewById<TextView>(R.id.open_pdf_button).visibility = View.GONE
                showTicketDisclaimer(
                    resources.getText(R.string.my_bookings_upcoming_voucher_info),
                    R.drawable.ic_ticket_orange,
                    R.drawable.ic_info_orange_small,
                    backgroundRes = R.drawable.disclaimer_orange_bg
                )

                findViewById<DrawableTopLeftTextView>(R.id.txt_attention).setSafeOnClickListener {
                    VoucherBottomSheet.newInstance(getBookingReference()).show(
                        supportFragmentManager,
                        VoucherBottomSheet::class.java.simpleName
                    )
                }
            }
            TicketType.PRINT -> {
                findViewById<TextView>(R.id.open_pdf_button).visibility = View.VISIBLE
                findViewById<View>(R.id.voucherNumberDivider).visibility =
                    findViewById<TextView>(R.id.voucherNumberItem).visibility

                findViewById<TextView>(R.id.open_pdf_button).setText(R.string.my_bookings_eticket_print_required_pdf_button)
                showTicketDisclaimer(
                    resources.getText(R.string.my_bookings_companion_print_ticket),
                    R.drawable.ic_ticket_orange,
                    0,
                    backgroundRes = R.drawable.disclaimer_orange_bg
                )
            }
            // No disclaimer or click handler is set for this type, so any attention view keeps
            // whatever state it already had.
            TicketType.ELLARO_APP -> {
                // For EllaRo ticket
                initVoucherView()
                showTicketBookingCode(getBookingReference())
            }
            TicketType.AIR_TICKET -> {
                initVoucherView()
                showTicketBookingCode(getBookingReference())
                findViewById<TextView>(R.id.open_pdf_button).visibility = View.GONE

                val text = getString(
                    R.string.my_bookings_flight_tickets,
                    bookingReservationDto.carrierName
                )
                showTicketDisclaimer(
                    text,
                    R.drawable.ic_icon_email,
                    R.drawable.ic_info_blue_small,
                    R.color.deep_blue_palette_strong,
                    R.drawable.disclaimer_bg
                )

                // This title is built from the same string and carrier as the disclaimer text, so
                // the bottom sheet's title and body match.
                val titleOnSite = getString(
                    R.string.my_bookings_flight_tickets,
                    bookingReservationDto.carrierName
                )
                findViewById<DrawableTopLeftTextView>(R.id.txt_attention).setSafeOnClickListener {
                    AirOnsiteBottomSheet.newInstance(
                        titleOnSite,
                        text,
                        getBookingReference()
                    ).show(supportFragmentManager, AirOnsiteBottomSheet::class.java.simpleName)
                }
            }
            else -> {
                // do nothing for now
            }
        }

        // we need to show past info disclaimer
        if (ticketFragmentType == TicketsListFragment.TicketFragmentType.ARCHIVED) {
            showTicketDisclaimer(
                resources.getText(R.string.my_bookings_past_info),
                R.drawable.ic_info_filled_orange,
                0,
                backgroundRes = R.drawable.disclaimer_orange_bg,
                flag = false
            )
        }
    }
}
