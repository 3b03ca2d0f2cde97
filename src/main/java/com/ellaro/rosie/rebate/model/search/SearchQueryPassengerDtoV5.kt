/*
 * A passenger entry for a search query, made Parcelable by hand so it can travel in Android
 * parcels. writeToParcel and the private Parcel constructor must handle fields in the same order:
 * age, a presence flag then the count and each discount card, type, passengerId, and a presence
 * flag then the age object. The companion CREATOR rebuilds instances through helpers whose flag
 * checks mirror the writer.
 */
package com.ellaro.rosie.rebate.model.search

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.rebate.model.RebateCardQueryDtoV5

data class SearchQueryPassengerDtoV5(
    var age: Int = 0,
    var discountCards: ArrayList<RebateCardQueryDtoV5>? = arrayListOf(),
    var type: String? = null,
    var passengerId: String = "",
    var passengerAge: SearchQueryPassengerAgeDtoV5? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. passengerId is a non-null
     * String on the write side, so the !! holds for parcels this class produced.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        readDiscountCards(parcel),
        parcel.readString(),
        parcel.readString()!!,
        readPassengerAge(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(age)
        val cards = discountCards
        // Presence flag, then the size and each card in order
        if (cards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cards.size)
            for (card in cards) {
                card.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type)
        parcel.writeString(passengerId)
        val ageDto = passengerAge
        // Uses the same scheme as the cards: 0 means null and nothing follows, 1 means the
        // object's own data follows.
        if (ageDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ageDto.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchQueryPassengerDtoV5> {
        override fun createFromParcel(parcel: Parcel): SearchQueryPassengerDtoV5 {
            return SearchQueryPassengerDtoV5(parcel)
        }

        override fun newArray(size: Int): Array<SearchQueryPassengerDtoV5?> {
            return arrayOfNulls(size)
        }

        /**
         * A flag of 0 returns null rather than an empty list, so a null list survives the round
         * trip as null.
         */
        private fun readDiscountCards(parcel: Parcel): ArrayList<RebateCardQueryDtoV5>? {
            if (parcel.readInt() == 0) {
                return null
            }
            // The count is read only after the flag is 1. It pre-sizes the list, so 3 cards give
            // capacity 3 and three creator reads.
            val size = parcel.readInt()
            val list = ArrayList<RebateCardQueryDtoV5>(size)
            for (i in 0 until size) {
                // Each card's creator consumes exactly the bytes that card.writeToParcel wrote,
                // which keeps later fields aligned.
                list.add(parcelableCreator<RebateCardQueryDtoV5>().createFromParcel(parcel))
            }
            return list
        }

        private fun readPassengerAge(parcel: Parcel): SearchQueryPassengerAgeDtoV5? {
            return if (parcel.readInt() != 0) {
                parcelableCreator<SearchQueryPassengerAgeDtoV5>().createFromParcel(parcel)
            } else {
                null
            }
        }
    }
}
