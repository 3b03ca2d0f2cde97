/*
 * Holds the Adjust event tokens as constants, each an opaque six-character string that an event's
 * adjustEventName can use. The values are not derived from the names, so a token changes only by
 * editing its literal.
 */
package com.ellaro.rosie.tracking.analytics.event.base

object AdjustEventTokens {
	const val APP_LAUNCH = "fbfbs7"
	const val HOME_SEARCH = "mrec43"
	const val OPEN_BCP = "t2z43n"
	const val OPEN_TICKET_DETAILS = "ok28w7"
	const val FIRST_CLICK_OUT = "5naujh"
	const val CLICK_OUT = "cxrcfv"
	const val BOOKING_SUCCESS = "dxqvth"
	const val LOG_IN = "dnp3ub"
	const val LOG_OUT = "wfusil"
	const val SIGN_UP = "uga866"
	const val CURRENCY_CHANGED = "60aiwq"
	
	const val BOOKING_ONSITE = "uqbp4m"
	const val CLICK_OUT_ONSITE = "a8rgs6"
	const val MY_BOOKINGS = "gpyqxf"
	const val FIRST_CUSTOMER_BOOKING = "8p2wa2"
	const val ADD_DISCOUNT_CARD = "mx6a7b"
	const val REMOVE_DISCOUNT_CARD = "lnxsds"
	const val ADD_PAYMENT_CARD = "qtzzd8"
	const val REMOVE_PAYMENT_CARD = "f5ck2b"
	const val SOCIAL_SHARE = "a7qh98"
}
