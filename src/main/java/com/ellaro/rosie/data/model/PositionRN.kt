/*
 * Holds a station name, station id and city id, and can hand them out as a Parcel or as a Bundle
 * keyed by the property names.
 */
package com.ellaro.rosie.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class PositionRN(
  val stationName: String,
  val stationId: String,
  val cityId: String
) : Parcelable {

  /**
   * Reads the three strings in the order writeToParcel writes them; a null string fails the
   * non-null assertion.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!
  ) {
  }

  fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("stationName", this.stationName)
    bundle.putString("stationId", this.stationId)
    bundle.putString("cityId", this.cityId)
    return bundle
  }


  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(stationName)
    parcel.writeString(stationId)
    parcel.writeString(cityId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PositionRN> {
    override fun createFromParcel(parcel: Parcel): PositionRN {
      return PositionRN(parcel)
    }

    override fun newArray(size: Int): Array<PositionRN?> {
      return arrayOfNulls(size)
    }
  }
}
