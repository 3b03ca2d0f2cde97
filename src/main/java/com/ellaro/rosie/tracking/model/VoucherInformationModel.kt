/*
 * Carries a booking id, voucher id and campaign name that Android can pass between components by
 * writing the three strings to a Parcel and reading them back through CREATOR.
 */
package com.ellaro.rosie.tracking.model

import android.os.Parcel
import android.os.Parcelable

data class VoucherInformationModel(var bookingId: String, var voucherId: String, var campaignName: String) : Parcelable {

    /**
     * Writes bookingId, voucherId, campaignName in that order, and createFromParcel reads by
     * position, so both orders must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingId)
        parcel.writeString(voucherId)
        parcel.writeString(campaignName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VoucherInformationModel> {
        override fun createFromParcel(parcel: Parcel): VoucherInformationModel {
            // Each !! throws NullPointerException if a read yields null, since all three
            // properties are non-null.
            return VoucherInformationModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VoucherInformationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherInformationModel> = Creator()
    }
}
