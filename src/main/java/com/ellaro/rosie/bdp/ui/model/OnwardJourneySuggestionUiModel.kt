/*
 * Holds an arrival city, a passenger-size string and a list of RecommendationItem, all parcelled
 * by hand. The list is written as its size followed by each item's own writeToParcel output. It is
 * rebuilt by reading that size and calling RecommendationItem.CREATOR once per item, so the two
 * strings must come first on both sides.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ellaro.rosie.bdp.model.RecommendationItem

@Keep
data class OnwardJourneySuggestionUiModel(
    val arrivalCity: String,
    val ticketPassengerSize: String,
    val recommendations: List<RecommendationItem> = listOf(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OnwardJourneySuggestionUiModel> {
        override fun createFromParcel(parcel: Parcel): OnwardJourneySuggestionUiModel =
            with(parcel) {
                return OnwardJourneySuggestionUiModel(
                    arrivalCity = readString()!!,
                    ticketPassengerSize = readString()!!,
                    recommendations = mutableListOf<RecommendationItem>().apply {
                        // The count written by writeToParcel decides how many items are consumed.
                        // A value of 0 yields an empty list. Reading too few or too many items
                        // would shift every later read.
                        val size = readInt()
                        for (i in 0 until size) {
                            add(RecommendationItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

        override fun newArray(size: Int): Array<OnwardJourneySuggestionUiModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(arrivalCity)
        writeString(ticketPassengerSize)
        // The size must precede the items so the reader knows how many nested records to consume.
        writeInt(recommendations.size)
        recommendations.forEach { item ->
            item.writeToParcel(
                dest,
                flags,
            )
        }
    }
}
