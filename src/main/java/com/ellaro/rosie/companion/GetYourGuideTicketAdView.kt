/*
 * A card view whose build call fills the partner text with a localized copy string for the
 * booking's arrival city and then makes the card visible.
 */
package com.ellaro.rosie.companion

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.data.model.BookingReservationDto

class GetYourGuideTicketAdView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private fun setUpContentCopyText(bookingReservationDto: BookingReservationDto) {
        val arrivalCity = bookingReservationDto.arrivalCity
        // Every "{city}" placeholder in the resource string is replaced, so translations can put
        // the city anywhere or more than once.
        val copyText = resources.getString(R.string.ad_gyg_copy).replace("{city}", arrivalCity)
        findViewById<TextView>(R.id.txtPartnerContent).text = copyText
    }

    /**
     * Fills the card's copy for the booking's arrival city and shows the card.
     */
    fun build(bookingReservationDto: BookingReservationDto) {
        setUpContentCopyText(bookingReservationDto)
        visibility = VISIBLE
    }
}
