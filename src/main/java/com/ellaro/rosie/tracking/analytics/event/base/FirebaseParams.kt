/*
 * Collects the keys used in Firebase event parameter maps; some are Firebase's standard parameter
 * names and the others are custom keys.
 */
package com.ellaro.rosie.tracking.analytics.event.base

/**
 * Firebase params with default keys.
 */
object FirebaseParams {

    const val USER_PROFILE_ID = "UserID"
    /**
     * Return and departure dates use the standard end_date and start_date keys.
     */
    const val RETURN_DATE = "end_date"
    const val DEPARTURE_DATE = "start_date"
    const val DEPARTURE_CITY_NAME = "DepartureCityName"
    const val ARRIVAL_CITY_NAME = "ArrivalCityName"
    const val DEPARTURE_POSITION_ID = "origin"
    const val ARRIVAL_POSITION_ID = "destination"
    /**
     * The provider is sent under the standard travel_class key.
     */
    const val PROVIDER = "travel_class"
    const val PROVIDER_CODE = "ProviderCode"
    const val CURRENCY = "currency"
    /**
     * Price goes under the value key, which Firebase pairs with currency.
     */
    const val PRICE = "value"
    const val USER_ID = "UUID"
    const val VERIFIED = "Verified"
    const val BOOKING_ID = "transaction_id"
    const val SEARCH_ID = "SearchId"
    const val ACTION = "Action"
    const val CLICKOUT_ID = "ClickoutUUID"
    const val APP_VERSION = "VERSION_CODE"
    const val LOCALE = "Locale"
    const val DATE_OF_BIRTH = "DateOfBirth"
    const val NUMBER_OF_PASSENGERS = "number_of_passengers"
    const val EMAIL = "email"
    const val VOUCHER_CODE = "coupon"

}
