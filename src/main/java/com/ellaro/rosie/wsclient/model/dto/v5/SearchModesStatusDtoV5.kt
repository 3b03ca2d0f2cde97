/*
 * Holds the status of one search mode (result counts, default sorting, return codes, disclaimers
 * and extension info) and parcels it for Android. sortedReturnCodes orders the raw codes by
 * ReturnCodesComparator's priority list. Listed codes come first in list order, and unlisted codes
 * follow. writeToParcel and Creator.createFromParcel must stay in step: scalars and strings come
 * first, then extension_info as a Serializable, the int array, and a flagged, counted disclaimer
 * array.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class SearchModesStatusDtoV5(
    var status: String? = null,
    var resultsQty: Int = 0,
    var filteredResultsQty: Int = 0,
    var filteredOffSiteResultsQty: Int = 0,
    var extension_info: ExtensionInfo,
    var defaultSorting: String? = null,
    var returnCodes: IntArray? = null,
    var disclaimers: Array<Disclaimer>? = null
): Parcelable {

    /**
     * Recomputed on each access as a new list, and null when returnCodes is null. For example,
     * [200, 999, 101] becomes [101, 200, 999].
     */
    val sortedReturnCodes: List<Int>?
        get() = returnCodes?.sortedWith(ReturnCodesComparator())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeInt(resultsQty)
        parcel.writeInt(filteredResultsQty)
        parcel.writeInt(filteredOffSiteResultsQty)
        parcel.writeSerializable(extension_info)
        parcel.writeString(defaultSorting)
        // writeIntArray records a null array as length -1, which createIntArray turns back into
        // null.
        parcel.writeIntArray(returnCodes)
        val localDisclaimers = disclaimers
        // A 0/1 marker separates a null array from an empty one. For a non-null array, the size
        // follows and then each Disclaimer writes itself.
        if (localDisclaimers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(localDisclaimers.size)
            localDisclaimers.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    class Creator : Parcelable.Creator<SearchModesStatusDtoV5> {

        override fun createFromParcel(parcel: Parcel): SearchModesStatusDtoV5 {
            // Arguments are evaluated left to right, so the marker readInt runs before the size
            // readInt inside Array(...), matching the write order.
            return SearchModesStatusDtoV5(parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readSerializable() as ExtensionInfo, parcel.readString(),
                parcel.createIntArray(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Disclaimer.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<SearchModesStatusDtoV5?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchModesStatusDtoV5> = Creator()
    }
}
