/*
 * Holds eight Boolean flags, three of them nullable, and writes them to a Parcel as a run of ints.
 * Each nullable flag takes a presence int and, only when it is present, a value int. Each of the
 * five required flags takes one int. The Parcel constructor must read the ints in exactly the
 * order they were written.
 */
package com.ellaro.rosie.companion.v2.dto

import android.os.Parcel
import android.os.Parcelable

data class MetaData(
  var checksStops: Boolean? = null,
  var checksDisruptions: Boolean? = null,
  var checksPlatforms: Boolean? = null,
  var serviceCancelled: Boolean,
  var ticketsCancelled: Boolean,
  var notificationsEnabled: Boolean,
  var notificationsDeleted: Boolean,
  var notificationsConfigured: Boolean
) : Parcelable {
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() != 0) {
        parcel.readInt() != 0
      } else {
        null
      },
      if (parcel.readInt() != 0) {
        parcel.readInt() != 0
      } else {
        null
      },
      if (parcel.readInt() != 0) {
        parcel.readInt() != 0
      } else {
        null
      },
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0) {}

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (checksStops == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (checksStops!!) 1 else 0)
    }
    if (checksDisruptions == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (checksDisruptions!!) 1 else 0)
    }
    if (checksPlatforms == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (checksPlatforms!!) 1 else 0)
    }
    // Required flags have no presence marker, so a false one is written as a single 0.
    parcel.writeInt(if (serviceCancelled) 1 else 0)
    parcel.writeInt(if (ticketsCancelled) 1 else 0)
    parcel.writeInt(if (notificationsEnabled) 1 else 0)
    parcel.writeInt(if (notificationsDeleted) 1 else 0)
    parcel.writeInt(if (notificationsConfigured) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MetaData> {
    override fun createFromParcel(parcel: Parcel): MetaData {
      return MetaData(parcel)
    }

    override fun newArray(size: Int): Array<MetaData?> {
      return arrayOfNulls(size)
    }
  }

}
