/*
 * Carries a city name and its onboarding features through a Parcel: writeToParcel writes them, and
 * CREATOR reads them back in the same order.
 */
package com.ellaro.rosie.bookings.onboarding.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OnBoardingBookingDetailsModel(
    val cityName: String,
    val featureList: List<OnBoardingFeatureModel>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(cityName)
            // The count comes before the features so that createFromParcel knows how many to read.
            // Two features give a string, the int 2, then four ints, and an empty list writes just
            // 0.
            writeInt(featureList.size)
            featureList.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnBoardingBookingDetailsModel> {
            override fun createFromParcel(parcel: Parcel): OnBoardingBookingDetailsModel {
                // Reads must follow the write order exactly, and readString is asserted non-null
                // to fill the non-nullable cityName.
                return OnBoardingBookingDetailsModel(
                    cityName = parcel.readString()!!,
                    featureList = mutableListOf<OnBoardingFeatureModel>().apply {
                        repeat(parcel.readInt()) {
                            add(OnBoardingFeatureModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<OnBoardingBookingDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
