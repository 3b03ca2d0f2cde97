/*
 * Turns booking-flow models into analytics events: each method builds a list of context payloads
 * and passes it, along with fixed category, action and page strings, to
 * AnalyticsHelper.spClickEvent or the inherited pageViewEvent. listOfNotNull drops null payloads,
 * so a missing user or search context shortens the list instead of sending a null entry. The only
 * state is the Context, which trackBookingSuccessfullyAdded needs to encrypt emails. The methods
 * share nothing between calls, so they can be called in any order.
 */
package com.ellaro.rosie.event

import android.content.Context
import com.ellaro.rosie.analytics.AnalyticsHelper
import com.ellaro.rosie.data.security.SecurityUtil
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.service.BaseEventAware
import com.ellaro.rosie.shared.Strings
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tracking.SPConstants
import com.ellaro.rosie.tracking.dto.PageTypeContextDto
import com.ellaro.rosie.tracking.model.BookingModel
import com.ellaro.rosie.tracking.model.BookingRetrievedModel
import com.ellaro.rosie.tracking.model.BookingScreenCreatedModel
import com.ellaro.rosie.tracking.model.BookingSuccessModel
import com.ellaro.rosie.tracking.model.TicketModel

class BookingEventsAware(private val context: Context) : BaseEventAware() {

    /**
     * Builds the context list once and reuses it for two events: a compare/booking_success click,
     * then a booking_confirmation page view.
     */
    fun reservationSuccess(model: BookingModel) {
        val userContext = listOfNotNull(
                SPConstants.getPageTypePayload(PageTypeContextDto("transfer_start")),
                SPConstants.getSearchContextPayload(model.searchId, ""),
                model.userContext
        )

        AnalyticsHelper.spClickEvent(
                model.uuid,
                "compare",
                "booking_success",
                if (Strings.isNullOrEmpty(model.ticketType)) "unknown" else model.ticketType,
                model.bookingUUID,
                userContext
        )

        pageViewEvent(model.uuid, "booking_confirmation", userContext)
    }

