/*
 * Holds one payment method as fifteen nullable strings and makes it a Parcelable. writeToParcel
 * writes every field in declaration order. The nested Creator, published as the static CREATOR
 * field, reads them back in that same order through the positional constructor.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodDto(

        var id: String? = null,
        var lastUpdate: String? = null,
        var type: String? = null,
        var paymentProvider: String? = null,
        var expiration: String? = null,
        var paymentMethodId: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var cardVendor: String? = null,
        var cardLastDigits: String? = null,
        var cardHolder: String? = null,
        var token: String? = null,
        var imageUrl: String? = null,
        var cardPan: String? = null,
        var expirationDate: String? = null
) : Parcelable {

        /**
         * Field order here is the parcel layout. createFromParcel reads fifteen strings by
         * position, so adding, dropping or reordering a write without the matching change there
         * shifts every later value into the wrong property.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {

                out.writeString(id)
                out.writeString(lastUpdate)
                out.writeString(type)
                out.writeString(paymentProvider)
                out.writeString(expiration)
                out.writeString(paymentMethodId)
                out.writeString(firstName)
                out.writeString(lastName)
                out.writeString(cardVendor)
                out.writeString(cardLastDigits)
                out.writeString(cardHolder)
                out.writeString(token)
                out.writeString(imageUrl)
                out.writeString(cardPan)
                out.writeString(expirationDate)
        }

        /**
         * Returns zero because only strings are written and no file descriptors travel in the
         * parcel.
         */
        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<PaymentMethodDto> {

                override fun newArray(size: Int): Array<PaymentMethodDto?> {

                        return arrayOfNulls(size)
                }

                /**
                 * Each readString fills the next constructor parameter: the first becomes id and
                 * the fifteenth becomes expirationDate. A null that was written reads back as
                 * null.
                 */
                override fun createFromParcel(parcel: Parcel): PaymentMethodDto {

                        return PaymentMethodDto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                                parcel.readString())
                }
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<PaymentMethodDto> = Creator()
        }
}
