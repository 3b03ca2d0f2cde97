/*
 * Holds three display flags for a recommendation item and parcels each as an int, 1 for true and 0
 * for false, in declaration order. CREATOR builds instances through the private Parcel
 * constructor, which reads them back in that same order.
 */
package com.ellaro.rosie.bdp.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RecommendationItemOptions (
        val isBookMarkingEnabled:  Boolean,
        val isShowingPriceEnabled: Boolean,
        val isShowingDurationEnabled: Boolean
) : Parcelable {

    /**
     * Any nonzero int read back counts as true.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isBookMarkingEnabled) 1 else 0)
        out.writeInt(if (isShowingPriceEnabled) 1 else 0)
        out.writeInt(if (isShowingDurationEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RecommendationItemOptions> {
        override fun createFromParcel(parcel: Parcel): RecommendationItemOptions {
            return RecommendationItemOptions(parcel)
        }

        override fun newArray(size: Int): Array<RecommendationItemOptions?> {
            return arrayOfNulls(size)
        }
    }
}
