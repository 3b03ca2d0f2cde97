/*
 * Holds one position's names, country, coordinates, population, time zone and kind, and passes it
 * between Android components as a Parcelable or through Java serialization. Identity is positionId
 * alone: equals and hashCode ignore every other field. writeToParcel and CREATOR must stay in step
 * field by field, because a parcel is read back purely by order.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PositionDto constructor(
    var positionId: Long,
    var positionName: String?,
    var code: String?,
    var countryCode: String?,
    var countryNameInUserLocale: String?,
    var defaultName: String?,
    var displayName: String?,
    var inEurope: Boolean,
    var latitude: Double,
    var longitude: Double,
    var population: Long,
    var locationPositionId: Long,
    var timeZone: String?,
    var type: PositionType?

) : Parcelable, Serializable {

    /**
     * Gives an id of -1, which is also what the other constructors put in locationPositionId.
     */
    constructor() : this(-1)

    /**
     * Copies displayName into both defaultName and displayName. The other strings become empty
     * rather than null.
     */
    constructor(positionId: Long, displayName: String?) : this(positionId, "", "", "", "", displayName, displayName, false, 0.0, 0.0, 0, -1, "", PositionType.BLANK)

    constructor(positionId: Long) : this(positionId, "", "", "", "", "", "", false, 0.0, 0.0, 0, -1, "", PositionType.BLANK)

    fun getDisplayNameWithCode(): String {
        // Only an airport with a non-blank code gets the suffix. For example, Paris with code CDG
        // and type airport gives Paris (CDG), while a station with the same values gives Paris. A
        // null displayName prints as the text null.
        return if (!code.isNullOrBlank() && type == PositionType.airport) "$displayName ($code)" else "$displayName"
    }

    fun getDisplayNameWithCountry(): String {
        // Follows the same airport-code rule, then always appends a comma and
        // countryNameInUserLocale.
        return if (!code.isNullOrBlank() && type == PositionType.airport) "$displayName ($code)" + ", $countryNameInUserLocale" else "$displayName" + ", $countryNameInUserLocale"
    }

    override fun equals(other: Any?): Boolean {
        return if (other is PositionDto) {
            other.positionId == positionId
        } else {
            // Falls back to identity comparison, which here is always false because other cannot
            // be this object.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Equal ids give equal hashes, which keeps this consistent with equals. Ids that differ
        // only in their upper 32 bits share a hash.
        return positionId.toInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(positionId)
        parcel.writeString(positionName)
        parcel.writeString(code)
        parcel.writeString(countryCode)
        parcel.writeString(countryNameInUserLocale)
        parcel.writeString(defaultName)
        parcel.writeString(displayName)
        parcel.writeInt(if (inEurope) 1 else 0)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeLong(population)
        parcel.writeLong(locationPositionId)
        parcel.writeString(timeZone)

        // A 0/1 marker comes before the enum name so a null type survives the round trip.
        // createFromParcel reads this int before it reads any string.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(type?.name)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PositionDto> {
            // Reads in exactly the order writeToParcel wrote, and turns the inEurope int back into
            // a Boolean.
            override fun createFromParcel(parcel: Parcel): PositionDto = PositionDto(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PositionType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<PositionDto?> = arrayOfNulls(size)
        }
    }
}
