/*
 * Holds one journey segment as flat values: its id, the booking key it belongs to, and arrival,
 * departure, carrier and travel details.
 */
package com.ellaro.rosie.db.entity

/**
 * Every field is a non-null String, including the date-times, and equals, hashCode and copy
 * compare or copy all fields.
 */
data class JourneySegmentEntity(
    var journeySegmentId: String,
    var bookingCompositeKey: String,

    var arrivalStationId: String,
    var arrivalStationName: String,
    var arrivalCountryCode: String,
    var arrivalPositionId: String,
    var arrivalCityId: String,
    var arrivalCityName: String,
    var arrivalDateTime: String,
    var perceivedArrivalCityName: String,

    var departureStationId: String,
    var departureStationName: String,
    var departureCountryCode: String,
    var departurePositionId: String,
    var departureCityId: String,
    var departureCityName: String,
    var departureDateTime: String,
    var direction: String,

    var carrierCode: String,
    var carrierName: String,
    var carrierLogoUrl: String,

    var travelMode: String,
    var vehicleId: String
)
