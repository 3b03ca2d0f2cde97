/*
 * Parcelable disclaimer attached to a booking, holding its type and message text.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingDisclaimerDto(
    val bookingCompositeKey: String,
    val type: String,
    val message: String
) : Parcelable
