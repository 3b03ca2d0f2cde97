package com.ellaro.rosie.logging.kibana

/**
 * POJO model class for Kibana Logger
 */
data class KibanaCompanionProgressLoggerModel(
        var departureTime: String = "",
        var arrivalTime: String = "",
        var timeOutput: String = "",
        var gpsOutput: String = "",
        var geoFencingOutput: String = "",
        var finalOutput: String = "",
        var subSegments: String = "",
        var calculationsType: String = "",
        var isLiveJourneySupported: Boolean = false,
        var isWrongEntry: Boolean = false) : KibanaBaseLoggerModel()
