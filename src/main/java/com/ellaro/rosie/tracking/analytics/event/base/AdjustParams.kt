/*
 * Names the string keys used in Adjust partner and callback parameter maps, grouped as common,
 * session, event, trip-leg, provider and Facebook keys. Several key strings differ from their
 * constant names, such as ge_currency or nb_passengers, so searching the code for a sent key may
 * not find its constant.
 */
package com.ellaro.rosie.tracking.analytics.event.base

object AdjustParams {
	// common event params
	const val SUBSESSION_ID = "subsession_id"
	const val TIMESTAMP = "timestamp"
	
	// session params
	const val USER_ID = "ellaro_user_id"
	const val GO_CLIENT_ID = "go_client_id"
	const val LATITUDE = "geo_latitude"
	const val LONGITUDE = "geo_longitude"
	/**
	 * Shares its constant name with AdjustEventTokens.CURRENCY_CHANGED, but this one is a
	 * parameter key and not an event token, so import the right object.
	 */
	const val CURRENCY_CHANGED = "currency_changed"
	
	// events common params
	const val DEPARTURE_DATE = "departure_date"
	const val CURRENCY = "ge_currency"
	const val DEPARTURE_POSITION_ID = "departure_position_id"
	const val ARRIVAL_POSITION_ID = "arrival_position_id"
	const val ROUND_TRIP = "round_trip"
	const val EVENT_SOURCE = "event_source"
	const val TICKET_TYPE = "ticket_type"
	const val FARE_TYPE = "fare_type"
	//    Product specific parameters
	const val IS_TRANSIT = "isTransit";
	
	// Events specific parameters
	const val SEARCH_ID = "search_id"
	const val NUMBER_OF_PASSENGERS = "nb_passengers"
	const val RETURN_DATE = "return_date"
	const val CLICKOUT_ID = "clickout_uuid"
	const val BOOKING_ID = "booking_uuid"
	const val SIGN_UP_TYPE = "sign_up_type"
	
	// params outbound and inbound
	const val PRICE_EURO_IN_CENTS = "price_euro_cents"
	const val OB_COMPANY = "ob_company"
	const val OB_CHANGES = "ob_changes"
	/**
	 * Duration keys carry minutes and PRICE_EURO_IN_CENTS carries euro cents, so a price of 12.50
	 * euros is sent as 1250.
	 */
	const val OB_DURATION_IN_MINUTES = "ob_duration_mn"
	const val IB_COMPANY = "ib_company"
	const val IB_CHANGES = "ib_changes"
	const val IB_DURATION_IN_MINUTES = "ib_duration_mn"
	
	// params clickout & purchase
	const val PROVIDER = "provider"
	const val PROVIDER_CODE = "provider_code"
	
	// other params
	const val TRAVEL_MODE = "travel_mode"
	
	// Facebook AEI params
	const val FB_CONTENT_ID = "fb_content_id"
	const val FB_CONTENT_TYPE = "fb_content_type"
	const val FB_CITY = "fb_city"
	const val FB_CURRENCY = "fb_currency"
	
	const val VOUCHER_AMOUNT = "voucher_amount"
	const val VOUCHER_CODE = "voucher_code"
	const val PAYMENT_CARD_PROVIDER = "payment_card_provider"
	const val PAYMENT_CARD_COUNT = "payment_card_count"
}
