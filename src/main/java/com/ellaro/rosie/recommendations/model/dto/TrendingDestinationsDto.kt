/*
 * Carries a trending-destinations result (an optional origin and an optional list of
 * recommendations) across Android Parcels. writeToParcel flattens the fields in a fixed order, and
 * the nested Creator reads them back in that same order. Each element is handed to its own type's
 * writeToParcel or CREATOR. Both sides must stay in step, or later values are read from the wrong
 * positions.
 */
package com.ellaro.rosie.recommendations.model.dto

import android.os.Parcel
import android.os.Parcelable

data class TrendingDestinationsDto(
    val origin: TrendingDestinationsPositionDto?,
    val recommendations: List<TrendingDestinationsRecommendationDto>?
) : Parcelable {

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TrendingDestinationsDto> {
        override fun createFromParcel(parcel: Parcel): TrendingDestinationsDto {
            // Each nullable value is preceded by a presence flag (0 = null)
            val origin = if (parcel.readInt() == 0) null
            else TrendingDestinationsPositionDto.CREATOR.createFromParcel(parcel)
            var recommendations: ArrayList<TrendingDestinationsRecommendationDto>? = null
            // For the list, a flag of 1 is followed by the count and then that many elements; for
            // example, two recommendations write 1, 2, element, element.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                recommendations = ArrayList(size)
                repeat(size) {
                    recommendations.add(TrendingDestinationsRecommendationDto.CREATOR.createFromParcel(parcel))
                }
            }
            return TrendingDestinationsDto(origin, recommendations)
        }

        override fun newArray(size: Int): Array<TrendingDestinationsDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingDestinationsDto> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (origin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            origin.writeToParcel(dest, flags)
        }

        if (recommendations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recommendations.size)
            for (v in recommendations) {
                v.writeToParcel(dest, flags)
            }
        }
    }
}
