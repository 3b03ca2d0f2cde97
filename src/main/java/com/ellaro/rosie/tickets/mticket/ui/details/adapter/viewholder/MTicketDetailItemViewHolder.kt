/*
 * Binds one ticket row: it passes the ticket and view model to an MTicketDetailsView and, when the
 * ticket carries details, fills a ticket-number line and a seat-reservation line as HTML with bold
 * labels. The label strings are resolved once per holder. bind looks up its views on each call,
 * and createSeatReservationDetails builds one HTML segment per reservation.
 */
package com.ellaro.rosie.tickets.mticket.ui.details.adapter.viewholder

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.ui.mticketcomponent.MTicketDetailsView

class MTicketDetailItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val containerView: View
        get() = itemView

    /**
     * Label prefixes read once from resources when the holder is built, then reused on every bind.
     */
    private val ticketNumber: String =
        view.context.getString(R.string.mTicket_ticket_number)
    private val seat: String = view.context.getString(R.string.mTicket_reservation_seat)
    private val coach: String = view.context.getString(R.string.mTicket_reservation_carriage)

    companion object {

        fun create(parent: ViewGroup): MTicketDetailItemViewHolder {

            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.fragment_mticket_details, parent, false)
            return MTicketDetailItemViewHolder(view)
        }
    }

    fun bind(mTicketLiveData: MutableLiveData<MTicketDto>, mTicketsViewModel: MTicketsViewModel) {

        // Throws NullPointerException if the LiveData has no value yet, so every ticket LiveData
        // must be set before its row is bound.
        val mTicketDto = mTicketLiveData.value!!
        val mTicketComponent =
            containerView.findViewById<MTicketDetailsView>(R.id.mticketDetailsView)

        val ticketNumberTextView: TextView =
            containerView.findViewById(R.id.ticketNumberTextView)
        val seatReservationTextView: TextView =
            containerView.findViewById(R.id.seatReservationTextView)

        mTicketComponent.setTicketWithState(mTicketDto, mTicketsViewModel)
        mTicketComponent.visibility = View.VISIBLE

        // Without details, the number and seat views are left untouched and keep whatever the
        // layout or an earlier bind of this recycled holder set.
        mTicketDto.mTicketDetailsDto?.let { mTicketDetailsDto ->

            ticketNumberTextView.visibility = View.VISIBLE
            ticketNumberTextView.text =
                Html.fromHtml("<b>$ticketNumber:</b> ${mTicketDetailsDto.ticketNumber}")

            val seatReservationDetails = createSeatReservationDetails(mTicketDto)

            when {
                // Each reservation always adds its origin-destination header, so the text is empty
                // only when there are no reservations at all.
                seatReservationDetails.isEmpty() -> {

                    seatReservationTextView.visibility = View.GONE
                }
                else -> {

                    seatReservationTextView.visibility = View.VISIBLE
                    seatReservationTextView.text = Html.fromHtml(seatReservationDetails)
                }
            }
        }
    }

    /**
     * For reservations A→B with seat 12 and coach C, and B→D with only coach E, the result is
     * "<b>A - B: </b>seat 12, coach C<br/><b>B - D: </b>coach E", where the words seat and coach
     * stand for the resource labels.
     */
    private fun createSeatReservationDetails(
        mTicketDto: MTicketDto
    ): String {

        val reservationInformationBuilder = StringBuilder()

        val restrictions = mTicketDto.mTicketDetailsDto?.restrictions
        // Null restrictions or a null reservation list skip the loop and return an empty string.
        restrictions?.reservations?.forEachIndexed { index, mTicketReservationDto ->

            val origin = mTicketReservationDto.origin
            val destination = mTicketReservationDto.destination
            reservationInformationBuilder.append("<b>$origin - $destination: </b>")

            val isSeatNumberAvailable: Boolean
            if (mTicketReservationDto.seat.isEmpty()) {
                isSeatNumberAvailable = false
            } else {
                isSeatNumberAvailable = true
                reservationInformationBuilder.append("$seat ${mTicketReservationDto.seat}")
            }

            if (mTicketReservationDto.coach.isNotEmpty()) {

                // A comma goes before the coach only when a seat was written, so a coach-only
                // entry has no leading separator.
                if (isSeatNumberAvailable) reservationInformationBuilder.append(", ")
                reservationInformationBuilder.append("$coach ${mTicketReservationDto.coach}")
            }

            // line break between reservations, none after the last one
            val hasMoreReservations: Boolean =
                index >= 0 && index < restrictions.reservations.size - 1

            when {

                hasMoreReservations -> reservationInformationBuilder.append("<br/>")
            }
        }
        return reservationInformationBuilder.toString()
    }

    /**
     * Called by the adapter when the row is attached; it forwards the refresh to the embedded
     * MTicketDetailsView.
     */
    fun refreshChildRecyclerView() {

        containerView.findViewById<MTicketDetailsView>(R.id.mticketDetailsView).refreshChildRecyclerView()
    }
}
