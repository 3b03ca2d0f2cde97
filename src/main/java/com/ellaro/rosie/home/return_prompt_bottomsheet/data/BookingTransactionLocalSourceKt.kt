/*
 * Preference key under which the booking-transaction list is stored as JSON.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data

const val PREFS_BOOKING_TRANSACTION_DATES_ARRAY = "prefs_booking_transactions_date"
