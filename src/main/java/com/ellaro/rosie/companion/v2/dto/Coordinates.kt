package com.ellaro.rosie.companion.v2.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A stop's position as the live-journey service sends it; both values may be missing.
 */
data class Coordinates(
  var lon: Double? = null,
  var lat: Double? = null
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readValue(Double::class.java.classLoader) as? Double,
      parcel.readValue(Double::class.java.classLoader) as? Double)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(lon)
    parcel.writeValue(lat)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Coordinates> {
    override fun createFromParcel(parcel: Parcel): Coordinates {
      return Coordinates(parcel)
    }

    override fun newArray(size: Int): Array<Coordinates?> {
      return arrayOfNulls(size)
    }
  }
}
