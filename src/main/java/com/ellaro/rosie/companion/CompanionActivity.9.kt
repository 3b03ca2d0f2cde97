package com.ellaro.rosie.companion

import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.activity.WebViewActivity
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.base.DrawableTopLeftTextView
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.util.removeCDATATag
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tracking.model.CompanionLimitedReceptionModel
import com.ellaro.rosie.tracking.model.TrackingEventsModel
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import timber.log.Timber

class CompanionActivity: BaseActivity() {

    companion object {
        private const val SHOW_GET_YOUR_GUIDE = "ad_get_your_guide_languages"

        // Reception state is a bit mask of LIMITED_INTERNET and LIMITED_GPS
        const val NO_LIMITED = 0
        const val LIMITED_INTERNET = 2
        const val LIMITED_GPS = 4
        /**
         * Equals LIMITED_INTERNET or LIMITED_GPS (2 | 4 = 6).
         */
        const val LIMITED_INTERNET_AND_GPS = 6

        private const val MANAGE_BOOKING_WEBVIEW_REQUEST = 1001
    }

    @Inject
    lateinit var eventsAware: EventsAware

    @Inject
    lateinit var envURLsService: EnvironmentURLsService

    @Inject
    lateinit var firebaseConfig: FirebaseConfig

    val uuid = ""

    @BindView(R.id.txtSupport)
    lateinit var txtSupport: TextView

    @BindView(R.id.bookingConfirmation)
    lateinit var bookingConfirmation: TextView

    /**
     * Holds the reception bit mask, starting at NO_LIMITED.
     */
    var currentState = 0

    lateinit var bookingReservationDto: BookingReservationDto
    lateinit var ticketFragmentType: TicketsListFragment.TicketFragmentType
    lateinit var locale: Locale
    var justUpdated = false
    var timer: Timer? = null

    var bookingUUID: String? = null

    @OnClick(R.id.txtManageBooking)
    fun onManageBookingClicked() {
        sendUserInteractionEvent("manage-booking")
        val appBarTitle = resources.getString(R.string.booking_details_manage_booking)
        // The result of this request comes back under MANAGE_BOOKING_WEBVIEW_REQUEST.
        startActivityForResult(
            WebViewActivity.createIntent(
                this, appBarTitle,
                (envURLsService.getEnv().reservationURL + "ui/your-bookings/"
                        + bookingReservationDto.bookingId + "?locale=" + locale.language
                        + "&type=app"), true
            ), MANAGE_BOOKING_WEBVIEW_REQUEST
        )
    }

