/*
 * Holds an amount in whole cents with an estimated flag and an optional Currency, and can travel
 * in Android parcels. When outboundBasePrice is non-zero, formatting and the outboundBase helpers
 * use cents minus outboundBasePrice instead of the full amount. add, sub and delta build results
 * with the three-argument constructor, so results never carry a base price. With no currency,
 * formatting falls back to Currency.defaultCurrencyFormat and the locale falls back to
 * Locale.GERMANY.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class Price(
    val isEstimated: Boolean,
    val cents: Long,
    // base price of the outbound leg; when non-zero, the price is shown as a delta to it
    var outboundBasePrice: Long = 0L,
    val currency: Currency?
) : Parcelable, Serializable {

    constructor(isEstimated: Boolean, cents: Long, currency: Currency?) : this(isEstimated, cents, 0L, currency)

    /**
     * With no base this returns the same instance; otherwise, for example, cents 5000 with base
     * 3000 gives a new Price of 2000 cents with base 0.
     */
    fun delta(): Price {
        if (outboundBasePrice == 0L) {
            return this
        }
        return Price(isEstimated, cents - outboundBasePrice, currency)
    }

    /**
     * With a base, the sign comes from the difference and the amount is its absolute value, so
     * cents 2500 with base 3000 gives "- " followed by the formatted 5.0.
     */
    fun formattedPrice(): String {
        val format: NumberFormat = currency?.currencyFormat ?: Currency.defaultCurrencyFormat
        return if (outboundBasePrice == 0L) {
            format.format(doubleValue())
        } else {
            (if ((cents - outboundBasePrice) >= 0) {
                "+ "
            } else {
                "- "
            }) + format.format(abs(outboundBasePriceDoubleValue()))
        }

    }

    /**
     * Mismatched currencies throw, and the result is estimated if either operand is.
     */
    fun add(price: Price): Price {
        if (currency != price.currency) throw RuntimeException("Currencies are not equal!!!")

        return Price(
            isEstimated || price.isEstimated, cents + price.cents,
            price.currency
        )
    }

    fun sub(price: Price): Price {
        if (currency != price.currency) throw RuntimeException("Currencies are not equal!!!")

        return Price(
            isEstimated || price.isEstimated, cents - price.cents,
            price.currency
        )
    }

    fun currencyLocale(): Locale {
        return currency?.locale ?: Locale.GERMANY
    }

    fun doubleValue(): Double {
        return cents / 100.0
    }

    /**
     * Rounds half up after dividing, so 1250 cents gives 13.
     */
    fun intValue(): Int {
        return doubleValue().roundToInt()
    }

    fun outboundBasePriceDoubleValue(): Double {
        return (cents - outboundBasePrice).toDouble() / 100.0
    }

    fun outboundBasePriceIntValue(): Int {
        val value = outboundBasePriceDoubleValue().roundToInt()
        return if (value <= 0) {
            0
        } else {
            value
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in CREATOR, and the int written before the
     * currency tells whether a name follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEstimated) 1 else 0)
        dest.writeLong(cents)
        dest.writeLong(outboundBasePrice)
        if (currency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(currency.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price = with(parcel) {
                Price(
                    readInt() != 0,
                    readLong(),
                    readLong(),
                    if (readInt() == 0) null else Currency.valueOf(readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
        }

        fun empty(currency: Currency): Price {
            return Price(false, 0, currency)
        }
    }
}
