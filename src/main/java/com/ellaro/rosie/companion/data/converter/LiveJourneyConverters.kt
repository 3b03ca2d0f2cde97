/*
 * Maps live journey segments between network DTOs and database entities stored per booking, in
 * both directions. toEntity turns each SegmentResponse into one LiveJourney. Each LiveJourney
 * pairs a SegmentsResponseEntity, which embeds the departure stop, the arrival stop and optional
 * metadata, with that segment's MiddleStopEntity rows. toSegments and toSegment rebuild the DTOs
 * field by field from those entities.
 */
package com.ellaro.rosie.companion.data.converter

import com.ellaro.rosie.companion.v2.dto.Coordinates
import com.ellaro.rosie.companion.v2.dto.MainStop
import com.ellaro.rosie.companion.v2.dto.MetaData
import com.ellaro.rosie.companion.v2.dto.MiddleStop
import com.ellaro.rosie.companion.v2.dto.SegmentResponse
import com.ellaro.rosie.db.entity.CoordinatesEmbedded
import com.ellaro.rosie.db.entity.LiveJourney
import com.ellaro.rosie.db.entity.MainStopEmbedded
import com.ellaro.rosie.db.entity.MetaDataEmbedded
import com.ellaro.rosie.db.entity.MiddleStopEntity
import com.ellaro.rosie.db.entity.SegmentsResponseEntity

class LiveJourneyConverters {

    /**
     * The output keeps the input's order and size, so an empty list gives an empty list. A segment
     * with a null id throws NullPointerException at the `!!` below.
     */
    fun toEntity(bookingId: String, segmentsResponse: ArrayList<SegmentResponse>): List<LiveJourney> {
        return segmentsResponse.map {
            // Coordinates stay null when the DTO has none, rather than becoming an object holding
            // null lon and lat.
            val mainStopDeparture = MainStopEmbedded(
                it.departure.label, it.departure.time, it.departure.platform,
                it.departure.timeDelayed,
                it.departure.coordinates?.let { CoordinatesEmbedded(it?.lon, it?.lat) },
                it.departure.onTime,
                it.departure.gate
            )

            val mainStopArrival = MainStopEmbedded(
                it.arrival.label, it.arrival.time, it.arrival.platform,
                it.arrival.timeDelayed,
                it.arrival.coordinates?.let { CoordinatesEmbedded(it?.lon, it?.lat) },
                it.arrival.onTime,
                it.arrival.gate
            )

            // Missing metadata is stored as null, not as an object full of nulls.
            val metaData = it.metadata?.let {
                MetaDataEmbedded(
                    it.checksStops,
                    it.checksDisruptions,
                    it.checksPlatforms,
                    it.serviceCancelled,
                    it.ticketsCancelled,
                    it.notificationsEnabled,
                    it.notificationsDeleted,
                    it.notificationsConfigured
                )
            }

            // Each row is keyed by the booking id plus the segment id, and the middle stops below
            // reuse this entity's id to point back to it.
            val segmentsResponseEntity = SegmentsResponseEntity(
                bookingId,
                it.id!!,
                it.label,
                it.travelMode,
                it.direction,
                mainStopDeparture,
                mainStopArrival,
                metaData
            )

            // A null stop list stays null rather than becoming empty. Unlike the main stops, every
            // middle stop always gets a CoordinatesEmbedded, with null lon and lat when the stop
            // had no coordinates.
            val middleStops = it.stops?.let {
                it.map {
                    MiddleStopEntity(
                        bookingId,
                        segmentsResponseEntity.id,
                        it.label,
                        it.arrivalTime,
                        it.arrivalTimeDelayed,
                        it.departureTime,
                        it.departureTimeDelayed,
                        CoordinatesEmbedded(it.coordinates?.lon, it.coordinates?.lat)
                    )
                }
            }

            LiveJourney(segmentsResponseEntity, middleStops)

        }
    }

    /**
     * Keeps the list order, with one SegmentResponse per stored journey.
     */
    fun toSegments(liveJourney: List<LiveJourney>): List<SegmentResponse> = liveJourney.map { toSegment(it) }

    /**
     * The booking id held in the entities has no place in SegmentResponse and is dropped here.
     */
    fun toSegment(it: LiveJourney): SegmentResponse {
        val departureStop = MainStop(
            it.segmentsResponseEntity.departure.label,
            it.segmentsResponseEntity.departure.time,
            it.segmentsResponseEntity.departure.platform,
            it.segmentsResponseEntity.departure.timeDelayed,
            it.segmentsResponseEntity.departure.coordinates
                ?.let {
                    Coordinates(
                        it.lon,
                        it.lat
                    )
                },
            it.segmentsResponseEntity.departure.onTime,
            it.segmentsResponseEntity.departure.gate
        )

        val arrivalStop = MainStop(
            it.segmentsResponseEntity.arrival.label,
            it.segmentsResponseEntity.arrival.time,
            it.segmentsResponseEntity.arrival.platform,
            it.segmentsResponseEntity.arrival.timeDelayed,
            it.segmentsResponseEntity.arrival.coordinates?.let { Coordinates(it.lon, it.lat) },
            it.segmentsResponseEntity.arrival.onTime,
            it.segmentsResponseEntity.arrival.gate
        )

        // Mirrors toEntity: null stops stay null, and each middle stop always gets a Coordinates
        // object even when both values are null.
        val stops = it.stops?.let {
            it.map {
                MiddleStop(
                    it.label,
                    it.arrivalTime,
                    it.arrivalTimeDelayed,
                    it.departureTime,
                    it.departureTimeDelayed,
                    Coordinates(it.coordinates?.lon, it.coordinates?.lat)
                )
            }
        }

        val metadata =
            it.segmentsResponseEntity.metadata?.let {
                MetaData(
                    it.checksStops,
                    it.checksDisruptions,
                    it.checksPlatforms,
                    it.serviceCancelled,
                    it.ticketsCancelled,
                    it.notificationsEnabled,
                    it.notificationsDeleted,
                    it.notificationsConfigured
                )
            }

        // Stops are wrapped in a new ArrayList only when present, so a stored null list comes back
        // as null.
        return SegmentResponse(
            it.segmentsResponseEntity.id,
            it.segmentsResponseEntity.label,
            it.segmentsResponseEntity.travelMode,
            it.segmentsResponseEntity.direction,
            departureStop,
            arrivalStop,
            stops?.let { ArrayList(it) },
            metadata
        )
    }
}
