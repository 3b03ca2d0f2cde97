/*
 * Collects station positions for four transport modes, each split into outbound and inbound
 * departures and arrivals keyed by station code, with an optional distance per station.
 * addStations fills these maps from a StationsDtoV5 by looking up each listed code in a shared
 * positions map. The getters then return either bare positions or distance-sorted entries. The
 * whole tree is parcelled by hand, and each CREATOR must read fields in exactly the order the
 * matching writeToParcel writes them.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.PositionDtoV5

/**
 * Each mode gets its own empty StationsObject by default, so addStations always has a target map
 * to write into.
 */
data class Stations(
        var flight: StationsObject = StationsObject(),
        var bus: StationsObject = StationsObject(),
        var train: StationsObject = StationsObject(),
        var ferry: StationsObject = StationsObject()) : Parcelable {

    /**
     * A null dto, or a null mode inside it, leaves that mode's maps unchanged. Repeated calls
     * merge: a code seen again overwrites its entry, and other entries are kept.
     */
    fun addStations(stationsDtoV5: StationsDtoV5?, positions: Map<String, PositionDtoV5>) {
        mapStations(stationsDtoV5?.train, this.train, positions)
        mapStations(stationsDtoV5?.bus, this.bus, positions)
        mapStations(stationsDtoV5?.flight, this.flight, positions)
        mapStations(stationsDtoV5?.ferry, this.ferry, positions)
    }

    private fun mapStations(stationsDtoV5: StationsDtoV5.StationsObjectDtoV5?,
                            stations: StationsObject,
                            positions: Map<String, PositionDtoV5>) {
        if (stationsDtoV5 != null) {
            // Arrival lists take their distance from queryArrivalPositionDistances and departure
            // lists from queryDeparturePositionDistances, in both directions. Codes missing from
            // positions are dropped. A code with a position but no distance is kept with a null
            // distance, e.g. code "A" with position p and no distance entry becomes
            // PositionDistanceDto(p, null).
            stationsDtoV5.outboundArrivals.forEach { code -> positions[code]?.let { stations.outboundArrivals[code] = PositionDistanceDto(it, stationsDtoV5.queryArrivalPositionDistances[code]) } }
            stationsDtoV5.outboundDepartures.forEach { code -> positions[code]?.let { stations.outboundDepartures[code] = PositionDistanceDto(it, stationsDtoV5.queryDeparturePositionDistances[code]) } }
            stationsDtoV5.inboundArrivals.forEach { code -> positions[code]?.let { stations.inboundArrivals[code] = PositionDistanceDto(it, stationsDtoV5.queryArrivalPositionDistances[code]) } }
            stationsDtoV5.inboundDepartures.forEach { code -> positions[code]?.let { stations.inboundDepartures[code] = PositionDistanceDto(it, stationsDtoV5.queryDeparturePositionDistances[code]) } }
        }
    }

    /**
     * Holds four maps from station code to entry, filled by Stations.mapStations.
     */
    data class StationsObject(var outboundDepartures: MutableMap<String, PositionDistanceDto> = hashMapOf(),
                              var outboundArrivals: MutableMap<String, PositionDistanceDto> = hashMapOf(),
                              var inboundDepartures: MutableMap<String, PositionDistanceDto> = hashMapOf(),
                              var inboundArrivals: MutableMap<String, PositionDistanceDto> = hashMapOf()) : Parcelable {

        /**
         * Returns a new map without distances, so callers cannot change the stored entries through
         * it.
         */
        fun getDepartures(isInbound: Boolean): Map<String, PositionDtoV5> {
            return if (isInbound) {
                inboundDepartures.mapValues { it.value.position }
            } else {
                outboundDepartures.mapValues { it.value.position }
            }
        }

        /**
         * sortedBy ranks null before any number, so stations without a distance come first, e.g.
         * distances 5.0, null, 2.0 sort to null, 2.0, 5.0.
         */
        fun nearbyDepartureDistances(isInbound: Boolean): List<PositionDistanceDto> {
            return if (isInbound) {
                inboundDepartures
            } else {
                outboundDepartures
            }.values.toList().sortedBy { it.queryNearbyDistance }
        }

        fun getArrivals(isInbound: Boolean): Map<String, PositionDtoV5> {
            return if (isInbound) {
                inboundArrivals.mapValues { it.value.position }
            } else {
                outboundArrivals.mapValues { it.value.position }
            }
        }

        /**
         * Uses the same ordering as nearbyDepartureDistances, so stations without a distance come
         * first.
         */
        fun nearbyArrivalDistances(isInbound: Boolean): List<PositionDistanceDto> {
            return if (isInbound) {
                inboundArrivals
            } else {
                outboundArrivals
            }.values.toList().sortedBy { it.queryNearbyDistance }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the maps in the order outboundDepartures, outboundArrivals, inboundDepartures,
         * inboundArrivals. Each map is an int count followed by that many key and entry pairs; an
         * empty map writes only a count of 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(outboundDepartures.size)
            for ((key, value) in outboundDepartures) {
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
            parcel.writeInt(outboundArrivals.size)
            for ((key, value) in outboundArrivals) {
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
            parcel.writeInt(inboundDepartures.size)
            for ((key, value) in inboundDepartures) {
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
            parcel.writeInt(inboundArrivals.size)
            for ((key, value) in inboundArrivals) {
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StationsObject> = object : Parcelable.Creator<StationsObject> {
                override fun createFromParcel(parcel: Parcel): StationsObject {
                    // departures and arrivals here are the outbound maps. Their position in the
                    // constructor call at the end must stay aligned with the parameter order.
                    val departuresCount = parcel.readInt()
                    val departures = mutableMapOf<String, PositionDistanceDto>()
                    for (i in 0 until departuresCount)
                        // The !! throws if a key reads back as null, which happens when the parcel
                        // layout does not match the write order.
                        departures.put(parcel.readString()!!, PositionDistanceDto.CREATOR.createFromParcel(parcel))
                    val arrivalsCount = parcel.readInt()
                    val arrivals = mutableMapOf<String, PositionDistanceDto>()
                    for (i in 0 until arrivalsCount)
                        arrivals.put(parcel.readString()!!, PositionDistanceDto.CREATOR.createFromParcel(parcel))
                    val inboundDeparturesCount = parcel.readInt()
                    val inboundDepartures = mutableMapOf<String, PositionDistanceDto>()
                    for (i in 0 until inboundDeparturesCount)
                        inboundDepartures.put(parcel.readString()!!, PositionDistanceDto.CREATOR.createFromParcel(parcel))
                    val inboundArrivalsCount = parcel.readInt()
                    val inboundArrivals = mutableMapOf<String, PositionDistanceDto>()
                    for (i in 0 until inboundArrivalsCount)
                        inboundArrivals.put(parcel.readString()!!, PositionDistanceDto.CREATOR.createFromParcel(parcel))

                    return StationsObject(departures, arrivals, inboundDepartures, inboundArrivals)
                }

                // Standard Creator array factory; each slot starts as null.
                override fun newArray(size: Int): Array<StationsObject?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The mode order flight, bus, train, ferry must match the four reads in Stations.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flight.writeToParcel(parcel, flags)
        bus.writeToParcel(parcel, flags)
        train.writeToParcel(parcel, flags)
        ferry.writeToParcel(parcel, flags)
    }

    /**
     * Pairs a position with a distance that is null whenever the source distance map had no entry
     * for the code.
     */
    data class PositionDistanceDto(val position: PositionDtoV5,
                                   val queryNearbyDistance: Double?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A 0/1 int flag comes before the double, so a null distance costs no double slot and
            // the reader knows whether to read one.
            parcel.writeParcelable(position, flags)
            if (queryNearbyDistance == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(queryNearbyDistance)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PositionDistanceDto> = object : Parcelable.Creator<PositionDistanceDto> {
                override fun createFromParcel(parcel: Parcel): PositionDistanceDto {
                    // Reads with this class's class loader. The !! below throws if the parcel held
                    // a null position.
                    val position = parcel.readParcelable<PositionDtoV5>(PositionDistanceDto::class.java.classLoader)
                    // Flag 0 means no distance; any other value means a double follows.
                    val queryNearbyDistance = when (parcel.readInt() == 0) {
                        true -> null
                        false -> parcel.readDouble()
                    }
                    return PositionDistanceDto(position!!, queryNearbyDistance)
                }

                override fun newArray(size: Int): Array<PositionDistanceDto?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stations> = object : Parcelable.Creator<Stations> {
            // Reads the four modes in the same order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): Stations {
                val flight = StationsObject.CREATOR.createFromParcel(parcel)
                val bus = StationsObject.CREATOR.createFromParcel(parcel)
                val train = StationsObject.CREATOR.createFromParcel(parcel)
                val ferry = StationsObject.CREATOR.createFromParcel(parcel)

                return Stations(flight, bus, train, ferry)
            }

            // Standard Creator array factory; each slot starts as null.
            override fun newArray(size: Int): Array<Stations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
