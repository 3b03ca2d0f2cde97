/*
 * Pairs a booking key with an experiment label and bucket, and makes them Parcelable. The three
 * strings are written and read back in the same order, and the constructor throws if any of them
 * reads as null.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcel
import android.os.Parcelable

data class OnwardJourneyExperimentDto(
    val bookingCompositeKey: String,
    val label: String,
    val bucket: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(label)
        parcel.writeString(bucket)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnwardJourneyExperimentDto> {
        override fun createFromParcel(parcel: Parcel): OnwardJourneyExperimentDto {
            return OnwardJourneyExperimentDto(parcel)
        }

        override fun newArray(size: Int): Array<OnwardJourneyExperimentDto?> {
            return arrayOfNulls(size)
        }
    }
}
