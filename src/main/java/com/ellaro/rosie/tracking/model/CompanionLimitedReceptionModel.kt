/*
 * A Parcelable tracking model that carries a booking id and a view name alongside the base uuid
 * and locale. The parcel is written and read in a fixed order: uuid, locale, bookingID, viewName.
 */
package com.ellaro.rosie.tracking.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

data class CompanionLimitedReceptionModel(
    override var uuid: String,
    override var locale: Locale?,
    var bookingID: String,
    var viewName: String
) : TrackingEventsBaseModel(uuid, locale), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // Locale is Serializable, so it goes through writeSerializable, which also accepts a null
        // locale.
        parcel.writeSerializable(locale)
        parcel.writeString(bookingID)
        parcel.writeString(viewName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanionLimitedReceptionModel> {
        override fun createFromParcel(parcel: Parcel): CompanionLimitedReceptionModel {
            // Reads the fields back in write order; the non-null assertions throw if the parcel
            // was not produced by writeToParcel.
            return CompanionLimitedReceptionModel(
                parcel.readString()!!,
                parcel.readSerializable() as Locale?,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CompanionLimitedReceptionModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanionLimitedReceptionModel> = Creator()
    }
}
