/*
 * Holds one onboarding feature as two resource ids, a string for the text and an image for the
 * icon, and copies it through a Parcel.
 */
package com.ellaro.rosie.bookings.onboarding.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OnBoardingFeatureModel(
    val text: Int,
    val icon: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // OnBoardingBookingDetailsModel also writes features inline through this method, so
            // this order must match the reads in createFromParcel: text first, then icon.
            writeInt(text)
            writeInt(icon)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnBoardingFeatureModel> {
            override fun createFromParcel(parcel: Parcel): OnBoardingFeatureModel {
                return OnBoardingFeatureModel(
                    text = parcel.readInt(),
                    icon = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OnBoardingFeatureModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
