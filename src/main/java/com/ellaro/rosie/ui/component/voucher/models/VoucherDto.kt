/*
 * Describes one voucher: its code, expiry timestamp string, discount value, minimum basket and
 * campaign name. The two format methods turn a lowest-unit amount into a currency symbol followed
 * by whole units. The expiry methods parse expiresAt through DateUtils again on every call.
 * Parceling writes the strings and the two nested values inline, in the order that
 * createFromParcel reads them back.
 */
package com.ellaro.rosie.ui.component.voucher.models

import android.os.Parcel
import android.os.Parcelable

import com.ellaro.rosie.date.extension.DateUtils

import java.io.Serializable
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit

data class VoucherDto(
        val voucherCode: String = "",
        val expiresAt: String = "",
        val voucherValue: VoucherValue,
        val minBasketSize: MinBasketSize,

        val campaignName: String = "",
) : Parcelable, Serializable {

    /**
     * Ex: €10
     */
    fun discountValueCurrencyAndAmount(): String {
        // Integer division drops the cents, so 1050 with EUR shows as €10 under an English locale;
        // getInstance throws for an unknown currency code.
        return "${Currency.getInstance(voucherValue.currency).getSymbol(Locale.getDefault())}${voucherValue.lowestUnitValue / 100}"
    }

    /**
     * Ex: €10
     */
    fun minBasketSizeCurrencyAndAmount(): String {
        // Same formatting as the discount, applied to the basket threshold; 2599 shows as 25 whole
        // units.
        return "${Currency.getInstance(minBasketSize.currency).getSymbol(Locale.getDefault())}${minBasketSize.lowestUnitValue / 100}"
    }

    /**
     * Minutes till voucher expires
     */
    fun minutesTillExpiry(): Long {
        // The result turns negative once the expiry has passed; toMinutes truncates toward zero,
        // so 90,000 ms gives 1.
        val expiryMilli: Long = DateUtils.convertToBetterDateTime(expiresAt).getTimeInMilliSeconds() - Calendar.getInstance().getTimeInMillis()
        return TimeUnit.MILLISECONDS.toMinutes(expiryMilli)
    }

    fun getDateInMillis(): Long {
        return DateUtils.convertToBetterDateTime(expiresAt).getTimeInMilliSeconds()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucherCode)
        parcel.writeString(expiresAt)
        voucherValue.writeToParcel(parcel, flags)
        minBasketSize.writeToParcel(parcel, flags)
        parcel.writeString(campaignName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherDto> {
        override fun createFromParcel(parcel: Parcel): VoucherDto {
            // Argument order must match writeToParcel: code, expiry, value, basket, then campaign
            // name.
            return VoucherDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    VoucherValue.createFromParcel(parcel),
                    MinBasketSize.createFromParcel(parcel),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VoucherDto?> {
            return arrayOfNulls(size)
        }
    }
}