    /**
     * Emits three user_profile click events in a fixed order (add_payment_method, create_account,
     * add_name), each tagged as booking_confirmation; only add_name passes null in the fifth
     * argument.
     */
    fun accountCreated(model: BookingModel) {


        AnalyticsHelper.spClickEvent(
                model.uuid,
                "user_profile",
                "add_payment_method",
                "success",
                "credit_card",
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("booking_confirmation")),
                        model.userContext
                )
        )
        AnalyticsHelper.spClickEvent(
                model.uuid,
                "user_profile",
                "create_account",
                "success",
                "native",
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("booking_confirmation")),
                        model.userContext
                )
        )
        AnalyticsHelper.spClickEvent(
                model.uuid,
                "user_profile",
                "add_name",
                "success",
                null,
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("booking_confirmation")),
                        model.userContext
                )
        )
    }

    fun trackBookingSuccessfullyAdded(bookingRetrievedModel: BookingRetrievedModel) {
        // The email is encrypted only when the first journey has at least one segment; otherwise
        // it is "", and the label ends in " | ".
        val encryptedEmail = if (bookingRetrievedModel.journeyList.isNotEmpty() && bookingRetrievedModel.journeyList.first().journeySegments.isNotEmpty()) SecurityUtil.encrypt(bookingRetrievedModel.journeyList.first().email, context) else ""
        // Takes the first ticket of the first segment of the first journey; an empty list or a
        // null or empty reference at any level gives "". For example, an empty journeyList yields
        // "".
        val ticketReference = if (bookingRetrievedModel.journeyList.isNotEmpty() && bookingRetrievedModel.journeyList.first().journeySegments.isNotEmpty())
            bookingRetrievedModel.journeyList.firstOrNull()?.journeySegments?.firstOrNull()?.tickets?.firstOrNull()?.let {
                if (it.ticketReference.isNullOrEmpty()) "" else it.ticketReference
            } ?: ""
        else ""
        // A non-null requestedBookingId always wins, even if it is empty; the ticket reference is
        // used only when it is null.
        val bookingId:String = bookingRetrievedModel.requestedBookingId ?: ticketReference
        val requestedEmail = SecurityUtil.encrypt(bookingRetrievedModel.requestedEmail, context)

        // The action carries the trigger value as a suffix (for example new_booking_added_login),
        // and each label reads "REF123 | <encrypted email>". The value is the first journey's
        // departure time in milliseconds, or -1.0 when there is no journey or date.
        AnalyticsHelper.trackBookingSuccessfullyAdded("your-bookings",
                "new_booking_added_${bookingRetrievedModel.bookingTriggerType.value}",
                "${bookingId.uppercase()} | $requestedEmail",
                "${ticketReference.uppercase()} | $encryptedEmail",
                bookingRetrievedModel.journeyList.firstOrNull()?.departureDate?.timeInMilliSeconds?.toDouble() ?: -1.0,
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("transfer_start")),
                        SPConstants.getUserProfileContext(bookingRetrievedModel.userProfileId)
                )
        )

    }

    /**
     * Uses the same context as the other page views here: the transfer_start page type, the search
     * context for searchId with an empty second argument, and the model's user context.
     */
    fun bookingError(model: BookingSuccessModel) {
        pageViewEvent(
                model.uuid,
                "booking_error",
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("transfer_start")),
                        SPConstants.getSearchContextPayload(model.searchId, ""),
                        model.userContext
                )
        )
    }

    fun bookingWebScreenCreated(model: BookingScreenCreatedModel) {
        pageViewEvent(
                model.uuid,
                "transfer_start",
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("transfer_start")),
                        SPConstants.getSearchContextPayload(model.searchId, ""),
                        model.userContext
                )
        )
    }



    fun paymentVerfication(model: BookingModel) {
        pageViewEvent(
                model.uuid,
                "booking_payment_confirmation",
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("transfer_start")),
                        SPConstants.getSearchContextPayload(model.searchId, ""),
                        model.userContext
                )
        )
    }

    fun reservationStarted(model: BookingModel) {
        pageViewEvent(
                model.uuid,
                "booking_confirming",
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("transfer_start")),
                        SPConstants.getSearchContextPayload(model.searchId, ""),
                        model.userContext
                )
        )
    }

    fun startSession(model: BookingModel) {
        pageViewEvent(
                model.uuid,
                "transfer_loaded",
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("transfer_start")),
                        SPConstants.getSearchContextPayload(model.searchId, ""),
                        model.userContext
                )
        )
    }

    /**
     * The value is 0.0 for the UPCOMING ticket list and 1.0 for any other fragment type; the label
     * is the reservation direction and the property is the booking id.
     */
    fun openMotPdfClicked(model: TicketModel) {
        AnalyticsHelper.spClickEvent(
                model.uuid,
                "user_profile",
                "open_ticket_mot",
                model.bookingReservationDto.direction,
                model.bookingReservationDto.bookingId,
                if (model.ticketFragmentType == TicketsListFragment.TicketFragmentType.UPCOMING) 0.0 else 1.0,
                listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto("my_bookings")),
                        model.userContext
                )
        )
    }


    /**
     * No model is passed in, so the global user UUID identifies the user; the whitelist flag is
     * sent as the label "true" or "false" and the URL as the property.
     */
    fun webviewURL(url: String, whiteListed: Boolean) {
        AnalyticsHelper.spClickEvent(
                UserUUIDHelper.userUUID,
                "user_profile",
                "webview_url_loaded",
                whiteListed.toString(),
                url,
                listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("booking_confirming")))

        )
    }

    /**
     * The lowercase value string is written into event names, not the constant name; for example,
     * DEEP_LINK yields "deeplink".
     */
    enum class BookingTriggerType(val value: String) {
        LOGIN("login"),
        DEEP_LINK("deeplink"),
        MANUAL("manual"),
        BOOKING_SUCCESS("booking_success")
    }

}
