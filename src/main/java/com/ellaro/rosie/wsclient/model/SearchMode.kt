/*
 * Lists the search modes and lets each one cross Android parcels by its name, so a mode can travel
 * between components.
 */
package com.ellaro.rosie.wsclient.model

import android.os.Parcel
import android.os.Parcelable

enum class SearchMode : Parcelable {
  directcar,
  directtrain,
  directbus,
  multimode,
  multimode_transit,
  ferry,
  car_share;

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SearchMode> = object : Parcelable.Creator<SearchMode> {
      // Reads back the name that writeToParcel wrote; a null or unknown name throws instead of
      // yielding a mode.
      override fun createFromParcel(parcel: Parcel): SearchMode = valueOf(parcel.readString()!!)
      override fun newArray(size: Int) = kotlin.arrayOfNulls<SearchMode>(size)
    }
  }
}
