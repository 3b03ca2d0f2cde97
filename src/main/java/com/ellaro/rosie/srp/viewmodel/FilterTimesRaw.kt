/*
 * A time-range filter row with an optional extra title and a chosen span that starts at 0 to 24.
 * Only id, name and the title are parcelled.
 */
package com.ellaro.rosie.srp.viewmodel

import android.os.Parcel
import android.os.Parcelable

class FilterTimesRaw(
    override val id: Int,
    override val name: Int,
    var extraTitle: String?
) : FilterRow(id, name) {

    /**
     * Neither bound is parcelled, so a restored row returns to 0 and 24.
     */
    var minimumTime = 0
    var maximumTime = 24

    /**
     * Sets both bounds as given, with no check that the minimum is below the maximum.
     */
    fun updateTimes(minValue: Int, maxValue: Int) {
        this.minimumTime = minValue
        this.maximumTime = maxValue
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(name)
        writeString(extraTitle)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterTimesRaw> = object : Parcelable.Creator<FilterTimesRaw> {

            override fun createFromParcel(source: Parcel): FilterTimesRaw = FilterTimesRaw(
                source.readInt(),
                source.readInt(),
                source.readString()
            )

            override fun newArray(size: Int): Array<FilterTimesRaw?> = arrayOfNulls(size)
        }
    }

}
