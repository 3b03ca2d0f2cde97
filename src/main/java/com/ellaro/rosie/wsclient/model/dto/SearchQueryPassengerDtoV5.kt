/*
 * Describes one passenger in a search query by age and an optional list of discount cards, and
 * writes it to an Android Parcel by hand. writeToParcel writes the age, then a 1 or 0 flag for
 * whether the list is present, then the count and each card. Creator.createFromParcel must read
 * these values back in exactly that order.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable

import com.ellaro.rosie.rebateCards.RebateCardQueryDtoV5

data class SearchQueryPassengerDtoV5(var age: Int = 0,
                                     var discountCards: List<RebateCardQueryDtoV5>? = ArrayList()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.age)
        if (this.discountCards != null) {
            dest.writeInt(1)
            dest.writeInt(this.discountCards!!.size)
            for (card in this.discountCards!!) {
                dest.writeParcelable(card, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<SearchQueryPassengerDtoV5> {
        override fun createFromParcel(source: Parcel): SearchQueryPassengerDtoV5 {
            val age = source.readInt()
            // A flag of 0 becomes -1, so a null list comes back as null and an empty list comes
            // back empty. For example, the list [c1, c2] is written as age, 1, 2, c1, c2.
            val cardCount = if (source.readInt() != 0) source.readInt() else -1
            val discountCards: MutableList<RebateCardQueryDtoV5>?
            if (cardCount >= 0) {
                discountCards = ArrayList<RebateCardQueryDtoV5>(cardCount)
                for (i in 0..cardCount - 1) {
                    // The class loader of this class is used to resolve each card's class.
                    discountCards.add(source.readParcelable(SearchQueryPassengerDtoV5::class.java.classLoader))
                }
            } else {
                discountCards = null
            }
            return SearchQueryPassengerDtoV5(age, discountCards)
        }

        override fun newArray(size: Int): Array<SearchQueryPassengerDtoV5?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SearchQueryPassengerDtoV5> = SearchQueryPassengerDtoV5.Creator()
    }
}
