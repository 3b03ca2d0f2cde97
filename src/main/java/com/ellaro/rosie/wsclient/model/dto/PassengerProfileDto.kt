/*
 * Holds a passenger's profile as nine nullable strings and moves it through an Android Parcel. All
 * fields default to null, so PassengerProfileDto() builds an empty profile.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable

data class PassengerProfileDto(
        var id: String? =null,
        var firstName: String? = null,
        var lastName: String? = null,
        var mobilePhoneNumber: String? = null,
        var email: String? = null,
        var dateOfBirth: String? = null,
        var gender: String? = null,
        var lastUpdate: String? = null,
        var deleted: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerProfileDto> = object : Parcelable.Creator<PassengerProfileDto> {
            // Reads the nine strings back in declaration order; readString can return null, which
            // fits because every field is nullable.
            override fun createFromParcel(source: Parcel): PassengerProfileDto {
                return PassengerProfileDto(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<PassengerProfileDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written in constructor order with no markers, so adding, removing or
     * reordering a field must be mirrored in createFromParcel, or later values shift into the
     * wrong properties. dateOfBirth, lastUpdate and deleted are kept as raw strings, not parsed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        dest.writeString(this.mobilePhoneNumber)
        dest.writeString(this.email)
        dest.writeString(this.dateOfBirth)
        dest.writeString(this.gender)
        dest.writeString(this.lastUpdate)
        dest.writeString(this.deleted)
    }
}
