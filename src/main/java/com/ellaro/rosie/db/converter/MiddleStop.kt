/*
 * Holds one intermediate stop of a segment, with scheduled and delayed arrival and departure
 * times, all nullable strings.
 */
package com.ellaro.rosie.db.converter

data class MiddleStop(
    override var label: String? = null,
    var arrivalTime: String? = null,
    var arrivalTimeDelayed: String? = null,
    var departureTime: String? = null,
    var departureTimeDelayed: String? = null,
    override var coordinates: Coordinates? = null,
) : Stop()
