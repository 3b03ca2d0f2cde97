/*
 * Moves a contribution's segment id, stop id and optional coordinates across Android Parcel
 * boundaries. The Parcel constructor has to read the fields in the same order that writeToParcel
 * writes them, and the CREATOR companion passes that constructor to the framework.
 */
package com.ellaro.rosie.companion.v2.dto

import android.os.Parcel
import android.os.Parcelable

data class ContributionDto(
  var segmentId: String? = null,
  var stopId: String? = null,
  var coordinates: Coordinates? = null
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() != 0) {
        Coordinates.CREATOR.createFromParcel(parcel)
      } else {
        null
      })

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(segmentId)
    parcel.writeString(stopId)
    // A 0 or 1 marker tells the reader whether nested Coordinates follow, so it knows whether to
    // read them.
    if (coordinates == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      coordinates?.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ContributionDto> {
    override fun createFromParcel(parcel: Parcel): ContributionDto {
      return ContributionDto(parcel)
    }

    override fun newArray(size: Int): Array<ContributionDto?> {
      return arrayOfNulls(size)
    }
  }

}
