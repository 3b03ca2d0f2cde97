/*
 * Carries three nullable strings for a user's locale, currency and unit system, and parcels them
 * in a fixed order.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

/**
 * unitSystem has no default, so callers must always pass it, even when the value is null.
 */
data class UserInfoDtoV5(var userLocale: String? = null,
                         var userCurrency: String? = null,
                         var unitSystem: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it as null, so absent values survive the
     * round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userLocale)
        dest.writeString(userCurrency)
        dest.writeString(unitSystem)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfoDtoV5> {
            override fun createFromParcel(source: Parcel): UserInfoDtoV5 = UserInfoDtoV5(
                    source.readString(),
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<UserInfoDtoV5?> = arrayOfNulls(size)
        }
    }
}
