/*
 * Wraps a list of VoucherDto under _embedded and exposes it through getVouchers. When parceled,
 * each voucher is written inline through its own writeToParcel rather than as a nested Parcelable.
 * The reading constructor must therefore consume exactly the written count of VoucherDto records,
 * in the same order.
 */
package com.ellaro.rosie.ui.component.voucher.models

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

data class VoucherCheckResponse(val _embedded: List<VoucherDto>) : Parcelable, Serializable {
    fun getVouchers(): List<VoucherDto> = _embedded

    // Parcel layout: element count followed by each voucher written in place
    constructor(parcel: Parcel) :
            this(parcel.readInt().let { size ->
                ArrayList<VoucherDto>(size).apply {
                    repeat(size) { add(VoucherDto.createFromParcel(parcel)) }
                }
            })


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count pre-sizes the list and tells the reader when to stop; an empty list writes
        // only a zero and reads back empty.
        parcel.writeInt(_embedded.size)
        for (dto in _embedded) {
            // Pairs with VoucherDto.createFromParcel on read, so both must agree on the
            // per-voucher layout.
            dto.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherCheckResponse> {
        override fun createFromParcel(parcel: Parcel): VoucherCheckResponse {
            return VoucherCheckResponse(parcel)

        }

        override fun newArray(size: Int): Array<VoucherCheckResponse?> {
            return arrayOfNulls(size)
        }
    }
}
