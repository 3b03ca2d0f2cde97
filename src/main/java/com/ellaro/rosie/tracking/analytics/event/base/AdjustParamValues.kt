/*
 * Collects the fixed values sent for Adjust parameters, and each nested object groups the allowed
 * values of one parameter.
 */
package com.ellaro.rosie.tracking.analytics.event.base

object AdjustParamValues {
	const val DEFAULT_CURRENCY = "EUR"
	/**
	 * This is one literal string that only looks like a list, and nothing here parses it.
	 */
	const val FB_CONTENT_TYPE_VALUE = "['product','hotel','destination']"
	// Bookings
	object ROUND_TRIP {
		const val ONE_WAY = "0"
		const val RETURN = "1";
	}
	
	object IS_TRANSIT {
		const val NON_TRANSIT = "0"
		const val TRANSIT = "1"
	}
	
	object SIGN_UP_TYPE {
		const val FACEBOOK = "facebook"
		const val GOOGLE = "google"
		const val EMAIL = "email"
	}
	object EVENT_SOURCE {
		const val HOME_PAGE = "homepage"
		const val SEARCH_FORM = "search_form"
	}
}
