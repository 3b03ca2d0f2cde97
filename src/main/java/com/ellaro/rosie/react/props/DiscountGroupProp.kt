/*
 * Groups discount cards under a service provider, with display text, links and a flag that allows
 * multiple selection. toBundle nests each card's own Bundle in an array under "cards".
 * writeToParcel writes five strings, then the card count, then each card inline through
 * DiscountCardProp.writeToParcel, then the flag. Creator reads everything back in exactly that
 * sequence, so a new field must sit at the same position on both sides.
 */
package com.ellaro.rosie.react.props

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class DiscountGroupProp(
    var serviceProvider: String = "",
    var groupName: String = "",
    var toolTip: String = "",
    var infoUrl: String = "",
    var logoUrl: String = "",
    var cards: Array<DiscountCardProp> = arrayOf(),
    var multipleSelection: Boolean = false
) : Parcelable {

    fun toBundle() = Bundle().apply {
        putString("serviceProvider", serviceProvider)
        putString("groupName", groupName)
        putString("toolTip", toolTip)
        putString("infoUrl", infoUrl)
        // A blank logo URL, including a whitespace-only one such as " ", is left out entirely, so
        // the receiver finds no "logoUrl" key.
        if (logoUrl.isNotBlank()) putString("logoUrl", logoUrl)
        putParcelableArray("cards", cards.map { card -> card.toBundle() }.toTypedArray())
        putBoolean("multipleSelection", multipleSelection)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(serviceProvider)
            writeString(groupName)
            writeString(toolTip)
            writeString(infoUrl)
            writeString(logoUrl)
            // Card count followed by the cards themselves, without per-item markers
            writeInt(cards.size)
            cards.forEach { card -> card.writeToParcel(this, flags) }
            // The Boolean is stored as 1 or 0, and the read side treats any nonzero value as true.
            writeInt(if (multipleSelection) 1 else 0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DiscountGroupProp> {
        override fun createFromParcel(parcel: Parcel): DiscountGroupProp =
            with(parcel) {
                DiscountGroupProp(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    Array(readInt()) { DiscountCardProp.CREATOR.createFromParcel(this) },
                    readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<DiscountGroupProp?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountGroupProp> = Creator()
    }
}
