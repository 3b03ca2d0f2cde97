/*
 * Maps each onboarding entry point to the string sent as its tracking property.
 */
package com.ellaro.rosie.bookings.domain.model

enum class OnBoardingSource(val trackingProperty: String) {
    BOOKING_SUCCESS(trackingProperty = "booking-success"),
    RETRIEVAL(trackingProperty = "retrieval"),
    DEEP_LINK(trackingProperty = "deep-link"),
}
