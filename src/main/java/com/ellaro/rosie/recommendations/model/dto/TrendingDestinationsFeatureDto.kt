package com.ellaro.rosie.recommendations.model.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A feature of a trending destination. The recommendation only carries its features along (in
 * its parcel); no field of one is read, so it holds none.
 */
class TrendingDestinationsFeatureDto : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    class Creator : Parcelable.Creator<TrendingDestinationsFeatureDto> {
        override fun createFromParcel(parcel: Parcel) = TrendingDestinationsFeatureDto()

        override fun newArray(size: Int): Array<TrendingDestinationsFeatureDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingDestinationsFeatureDto> = Creator()
    }
}
