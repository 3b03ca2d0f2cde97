/*
 * Carries an optional minimum, maximum and exact age across Android parcels, writing each field as
 * a presence flag followed by its value only when present.
 */
package com.ellaro.rosie.data.model

import android.os.Parcel
import android.os.Parcelable

data class PassengerAgeDto(val min: Int?, val max: Int?, val age: Int?) : Parcelable {

  /**
   * Reads min, max and age in the order writeToParcel writes them; a zero flag yields null and
   * reads no value, so min=null, max=12 reads 0, then 1 and 12.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
      parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
      parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (min == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(min)
    }
    if (max == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(max)
    }
    if (age == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(age)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PassengerAgeDto> {
    override fun createFromParcel(parcel: Parcel): PassengerAgeDto {
      return PassengerAgeDto(parcel)
    }

    override fun newArray(size: Int): Array<PassengerAgeDto?> {
      return arrayOfNulls(size)
    }
  }
}
