/*
 * Groups one segment entity with its tickets; both must be assigned before any read.
 */
package com.ellaro.rosie.db.entity

class JourneySegment {
    lateinit var journeySegmentEntity: JourneySegmentEntity

    lateinit var tickets: List<Ticket>
}
