/*
 * Display values for one activity: title, rate, ratings count, image, price and an optional URL.
 * They are parceled in exactly that order, with the rate as a float. Because this is a plain class
 * and not a data class, equality falls back to identity.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GYGItemUiModel(
    val activityTitle: String,
    val activityRate: Float,
    val activityRatingsCount: String,
    val activityImage: String,
    val activityPrice: String,
    val activityUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityTitle)
        parcel.writeFloat(activityRate)
        parcel.writeString(activityRatingsCount)
        parcel.writeString(activityImage)
        parcel.writeString(activityPrice)
        // activityUrl may be null, and writeString accepts null, so the matching read skips !!.
        // The other strings are read with !! and throw if they are null.
        parcel.writeString(activityUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GYGItemUiModel> = object : Parcelable.Creator<GYGItemUiModel> {
            override fun createFromParcel(inParcel: Parcel) = GYGItemUiModel(
                inParcel.readString()!!,
                inParcel.readFloat(),
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<GYGItemUiModel>(size)
        }
    }
}
