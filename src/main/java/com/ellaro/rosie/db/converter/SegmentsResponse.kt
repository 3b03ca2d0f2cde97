/*
 * Wraps a nullable list of segments with a response code that defaults to zero.
 */
package com.ellaro.rosie.db.converter

data class SegmentsResponse(
    var segments: ArrayList<SegmentResponse>? = null,
    var responseCode: Int = 0
)
