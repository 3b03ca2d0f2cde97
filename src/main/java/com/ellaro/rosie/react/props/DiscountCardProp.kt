/*
 * Describes a discount card by its id, its description and the names of the passenger types it
 * applies to. The types default to adult, senior and youth. toBundle exports these for React, and
 * writeToParcel and Creator serialize the same three fields in matching order.
 */
package com.ellaro.rosie.react.props

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.search.Passenger

class DiscountCardProp(
    var id: String = "",
    var description: String = "",
    var passengerTypes: Array<String> = arrayOf(
        Passenger.PassengerType.adult.name,
        Passenger.PassengerType.senior.name,
        Passenger.PassengerType.youth.name
    )
) : Parcelable {

    fun toBundle() = Bundle().apply {
        putString("id", id)
        putString("description", description)
        // The array goes under the key "passengerType", so any code reading this Bundle must use
        // that exact key.
        putStringArray("passengerType", passengerTypes)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(description)
            // writeStringArray stores the length and then the elements, which createStringArray on
            // the read side expects.
            writeStringArray(passengerTypes)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DiscountCardProp> {
        override fun createFromParcel(parcel: Parcel): DiscountCardProp =
            with(parcel) {
                // The arguments must be read in the order id, description, then the array,
                // matching writeToParcel.
                DiscountCardProp(
                    readString()!!,
                    readString()!!,
                    createStringArray()!!
                )
            }

        override fun newArray(size: Int): Array<DiscountCardProp?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountCardProp> = Creator()
    }
}
