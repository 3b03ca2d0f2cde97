@file:JvmName("YourTicketActivityKt")

package com.ellaro.rosie.companion.downloadticket

/**
 * Intent extra keys shared by YourTicketActivity.open and onCreate.
 */
const val EXTRA_BOOKING_ID = "bookingId"
const val EXTRA_BOOKING_EMAIL = "bookingEmail"
const val TICKET_FILE = "ticket_file"
