/*
 * Pairs one segments response with an optional list of middle stops.
 */
package com.ellaro.rosie.db.entity

data class LiveJourney(
        var segmentsResponseEntity: SegmentsResponseEntity,
        var stops: List<MiddleStopEntity>?
)
