@file:JvmName("OnwardJourneyRecommendationsViewModelKt")

package com.ellaro.rosie.recommendations.viewmodel

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

import hirondelle.date4j.BetterDateTime

import java.util.TimeZone

/**
 * Calculates the onward journey departure date:
 * departure date = (arrival date + 1 day), except, the departure date can't be past.
 * If today is, 12-6-23 00:00 AM -> 13-6-23 11:50 PM then departure is arrival + 1 = 14-6-23
 * If today is, 12-6-23 00:01 AM -> 13-6-23 00:00 AM then departure is arrival + 1 = 14-6-23
 * if today is 12-6-23 00:00 AM -> 12-6-23 11:59 PM then departure is 13-6-23
 */
internal fun BookingReservationDto.onwardJourneyDepartureDate(): Long {
    // Both the arrival and the floor are compared as epoch milliseconds in the device's default
    // time zone.
    val now = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
    // One day after arrival is kept whenever it is not earlier than now.
    return arrivalDate.plusDays(1).timeInMilliSeconds.let {
        // If that day is already past, the departure falls back to tomorrow relative to now.
        if (it < now) BetterDateTime.now(TimeZone.getDefault()).plusDays(1).timeInMilliSeconds else it
    }
}
