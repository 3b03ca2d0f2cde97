/*
 * A ticket segment record that Android can pass between components as a Parcelable, holding
 * station, country, provider and time strings plus two sets of uuids. writeToParcel writes every
 * field in a fixed order and Creator.createFromParcel reads them back in that same order, so
 * adding, removing or reordering a field means editing both together. isDuplicate compares two
 * records leg by leg, and lastSegment picks one entry from the sub-segment set. The companion
 * CREATOR field is where Android finds the Creator when it rebuilds a record from a parcel.
 */
package com.ellaro.rosie.tickets.oldmodel

import android.os.Parcel
import android.os.Parcelable

import java.util.HashSet

/**
 * Being a data class, equals and hashCode cover every constructor property, including both uuid
 * sets, so equals differs from isDuplicate. Because the properties are var, changing a record
 * after it has been put in a HashSet or used as a map key changes its hash and breaks later
 * lookups.
 */
data class TicketSegmentDto(
    var arrivalStationName: String? = null,
    var arrivalCountryId: String? = null,
    var departureCountryCode: String? = null,
    var arrivalCountryCode: String? = null,
    var segmentUuid: String,
    var departureStationId: String? = null,
    var arrivalCountryName: String? = null,
    var direction: String? = null,
    var arrivalStationId: String? = null,
    var departure: String,
    var providerCode: String? = null,
    var departureCountryId: String? = null,
    var departurePositionId: String? = null,
    var arrivalCityName: String? = null,
    var travelMode: String? = null,
    var trainNumber: String? = null,
    var arrivalPositionId: String? = null,
    var providerName: String? = null,
    var departureCityName: String? = null,
    var departureCountryName: String? = null,
    var arrival: String,
    var departureStationName: String? = null,
    var subSegmentUuid: HashSet<String> = HashSet(),
    var duplicateSegments: HashSet<String> = HashSet(),
    var logoUrl: String? = null
) : Parcelable {

    // Last sub-segment uuid in the set's iteration order, or null when there is none.
    val lastSegment: String?
        get() {
            // Starts as null, so an empty set returns null.
            var last: String? = null
            // HashSet iterates in hash-bucket order, not insertion order, so the result need not
            // be the uuid that was added most recently.
            for (str in subSegmentUuid) {
                last = str
            }
            return last
        }

    // True when both describe the same leg under different segment uuids; the uuid sets are not compared.
    fun isDuplicate(that: TicketSegmentDto): Boolean {
        // The uuid test comes first, so a record compared with itself, or with a copy sharing its
        // segmentUuid, returns false. For example, two records equal in every field with uuids "a"
        // and "b" return true, while the same pair both using "a" returns false even though equals
        // is true.
        return segmentUuid != that.segmentUuid
                && arrivalStationName == that.arrivalStationName
                && arrivalCountryId == that.arrivalCountryId
                && departureCountryCode == that.departureCountryCode
                && arrivalCountryCode == that.arrivalCountryCode
                && departureStationId == that.departureStationId
                && arrivalCountryName == that.arrivalCountryName
                && direction == that.direction
                && arrivalStationId == that.arrivalStationId
                && departure == that.departure
                && providerCode == that.providerCode
                && departureCountryId == that.departureCountryId
                && departurePositionId == that.departurePositionId
                && arrivalCityName == that.arrivalCityName
                && travelMode == that.travelMode
                && trainNumber == that.trainNumber
                && arrivalPositionId == that.arrivalPositionId
                && providerName == that.providerName
                && departureCityName == that.departureCityName
                && departureCountryName == that.departureCountryName
                && arrival == that.arrival
                && departureStationName == that.departureStationName
                && logoUrl == that.logoUrl
    }

    /**
     * 0 is the Parcelable flag value for contents with no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored, and every value goes in as a plain string except the two set
     * sizes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.arrivalStationName)
        dest.writeString(this.arrivalCountryId)
        dest.writeString(this.departureCountryCode)
        dest.writeString(this.arrivalCountryCode)
        dest.writeString(this.segmentUuid)
        dest.writeString(this.departureStationId)
        dest.writeString(this.arrivalCountryName)
        dest.writeString(this.direction)
        dest.writeString(this.arrivalStationId)
        dest.writeString(this.departure)
        dest.writeString(this.providerCode)
        dest.writeString(this.departureCountryId)
        dest.writeString(this.departurePositionId)
        dest.writeString(this.arrivalCityName)
        dest.writeString(this.travelMode)
        dest.writeString(this.trainNumber)
        dest.writeString(this.arrivalPositionId)
        dest.writeString(this.providerName)
        dest.writeString(this.departureCityName)
        dest.writeString(this.departureCountryName)
        dest.writeString(this.arrival)
        dest.writeString(this.departureStationName)
        // Each set is written as its size followed by that many strings, so the reader knows how
        // many strings belong to the set before the next field starts.
        dest.writeInt(this.subSegmentUuid.size)
        for (item in this.subSegmentUuid) {
            dest.writeString(item)
        }
        dest.writeInt(this.duplicateSegments.size)
        for (duplicateSegmentUuid in this.duplicateSegments) {
            dest.writeString(duplicateSegmentUuid)
        }
        // logoUrl is written after both sets and must stay last to match the final readString in
        // createFromParcel.
        dest.writeString(this.logoUrl)
    }

    /**
     * Rebuilds records from parcels written by writeToParcel and allocates arrays for them;
     * Android reaches it through CREATOR.
     */
    class Creator : Parcelable.Creator<TicketSegmentDto> {

        // Set elements are stored as read, without null checks.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): TicketSegmentDto {
            // Every read here must follow the same sequence as the writes in writeToParcel, or
            // each later field shifts into the wrong property.
            val arrivalStationName = source.readString()
            val arrivalCountryId = source.readString()
            val departureCountryCode = source.readString()
            val arrivalCountryCode = source.readString()
            // Read as nullable; the non-null assertion when the record is built throws if the
            // parcel held null.
            val segmentUuid = source.readString()
            val departureStationId = source.readString()
            val arrivalCountryName = source.readString()
            val direction = source.readString()
            val arrivalStationId = source.readString()
            val departure = source.readString()
            val providerCode = source.readString()
            val departureCountryId = source.readString()
            val departurePositionId = source.readString()
            val arrivalCityName = source.readString()
            val travelMode = source.readString()
            val trainNumber = source.readString()
            val arrivalPositionId = source.readString()
            val providerName = source.readString()
            val departureCityName = source.readString()
            val departureCountryName = source.readString()
            val arrival = source.readString()

            val departureStationName = source.readString()
            val subSegmentsSize = source.readInt()
            // The set is pre-sized to the written count; strings that repeat collapse into one
            // element.
            val subSegmentUuid =
                HashSet<String?>(subSegmentsSize).apply {
                    repeat(subSegmentsSize) {
                        add(source.readString())
                    }
                }

            val duplicateSegmentsSize = source.readInt()
            val duplicateSegments =
                HashSet<String?>(duplicateSegmentsSize).apply {
                    repeat(duplicateSegmentsSize) {
                        add(source.readString())
                    }
                }
            // Kotlin evaluates arguments left to right, so the final readString runs after both
            // sets have been read, which matches where logoUrl was written.
            return TicketSegmentDto(
                arrivalStationName,
                arrivalCountryId,
                departureCountryCode,
                arrivalCountryCode,
                segmentUuid!!,
                departureStationId,
                arrivalCountryName,
                direction,
                arrivalStationId,
                departure!!,
                providerCode,
                departureCountryId,
                departurePositionId,
                arrivalCityName,
                travelMode,
                trainNumber,
                arrivalPositionId,
                providerName,
                departureCityName,
                departureCountryName,
                arrival!!,
                departureStationName,
                subSegmentUuid as HashSet<String>,
                duplicateSegments as HashSet<String>,
                source.readString()
            )
        }

        /**
         * Array slots start as null; the framework fills them.
         */
        override fun newArray(size: Int): Array<TicketSegmentDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketSegmentDto> = Creator()
    }
}
