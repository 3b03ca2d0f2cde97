/*
 * Carries one journey recommendation (type, mode, outbound departure, durations, positions, stop
 * counts, price and rank) and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the twelve properties in declaration order, and Creator.createFromParcel
 * reads them back in that same order into the primary constructor.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class RecommendationsDtoV5(
    var type: String? = null,
    var mode: String? = null,
    var journeyId: String? = null,
    var outboundDepartureTime: String? = null,
    var outboundDuration: Int = 0,
    var inboundDuration: Int = 0,
    var outboundDeparturePosition: Long = 0L,
    var outboundArrivalPosition: Long = 0L,
    var outboundNumberOfStops: Long = 0L,
    var inboundNumberOfStops: Long = 0L,
    var price: Int = 0,
    var rank: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel stores no field names, so any change to this write order must be mirrored in
        // createFromParcel, or values land in the wrong properties.
        parcel.writeString(type)
        parcel.writeString(mode)
        parcel.writeString(journeyId)
        parcel.writeString(outboundDepartureTime)
        parcel.writeInt(outboundDuration)
        parcel.writeInt(inboundDuration)
        // Positions and stop counts are written as Longs and must be read with readLong; reading
        // one as Int would shift every later field.
        parcel.writeLong(outboundDeparturePosition)
        parcel.writeLong(outboundArrivalPosition)
        parcel.writeLong(outboundNumberOfStops)
        parcel.writeLong(inboundNumberOfStops)
        parcel.writeInt(price)
        parcel.writeInt(rank)
    }

    class Creator : Parcelable.Creator<RecommendationsDtoV5> {

        override fun createFromParcel(parcel: Parcel): RecommendationsDtoV5 {
            // The reads follow the constructor's parameter order, which is the write order;
            // readString may return null, which the nullable String properties accept.
            return RecommendationsDtoV5(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong(),
                parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt(),
                parcel.readInt())

        }

        override fun newArray(size: Int): Array<RecommendationsDtoV5?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationsDtoV5> = Creator()
    }
}
