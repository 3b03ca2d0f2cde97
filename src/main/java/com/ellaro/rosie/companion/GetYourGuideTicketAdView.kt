package com.ellaro.rosie.companion

import android.widget.RelativeLayout
import android.widget.TextView

import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.data.model.BookingReservationDto

class GetYourGuideTicketAdView protected constructor() : RelativeLayout(null) {

    private fun setUpContentCopyText(bookingReservationDto: BookingReservationDto) {
        val arrivalCity = bookingReservationDto.arrivalCity
        // Every literal "{city}" placeholder in the copy string is swapped for the booking's
        // arrival city before the text is shown.
        val copyText = resources.getString(R.string.ad_gyg_copy).replace("{city}", arrivalCity)
        findViewById<TextView>(R.id.txtPartnerContent).text = copyText
    }
}
