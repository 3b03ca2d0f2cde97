/*
 * Holds one airport transfer row for the journey list, keyed by its composite key.
 */
package com.ellaro.rosie.companion.model

data class AirportTransferViewObject(
    val airportTransferCompositeKey: String,
    val from: String?,
    val to: String?,
    val deepLink: String?,
    val transferType: String,
    val airportPositionId: Int
) : JourneyViewObject()
