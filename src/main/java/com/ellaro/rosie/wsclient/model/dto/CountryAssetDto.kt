/*
 * Carries one country's name, codes and dialling code, with a priority, and flattens them into a
 * Parcel field by field so the object can pass between Android components.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable

data class CountryAssetDto(
  var priority: Int = 0,
  var name: String? = null,
  var country_id: String? = null,
  var language: String? = null,
  var code: String? = null,
  var diallingCode: String? = null
) : Parcelable {

  /**
   * Writes fields in constructor order, and createFromParcel reads them back in that same order,
   * so both must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(priority)
    parcel.writeString(name)
    parcel.writeString(country_id)
    parcel.writeString(language)
    parcel.writeString(code)
    parcel.writeString(diallingCode)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CountryAssetDto> {
    /**
     * Positional reads mirror the write order: priority first as an int, then five strings in
     * turn.
     */
    override fun createFromParcel(parcel: Parcel): CountryAssetDto {
      return CountryAssetDto(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<CountryAssetDto?> {
      return arrayOfNulls(size)
    }
  }
}
