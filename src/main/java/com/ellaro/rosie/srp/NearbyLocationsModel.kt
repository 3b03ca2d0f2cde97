/*
 * Holds nearby-stations data for a search: which ends are nearby, the transport mode, distance
 * entries, a unit system and city names. It is parceled field by field with no names in the
 * stream, so writeToParcel and CREATOR must keep exactly the same order.
 */
package com.ellaro.rosie.srp

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.wsclient.model.dto.v5.Stations

data class NearbyLocationsModel(
        val isNearbyDeparture: Boolean,
        val isNearbyArrival: Boolean,
        val mode: TransportMode,
        val nearByDistances: List<Stations.PositionDistanceDto>,
        val unitSystem: String?,
        var fromCity: String?,
        var toCity: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isNearbyDeparture) 1 else 0)
        parcel.writeInt(if (isNearbyArrival) 1 else 0)
        // The enum travels by constant name and returns through valueOf, which throws on a name
        // TransportMode no longer has.
        parcel.writeString(mode.name)
        // Count first, then each entry's own record: two distances write 2 and then two records,
        // and an empty list writes just 0.
        parcel.writeInt(nearByDistances.size)
        for (distance in nearByDistances) {
            distance.writeToParcel(parcel, 0)
        }
        parcel.writeString(unitSystem)
        parcel.writeString(fromCity)
        parcel.writeString(toCity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NearbyLocationsModel> {
            override fun createFromParcel(parcel: Parcel): NearbyLocationsModel {
                val isNearbyDeparture = parcel.readInt() != 0
                val isNearbyArrival = parcel.readInt() != 0
                val mode = TransportMode.valueOf(parcel.readString())

                // The count sets how many records are read; each must use exactly what its entry
                // wrote, or the three strings after it shift.
                val size = parcel.readInt()
                val nearByDistances = mutableListOf<Stations.PositionDistanceDto>()
                repeat(size) {
                    nearByDistances.add(Stations.PositionDistanceDto.CREATOR.createFromParcel(parcel))
                }

                val unitSystem = parcel.readString()
                val fromCity = parcel.readString()
                val toCity = parcel.readString()

                return NearbyLocationsModel(
                        isNearbyDeparture = isNearbyDeparture,
                        isNearbyArrival = isNearbyArrival,
                        mode = mode,
                        nearByDistances = nearByDistances,
                        unitSystem = unitSystem,
                        fromCity = fromCity,
                        toCity = toCity
                )
            }

            override fun newArray(size: Int): Array<NearbyLocationsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
