/*
 * Carries the single searchId returned when a search starts, as a Parcelable so it can be passed
 * between Android components.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable

data class SearchInitiationResponseDto(

        var searchId: String? = null

) : Parcelable {

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(searchId)
    }

    class Creator : Parcelable.Creator<SearchInitiationResponseDto> {

        /**
         * Reads exactly the one string writeToParcel wrote. Any new field has to be written and
         * read in matching order.
         */
        override fun createFromParcel(parcel: Parcel): SearchInitiationResponseDto {

            return SearchInitiationResponseDto(parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchInitiationResponseDto?> {

            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchInitiationResponseDto> = Creator()
    }
}
