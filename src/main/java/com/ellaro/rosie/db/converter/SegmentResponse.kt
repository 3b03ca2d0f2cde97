/*
 * Describes one trip segment: its departure and arrival stops are required, while middle stops are
 * optional.
 */
package com.ellaro.rosie.db.converter

data class SegmentResponse(
    var id: String? = null,
    var label: String? = null,
    var travelMode: String? = null,
    var direction: String? = null,
    var departure: MainStop,
    var arrival: MainStop,
    var stops: ArrayList<MiddleStop>? = null,
    var metadata: MetaData?
)
