/*
 * Builds the key/value list used for ad targeting on the booking details page. Origin fields come
 * from the first journey segment and destination fields from the last, followed by passengers,
 * dates, locale, currency and user. Every value is a string, and each key is added at most once,
 * in a fixed order. Reading the booking runs inside a catch-all block, so a failure partway keeps
 * the pairs already added and drops the rest, while the env pair is always appended as the final
 * entry.
 */
package com.ellaro.rosie.bdp.mapper

import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bdp.data.model.JourneyType
import com.ellaro.rosie.data.util.DataUtil
import hirondelle.date4j.BetterDateTime

fun mapBookingDetailsToAdTargetingParams(
    bookingDetails: BookingDetailsDto,
    locale: String,
    currency: String,
    userId: String
): ArrayList<Pair<String, String>> {
    val targetingParams = arrayListOf<Pair<String, String>>()

    //Failures while reading the booking are ignored; the env param is still added.
    try {
        // first() throws on an empty segment list, so a booking without segments yields only the
        // env pair.
        val firstSegment = bookingDetails.journeySegments.first()

        //First Segment
        targetingParams.add("oPositionId" to (firstSegment.departureStationId ?: ""))
        targetingParams.add("oPositionName" to (firstSegment.departureCityName ?: ""))
        targetingParams.add("oCountry" to (firstSegment.departureCountryCode ?: ""))
        val departDateTime = firstSegment.departureDateTime
        // Date parts are written without padding; for example, a departure on 5 March gives
        // dDayOfMonth 5 and dMonth 3.
        val depDayOfMonth = departDateTime.dateTime.day
        val depMonth = departDateTime.dateTime.month
        val depYear = departDateTime.dateTime.year
        targetingParams.add("dDateTime" to departDateTime.toIso8601String())
        targetingParams.add("dDate" to departDateTime.format("YYYY-MM-DD"))
        targetingParams.add("dDayOfMonth" to "$depDayOfMonth")
        targetingParams.add("dMonth" to "$depMonth")
        targetingParams.add("dYear" to "$depYear")

        //Last Segment
        val lastSegment = bookingDetails.journeySegments.last()
        targetingParams.add("dPositionId" to (lastSegment.arrivalStationId ?: ""))
        targetingParams.add("dPositionName" to (lastSegment.arrivalCityName ?: ""))
        targetingParams.add("dCountry" to (lastSegment.arrivalCountryCode ?: ""))

        //Passengers
        targetingParams.add("pax" to bookingDetails.ticketPassenger.size.toString())
        val passengerAges = StringBuilder()
        // Each passenger is encoded as min X max, plus X and the age when an exact age is set, and
        // passengers are joined by Y. For example, ranges 26..59 and 0..15 with age 4 give
        // 26X59Y0X15X4.
        bookingDetails.ticketPassenger.forEachIndexed { index, passenger ->
            if (index > 0) {
                passengerAges.append("Y")
            }
            passengerAges.append(passenger.passengerAge.min)
            passengerAges.append("X")
            passengerAges.append(passenger.passengerAge.max)
            passenger.passengerAge.age?.let {
                passengerAges.append("X")
                passengerAges.append(it)
            }
        }
        targetingParams.add("passengerAges" to passengerAges.toString())

        // Today is taken in the departure's own time zone, and past departures are clamped to
        // zero. For example, a departure three days ahead gives 3, and one yesterday gives 0.
        val todayDateTime = BetterDateTime.now(departDateTime.timezone).dateTime
        val days = todayDateTime.numDaysFrom(departDateTime.dateTime)
        val daysToDeparture =
            if (days < 0) {
                0
            } else {
                days
            }
        targetingParams.add("daysToDeparture" to daysToDeparture.toString())

        //Common parameters
        targetingParams.add("isMobileUI" to "true")
        targetingParams.add("oCityId" to (firstSegment.departureCityId ?: ""))
        targetingParams.add("dCityId" to (lastSegment.arrivalCityId ?: ""))
        targetingParams.add("locale" to locale)
        targetingParams.add("currency" to currency)
        // The when has no else branch, so it compiles only while ONEWAY and ROUNDTRIP are all the
        // JourneyType values.
        targetingParams.add(
            "tripType" to when (bookingDetails.journeyType) {
                JourneyType.ONEWAY -> "oneWay"
                JourneyType.ROUNDTRIP -> "roundTrip"
            }
        )
        targetingParams.add("userId" to userId)

        //Round Trip
        if (bookingDetails.journeyType == JourneyType.ROUNDTRIP) {
            // The return date is the departure time of the last segment, the same segment that
            // supplied the destination fields.
            val returnDateTime = lastSegment.departureDateTime
            val returnDayOfMonth = returnDateTime.dateTime.day
            val returnMonth = returnDateTime.dateTime.month
            val returnYear = returnDateTime.dateTime.year
            targetingParams.add("rDateTime" to returnDateTime.toIso8601String())
            targetingParams.add("rDate" to returnDateTime.format("YYYY-MM-DD"))
            targetingParams.add("rDayOfMonth" to "$returnDayOfMonth")
            targetingParams.add("rMonth" to "$returnMonth")
            targetingParams.add("rYear" to "$returnYear")
        }

        // pageType is added last inside the try, so it is absent whenever any earlier step threw.
        targetingParams.add("pageType" to "BookingDetailsPage")
    }catch (e: Throwable) {
        //Ignored
    }
    //Env used to differentiate data received from different environments.
    val env = if (DataUtil.isQA()) {
        "qa"
    } else if (DataUtil.isProduction()) {
        "production"
    } else if (DataUtil.isMock()) {
        "test"
    } else {
        "development"
    }
    // The flags are checked in order QA, production, mock, so the first true one wins. Because
    // this runs after the try, every call ends with the env pair.
    targetingParams.add("env" to env)

    return targetingParams
}
