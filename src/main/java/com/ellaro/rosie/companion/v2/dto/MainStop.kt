/*
 * Describes a stop with a scheduled time, an optional delayed time, a platform, a gate and an
 * on-time flag, and writes all of these to a Parcel. The times are stored as strings and are
 * turned into BetterDateTime through DateUtils each time a derived property is read, so nothing is
 * cached. Reading and writing must follow the same field order, which ends with onTime and then
 * gate.
 */
package com.ellaro.rosie.companion.v2.dto

import android.os.Parcel
import android.os.Parcelable

import com.ellaro.rosie.date.extension.DateUtils

import hirondelle.date4j.BetterDateTime

data class MainStop(
  override var label: String? = null,
  var time: String? = null,
  var platform: String? = null,
  var timeDelayed: String? = null,
  override var coordinates: Coordinates? = null, var onTime: Boolean, val gate: String?
) : Stop(), Parcelable {

  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() != 0) {
        Coordinates.CREATOR.createFromParcel(parcel)
      } else {
        null
      }, parcel.readInt() != 0,
      parcel.readString())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(label)
    parcel.writeString(time)
    parcel.writeString(platform)
    parcel.writeString(timeDelayed)
    if (coordinates == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      coordinates?.writeToParcel(parcel, flags)
    }
    parcel.writeInt(if (onTime) 1 else 0)
    parcel.writeString(gate)
  }

  override fun describeContents(): Int {
    return 0
  }

  val originalTime: BetterDateTime
    get() = DateUtils.convertToBetterDateTime(time)

  /**
   * When there is no delayed time, the delayed time equals the scheduled one.
   */
  val delayedTime: BetterDateTime
    get() = timeDelayed?.let { DateUtils.convertToBetterDateTime(it) } ?: originalTime

  val delayInMinutes: Int
    get() = timeDelayed?.let {
      val delay = DateUtils.convertToBetterDateTime(it)
      val schedule = DateUtils.convertToBetterDateTime(time)
      // Long division by 1000 and then by 60 gives whole minutes and drops any partial minute, so
      // 450000 ms becomes 450 s and then 7 minutes. A null timeDelayed gives 0.
      val delayInMillis = schedule.millisecondsUntil(delay)
      ((delayInMillis / 1000) / 60).toInt()
    } ?: 0

  companion object CREATOR : Parcelable.Creator<MainStop> {
    override fun createFromParcel(parcel: Parcel): MainStop {
      return MainStop(parcel)
    }

    override fun newArray(size: Int): Array<MainStop?> {
      return arrayOfNulls(size)
    }
  }
}
