/*
 * A white, rounded card that inflates the ticket layout into itself on construction. bind fills in
 * the date, the station names, the departure time, the direction arrow and a transport icon from a
 * booking. A highlight strip is shown only for upcoming tickets outside the companion screen, and
 * only when the booking asks for highlighting or has new updates. Both constructors reach init, so
 * the child views exist before bind looks them up.
 */
package com.ellaro.rosie.customview.ticket

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.ellaro.rosie.bdp.util.BdpViewUtil
import com.ellaro.rosie.date.extension.convertToSimpleDateFormat
import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.TicketsListFragment.TicketFragmentType
import com.ellaro.rosie.tickets.TicketsListFragment.TicketFragmentType.UPCOMING
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.ui.extensions.setShown

class NewTicketView : CardView {

    val tripDateFormat = "EEE dd MMM"

    /**
     * The two-argument form, used for XML inflation, passes defStyle 0 so that the setup in the
     * three-argument constructor still runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        initCardView()
        // Inflating with this view as root attaches the layout's views as children, which is what
        // bind's findViewById lookups rely on.
        FrameLayout.inflate(context, R.layout.view_new_ticket, this)
    }

    fun initCardView() {
        setCardBackgroundColor(Color.WHITE)
        radius = resources.getDimension(R.dimen.cell_radius)
    }

    fun bind(bookingReservationDto: BookingReservationDto,
             ticketFragmentType: TicketFragmentType,
             isFromCompanion: Boolean) {
        updateHighlight(bookingReservationDto, ticketFragmentType, isFromCompanion)
        findViewById<TextView>(R.id.txtTicketDate).text = bookingReservationDto.departureDate.convertToSimpleDateFormat(tripDateFormat)
        findViewById<TextView>(R.id.departureStationName).text = bookingReservationDto.departureStation
        findViewById<TextView>(R.id.arrivalStationName).text = bookingReservationDto.arrivalStation
        findViewById<TextView>(R.id.txtDepartureTime).text = bookingReservationDto.departureDate.convertToTimeFormat(context)
        findViewById<ImageView>(R.id.arrow).setImageResource(R.drawable.ic_arrowtall)
        val imgVehicleType = findViewById<ImageView>(R.id.imgVehicleType)
        // When no image is found for the segments, the icon keeps whatever resource it already
        // had.
        BdpViewUtil.getImageForTransport(bookingReservationDto.journeySegments)?.let {
            imgVehicleType.setImageResource(it)
        }
    }

    fun updateHighlight(bookingReservationDto: BookingReservationDto,
                        ticketFragmentType: TicketFragmentType, isFromCompanion: Boolean) {
        // For example, an UPCOMING ticket with newUpdatesAvailable true shows the strip. The same
        // ticket opened from the companion screen hides it, whatever the booking flags say.
        findViewById<View>(R.id.viewHighlight).setShown(!isFromCompanion
                && ticketFragmentType == UPCOMING
                && (bookingReservationDto.isShouldHighlight() || bookingReservationDto.newUpdatesAvailable))
    }
}
