/*
 * Holds one trip segment's details as nullable strings plus optional extra info, and moves them
 * through an Android Parcel. writeToParcel writes the ten strings in declaration order, then an
 * int flag and, when present, the extra info. CREATOR.createFromParcel reads them back in exactly
 * that order, so both methods must change together. The two has… checks treat null, "-1" and "0"
 * as no company.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

/**
 * marketingCompany is the only constructor parameter without a default, so every call must pass
 * it, even as null.
 */
data class SegmentDetailsDtoV5(
    var type: String? = null,
    var departureTime: String? = null,
    var arrivalTime: String? = null,
    var departurePosition: String? = null,
    var arrivalPosition: String? = null,
    var duration: String? = null,
    var company: String? = null,
    var marketingCompany: String?,
    var description: String? = null,
    var transportId: String? = null,
    var extraInfo: SegmentDetailsExtraInfo? = null
) : Parcelable {

    fun hasMarketingCompany(): Boolean {
        // For example, "0" or "-1" gives false, while "12" gives true.
        return marketingCompany != null && marketingCompany != "-1" && marketingCompany != "0"
    }

    fun hasCompany(): Boolean {
        return company != null && company != "-1" && company != "0"
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeString(departureTime)
            writeString(arrivalTime)
            writeString(departurePosition)
            writeString(arrivalPosition)
            writeString(duration)
            writeString(company)
            writeString(marketingCompany)
            writeString(description)
            writeString(transportId)
            // The 0/1 marker tells the reader whether extra info follows; without it, a null could
            // not be told apart from its fields.
            if (extraInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                (extraInfo as Parcelable).writeToParcel(this, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<SegmentDetailsDtoV5> {
        /**
         * The named arguments run top to bottom, so the reads match the write order; swapping one
         * shifts every later field.
         */
        override fun createFromParcel(source: Parcel) = with(source) {
            SegmentDetailsDtoV5(
                type = readString(),
                departureTime = readString(),
                arrivalTime = readString(),
                departurePosition = readString(),
                arrivalPosition = readString(),
                duration = readString(),
                company = readString(),
                marketingCompany = readString(),
                description = readString(),
                transportId = readString(),
                extraInfo = if (readInt() == 0) null else SegmentDetailsExtraInfo.createFromParcel(
                    source
                )
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SegmentDetailsDtoV5>(size)
    }

}
