/*
 * Wraps a nullable list of segments and a response code for passing through an Android Parcel. The
 * list is written as a 0 or 1 presence flag, followed by a count and each segment, and
 * responseCode is written last.
 */
package com.ellaro.rosie.companion.v2.dto

import android.os.Parcel
import android.os.Parcelable

data class SegmentsResponse(
        var segments: ArrayList<SegmentResponse>?=null,
        var responseCode:Int=0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(segments==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(segments?.size?:0)
            segments?.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(responseCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SegmentsResponse> {
            override fun createFromParcel(parcel: Parcel): SegmentsResponse {
                // responseCode is read only after every segment has been consumed, which matches
                // its last position in writeToParcel; a null list reads back as null and an empty
                // one as empty.
                return SegmentsResponse(
                        if(parcel.readInt()==0) null
                        else arrayListOf<SegmentResponse>().apply {
                            repeat(parcel.readInt()) {
                                add(SegmentResponse.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<SegmentsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
