/*
 * Carries a segment's price and description, written to a Parcel as an int then a string and read
 * back in that same order.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class SegmentDetailsExtraInfo(var price: Int = 0, var description: String? = null) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(price)
        writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<SegmentDetailsExtraInfo> {
        /**
         * SegmentDetailsDtoV5 calls this directly after its own presence flag, so there is no flag
         * here.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SegmentDetailsExtraInfo(price = readInt(), description = readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<SegmentDetailsExtraInfo>(size)
    }

}
