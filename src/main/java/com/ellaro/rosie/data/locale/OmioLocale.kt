/*
 * Wraps a locale tag string, maps it to the tags used for search units and for bookings, and lets
 * it travel in a Parcel. Both mapping methods test the imperial list before the broader English
 * check, so en-US, en-CA and en-AU never fall into the en-GB branch.
 */
package com.ellaro.rosie.data.locale

import android.os.Parcel
import android.os.Parcelable

data class OmioLocale(
  var locale: String
) : Parcelable {

  fun getSearchUnitLocale(): String {
    return when {
      canApplyImperialUnitSystem() -> "en-US"
      isOtherEnglishLocale() -> "en-GB"
      else -> locale
    }
  }

  fun getBookingLocale(): String {
    return when {
      canApplyImperialUnitSystem() -> "en"
      isOtherEnglishLocale() -> "en-GB"
      else -> locale
    }
  }

  /**
   * Matches "en" anywhere in the tag, ignoring case; for example, "en-IE" gives en-GB from both
   * mapping methods.
   */
  private fun isOtherEnglishLocale() = locale.contains("en", ignoreCase = true)

  private fun canApplyImperialUnitSystem(): Boolean =
    locale.equals("en-US", ignoreCase = true) ||
        locale.equals("en-CA", ignoreCase = true) ||
        locale.equals("en-AU", ignoreCase = true)

  override fun toString(): String {
    return locale
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(locale)
  }

  companion object CREATOR : Parcelable.Creator<OmioLocale> {
    override fun createFromParcel(parcel: Parcel): OmioLocale {
      // Reads back the single string written by writeToParcel; the !! throws if that string was
      // null.
      return OmioLocale(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<OmioLocale?> {
      return arrayOfNulls(size)
    }
  }
}
