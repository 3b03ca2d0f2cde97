/*
 * Shows the dialog that confirms a booking. The constructor copies the reservations from the user
 * state and keeps the composite key of the first one. onCreate sorts the reservations by
 * departure, builds a header with the destination and picks a message. The first reservation that
 * matches a ticket case decides the message, and an analytics event is tracked. Both the OK button
 * and the back key open the tickets screen with a bundle. The bundle carries the composite key and
 * navigation info built from the earliest reservation.
 */
package com.ellaro.rosie.booking.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.BookingSuccessDialogBinding
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.shared.util.removeCDATATag
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.util.NavigationInfo

class BookingSuccessDialog(
    context: Context,
    userState: BookingOverlay.UserState,
    private var destinationName: String?,
    private val bigBrother: BigBrother,
    private val navigator: Navigator
) : Dialog(context, R.style.defaultDialogTheme) {

    private lateinit var binding: BookingSuccessDialogBinding
    private val bookingReservationDtos: ArrayList<BookingReservationDto> = ArrayList()
    /**
     * Read from the first reservation before sorting, so it can belong to a different reservation
     * than the earliest one used in the navigation info.
     */
    private val bookingCompositeKey: String

    init {
        // Requires mwTicket to be non-empty, because index 0 is read without a check.
        bookingCompositeKey = userState.mwTicket[0].bookingCompositeKey
        userState.mwTicket.forEach {
            bookingReservationDtos.add(it)
        }
    }

    override fun onBackPressed() {
        // Because onCreate calls setCancelable(false), the super call does not close the dialog,
        // but openTicket still runs.
        super.onBackPressed()
        openTicket()
    }

    private fun openTicket() {
        // The tickets screen gets the composite key under a literal key and the navigation info
        // under the Navigator parameter key.
        val bundle = Bundle()
        bundle.putString(
            "EXTRA_ON_BOARDING_BOOKING_KEY",
            bookingCompositeKey
        )
        bundle.putParcelable(
            Navigator.Parameters.NAVIGATION_INFO.key,
            buildSuccessfulBookingNavigationObject()
        )
        navigator.navigate(context, Navigator.Screen.TICKETS, bundle)
    }

    private fun buildSuccessfulBookingNavigationObject(): NavigationInfo {
        // The ids are set only where data exists. With no reservations, both stay unset. With
        // reservations but no segments, only the booking id is set. After onCreate sorts the list,
        // first() is the earliest departure.
        val navigationInfo = NavigationInfo(NavigationInfo.Source.SUCCESSFUL_BOOKING)
        bookingReservationDtos?.let {
            if (it.isNotEmpty()) {
                navigationInfo.lastSuccessfulBookingId = it.first().bookingId
                if (it.first().journeySegments.isNullOrEmpty().not()) {
                    navigationInfo.lastSuccessfulBookingFirstSegmentId = it
                        .first()
                        .journeySegments
                        .first()
                        .journeySegmentId
                }
            }
        }
        return navigationInfo
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BookingSuccessDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setWindowAnimations(R.style.UserRatingDialogAnimations)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.successDialogOk.setOnClickListener { positiveButtonClick() }
        // Back and outside touches cannot dismiss the dialog, so leaving it always goes through
        // openTicket.
        setCancelable(false)
        // Sorts in place by departure instant, earliest first. For example, departures at 10:00
        // and 08:00 become 08:00 then 10:00, so first() below and in the navigation info is the
        // earliest.
        bookingReservationDtos?.sortWith(Comparator<BookingReservationDto> { bookingReservation1, bookingReservation2 ->
            bookingReservation1
                .departureDate
                .millisecondsInstant()
                .compareTo(
                    bookingReservation2.departureDate.millisecondsInstant()
                )
        })

        if (bookingReservationDtos != null && bookingReservationDtos.size > 0) {

            // Keeps the given destination name if the earliest reservation has no journey segments.
            destinationName = bookingReservationDtos.first().journeySegments.lastOrNull()?.arrivalStationName ?: destinationName
            // The destination goes after a line break inside a coloured font tag, and the parsed
            // HTML is trimmed of surrounding whitespace.
            binding.successDialogHeader.text = Html.fromHtml(
                context.getString(
                    R.string.booking_success_dialog_header,
                    "<br/><font color='" + context.resources.getColor(R.color.coral_palette_strong) + "'>" +
                        destinationName +
                        "</font>"
                )
            ).trim()
            // Checks reservations in departure order. The first one that matches a case sets the
            // message, tracks once and returns from onCreate. Reservations that match no case are
            // skipped.
            bookingReservationDtos.forEach { bookingReservation ->

                if (!bookingReservation.hasSupportedTickets() && !bookingReservation.disclaimers.isEmpty()) {
                    binding.successDialogMessage.text = context.getString(
                        R.string.my_bookings_air_on_site_disclaimer,
                        bookingReservation.email
                    )
                    trackBookingSuccessDialogShown()
                    return
                } else if (bookingReservation.ticketType == TicketType.VOUCHER) {
                    binding.successDialogMessage.text =
                        Html.fromHtml(
                            context
                                .getString(R.string.booking_success_dialog_message_voucher)
                                .removeCDATATag()
                        )
                    trackBookingSuccessDialogShown("voucher")
                    return
                } else if (bookingReservation.ticketType == TicketType.PRINT) {
                    binding.successDialogMessage.text =
                        Html.fromHtml(
                            context
                                .getString(R.string.booking_success_dialog_message_printed)
                                .removeCDATATag()
                        )
                    trackBookingSuccessDialogShown("print")
                    return
                }
            }
        }
        // Reached when the list is empty or no reservation matched a case. The default message is
        // shown and tracked without a property.
        binding.successDialogMessage.text = Html.fromHtml(
            context.getString(R.string.booking_success_dialog_message_mot).removeCDATATag()
        )
        trackBookingSuccessDialogShown()
    }

    private fun positiveButtonClick() {
        openTicket()
    }

    /**
     * property defaults to null. Only the voucher and print cases pass a value.
     */
    private fun trackBookingSuccessDialogShown(property: String? = null) {
        bigBrother.track(
            ContentViewEvent(
                Page.PAY,
                Action.SHOWN,
                "booking-success",
                property,
                listOf(
                    SnowplowContextType.SEARCH,
                    SnowplowContextType.SEARCH_RESULT_CONTEXT,
                    SnowplowContextType.SEARCH_RESULT_SUMMARY,
                    SnowplowContextType.OFFER_CONTEXT
                )
            )
        )
    }
}
