/*
 * Carries a booking's confirmation results, mapped by Gson under the same key names as the
 * properties.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.ellaro.rosie.tickets.data.model.TicketType
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field is nullable, so a partial confirmation still maps, and ticketTypes reuses the shared
 * TicketType model.
 */
data class ConfirmationDetails(
    @SerializedName("bookingReference") val bookingReference: String? = null,
    @SerializedName("ticketUrl") val ticketUrl: String? = null,
    @SerializedName("invoiceUrl") val invoiceUrl: String? = null,
    @SerializedName("ticketTypes") val ticketTypes: ArrayList<TicketType>? = null,
    @SerializedName("email") val email: String? = null
)