    /**
     * Sets or clears one bit of currentState, e.g. state 2 with (LIMITED_GPS, true) gives 6 and
     * then (LIMITED_INTERNET, false) gives 4.
     */
    fun limitedReceptionSetType(type: Int, state: Boolean) {
        var newState = currentState
        if (state) {
            newState = newState or type
        } else {
            newState = newState and type.inv()
        }
        // A change arriving while justUpdated is true is dropped, not queued, so currentState and
        // the banner keep the old value until a later call makes a change after the 5 second
        // window.
        if (!justUpdated && newState != currentState) {
            justUpdated = true
            // The task runs on the Timer's own thread, not the UI thread, and only resets
            // justUpdated.
            val timerTask = object : TimerTask() {
                override fun run() {
                    justUpdated = false
                }
            }
            // A new daemon Timer is created for each accepted change; being a daemon, it does not
            // keep the process alive.
            timer = Timer("timer", true)
            timer!!.schedule(timerTask, 5000)

            // currentState is only assigned here, so a change dropped by the 5 second window
            // leaves it unchanged.
            currentState = newState
            // The four branches cover every combination of the two bits; other bits set by a
            // caller fall to the else branch and only log.
            when (currentState) {
                NO_LIMITED -> {
                    findViewById<LinearLayout>(R.id.limited_reception).visibility =
                        View.GONE

                    // Every accepted change sends a tracking event, with the state name as a
                    // string label.
                    eventsAware.companionLimitedReception(CompanionLimitedReceptionModel(
                        uuid,
                        locale,
                        bookingReservationDto.bookingId,
                        "NO_LIMITED"
                    ))
                }
                LIMITED_INTERNET -> {
                    findViewById<LinearLayout>(R.id.limited_reception).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.limited_reception_text).text =
                        Html.fromHtml(
                            resources.getString(R.string.limited_internet_connection)
                                .removeCDATATag()
                        )
                    eventsAware.companionLimitedReception(
                        CompanionLimitedReceptionModel(
                            uuid,
                            locale,
                            bookingReservationDto.bookingId,
                            "LIMITED_INTERNET"
                        )
                    )
                }
                LIMITED_GPS -> {
                    findViewById<LinearLayout>(R.id.limited_reception).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.limited_reception_text).text =
                        Html.fromHtml(
                            resources.getString(R.string.limited_gps_connection)
                                .removeCDATATag()
                        )
                    eventsAware.companionLimitedReception(
                        CompanionLimitedReceptionModel(
                            uuid,
                            locale,
                            bookingReservationDto.bookingId,
                            "LIMITED_GPS"
                        )
                    )
                }
                LIMITED_INTERNET_AND_GPS -> {
                    findViewById<LinearLayout>(R.id.limited_reception).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.limited_reception_text).text =
                        Html.fromHtml(
                            resources.getString(R.string.limited_gps_and_internet_connection)
                                .removeCDATATag()
                        )
                    eventsAware.companionLimitedReception(
                        CompanionLimitedReceptionModel(
                            uuid,
                            locale,
                            bookingReservationDto.bookingId,
                            "LIMITED_INTERNET & LIMITED_GPS"
                        )
                    )
                }
                else -> Timber.e(NoSuchFieldException(type.toString()))
            }
        }
    }

    /**
     * Order matters: the cancelled, upcoming and past branches run after the shared setup, and the
     * empty file list check runs last so it overrides any earlier visibility of
     * bookingConfirmation and open_pdf_button.
     */
    fun populateSubElements() {
        txtSupport.visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtManageBooking).setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_info_filled,
            0,
            R.drawable.ic_icon_chevron_left,
            0
        )
        txtSupport.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_passenger_deep_blue,
            0,
            R.drawable.ic_icon_chevron_left,
            0
        )
        findViewById<TextView>(R.id.open_pdf_button).visibility = View.VISIBLE
        // The divider mirrors whatever visibility voucherNumberItem already has.
        findViewById<View>(R.id.voucherNumberDivider).visibility =
            findViewById<TextView>(R.id.voucherNumberItem).visibility
        findViewById<TextView>(R.id.open_pdf_button).setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_ticket_blue,
            0,
            R.drawable.ic_icon_chevron_left,
            0
        )
        bookingConfirmation.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_info_filled,
            0,
            R.drawable.ic_icon_chevron_left,
            0
        )

        // A cancelled booking takes the cancel layout even when it is upcoming.
        if (bookingReservationDto.isCancelled)
            handleCancelTicket()
        else if (ticketFragmentType === TicketsListFragment.TicketFragmentType.UPCOMING) {
            findViewById<TextView>(R.id.txtManageBooking).visibility = View.VISIBLE
            findViewById<View>(R.id.divider).visibility = View.VISIBLE
            findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).visibility = View.GONE
        } else
            findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_icn_attention_small,
                0,
                0,
                0
            )

        // This only ever shows bookingConfirmation; it is hidden again below when there are no
        // files.
        if (bookingReservationDto.ticketType != TicketType.ELLARO_APP)
            bookingConfirmation.visibility = View.VISIBLE

        if (isFileListEmpty(bookingReservationDto)) {
            bookingConfirmation.visibility = View.GONE
            findViewById<TextView>(R.id.open_pdf_button).visibility = View.GONE
        }
    }

    /**
     * Hides the PDF, manage booking, divider and attention views, and restyles
     * txt_past_ticket_valid as a red notice.
     */
    fun handleCancelTicket() {
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setText(R.string.my_bookings_cancelled_info)
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).visibility =
            View.VISIBLE
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setTextColor(resources.getColor(R.color.red_palette_error))
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_info_red_small, 0, 0,
            0
        )
        findViewById<TextView>(R.id.open_pdf_button).visibility = View.GONE
        findViewById<TextView>(R.id.txtManageBooking).visibility = View.GONE
        findViewById<View>(R.id.divider).visibility = View.GONE
        findViewById<DrawableTopLeftTextView>(R.id.txt_attention).visibility = View.GONE
        findViewById<DrawableTopLeftTextView>(R.id.txt_past_ticket_valid).setBackgroundResource(
            R.drawable.disclaimer_red_bg
        )
    }

    @OnClick(R.id.txtSupport)
    fun onSupportClicked() {
        IntentHelper.openURLInChromeCustomTab(this, getLiveChatUrl())
    }

    /**
     * The query is built with no URL encoding; bookingReference, ADJUST_AD_ID and bookingUUID are
     * appended as they stand, and a null bookingUUID is appended as "null" inside the brackets.
     */
    fun getLiveChatUrl(): String = StringBuilder("https://help.travel-support.example/hc/").apply {
        append(getLocaleLanguage(locale))
        append("/?")
        append("_ga=").append("GA_CLIENT_ID_PLACEHOLDER")
        append("&").append("platform=").append("android")
        append("&").append("version=").append("7.49.1")
        append("&").append("pnr=").append(bookingReference)
        append("&").append("adid=").append('[').append(EllaRoApplication.ADJUST_AD_ID).append(']')
        append("&").append("booking_uuid=").append('[').append(bookingUUID).append(']')
    }.toString()

    /**
     * Returns true when the remote config string contains the locale language as a substring, and
     * false when the config value is null.
     */
    fun shouldShowGetYourGuide(): Boolean {
        val shouldShowGetYourGuideLanguages =
            firebaseConfig.getStringRemoteConfig(SHOW_GET_YOUR_GUIDE)
        val shouldShowGetYourGuide =
            shouldShowGetYourGuideLanguages?.contains(locale.language) ?: false

        return shouldShowGetYourGuide
    }

    @OnClick(R.id.ad_snippet_button)
    fun onAdButtonClicked() {
        eventsAware.ticketAdButtonClicked(TrackingEventsModel(uuid, locale))
        val uri = createGetYourGuideDeeplinkBuilder().deeplinkURI
        IntentHelper.forwardToBrowser(this, Intent(Intent.ACTION_VIEW, uri))
    }

}
