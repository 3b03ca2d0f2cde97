/*
 * Holds station names for four transport modes (flight, bus, train and ferry) and moves them
 * through an Android Parcel. The outer class writes one nested StationsObjectDtoV5 record per
 * mode, and its CREATOR reads them back in the same order. Each nested record writes four string
 * lists, then two maps. Each map is written as its entry count followed by key and value pairs.
 * Readers keep no markers or field names, so every read sequence must match its write sequence
 * step for step.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class StationsDtoV5(var flight: StationsObjectDtoV5 = StationsObjectDtoV5(),
                         var bus: StationsObjectDtoV5 = StationsObjectDtoV5(),
                         var train: StationsObjectDtoV5 = StationsObjectDtoV5(),
                         var ferry: StationsObjectDtoV5 = StationsObjectDtoV5()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order flight, bus, train, ferry must match the argument order in CREATOR. No null flag
     * is written because all four fields are non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        flight.writeToParcel(dest, flags)
        bus.writeToParcel(dest, flags)
        train.writeToParcel(dest, flags)
        ferry.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StationsDtoV5> {
            // The four reads take the nested records in the order they were written, so the first
            // becomes flight and the last becomes ferry.
            override fun createFromParcel(source: Parcel): StationsDtoV5 = StationsDtoV5(
                    StationsObjectDtoV5.CREATOR.createFromParcel(source),
                    StationsObjectDtoV5.CREATOR.createFromParcel(source),
                    StationsObjectDtoV5.CREATOR.createFromParcel(source),
                    StationsObjectDtoV5.CREATOR.createFromParcel(source))
            override fun newArray(size: Int): Array<StationsDtoV5?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds one mode's outbound and inbound departure and arrival lists, plus distances keyed by
     * string for the query's departure and arrival positions.
     */
    data class StationsObjectDtoV5(var outboundDepartures: MutableList<String> = mutableListOf(),
                                   var outboundArrivals: MutableList<String> = mutableListOf(),
                                   var inboundDepartures: MutableList<String> = mutableListOf(),
                                   var inboundArrivals: MutableList<String> = mutableListOf(),
                                   var queryDeparturePositionDistances: Map<String, Double> = emptyMap(),
                                   var queryArrivalPositionDistances: Map<String, Double> = emptyMap()) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeStringList(outboundDepartures)
                writeStringList(outboundArrivals)
                writeStringList(inboundDepartures)
                writeStringList(inboundArrivals)
                // Each map is written as a size, then each entry's key and value. For example,
                // {"A"=1.5} writes 1, "A", 1.5.
                writeInt(queryDeparturePositionDistances.size)
                queryDeparturePositionDistances.forEach {
                    writeString(it.key)
                    writeDouble(it.value)
                }
                writeInt(queryArrivalPositionDistances.size)
                queryArrivalPositionDistances.forEach {
                    writeString(it.key)
                    writeDouble(it.value)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StationsObjectDtoV5> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): StationsObjectDtoV5 {
                    // If createStringArrayList returns null, the list stays empty instead of
                    // becoming null.
                    val outboundDepartures = mutableListOf<String>().apply { source.createStringArrayList()?.let { addAll(it) } }
                    val outboundArrivals = mutableListOf<String>().apply { source.createStringArrayList()?.let { addAll(it) } }
                    val inboundDepartures = mutableListOf<String>().apply { source.createStringArrayList()?.let { addAll(it) } }
                    val inboundArrivals = mutableListOf<String>().apply { source.createStringArrayList()?.let { addAll(it) } }
                    // readInt runs once to set the loop bound. Each pass then reads a string and a
                    // double, mirroring the writer. toMap keeps the last value for a repeated key.
                    val queryDeparturePositionDistances = (0 until source.readInt()).map { Pair(source.readString(), source.readDouble()) }.toMap().toMutableMap() as Map<String, Double>
                    val queryArrivalPositionDistances = (0 until source.readInt()).map { Pair(source.readString(), source.readDouble()) }.toMap().toMutableMap() as Map<String, Double>
                    return StationsObjectDtoV5(outboundDepartures, outboundArrivals, inboundDepartures, inboundArrivals, queryDeparturePositionDistances, queryArrivalPositionDistances)
                }

                override fun newArray(size: Int): Array<StationsObjectDtoV5?> = arrayOfNulls(size)
            }
        }
    }
}
