/*
 * Holds the bounds of a price slider in whole currency units. initPrices sets the initial range
 * from two Price values, updatePriceRange refreshes it, and updatePrice stores the chosen maximum.
 * Only id and name are parcelled, so a restored row starts from the defaults below until
 * initPrices runs.
 */
package com.ellaro.rosie.srp.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.Price
import kotlin.math.roundToInt

class FilterPriceRaw(
    override val id: Int,
    override val name: Int
) : FilterRow(id, name) {

    /**
     * This starts equal to initMaxPriceValue, so the first updatePriceRange call also moves the
     * chosen maximum.
     */
    var maxPriceValue = Integer.MAX_VALUE
        private set
    var initMinPriceValue: Int = 0
        private set
    var initMaxPriceValue: Int = Integer.MAX_VALUE
        private set
    var priceCurrency: Currency? = null
        private set
    private val offset = 1
    var isEstimated: Boolean = false
        private set

    /**
     * Changes nothing if either price is null; currency and the estimated flag come from the
     * maximum price. Example: 1250 and 4999 cents give 12.5, rounded to 13, minus the offset of 1,
     * so 12, and 49.99 rounded to 50.
     */
    internal fun initPrices(minValue: Price?, maxValue: Price?, updateCurrentMaxValue: Boolean = true) {
        if (maxValue != null && minValue != null) {
            priceCurrency = maxValue.currency
            isEstimated = maxValue.isEstimated
            initMinPriceValue = (minValue.cents.toDouble() / 100).roundToInt() - offset
            initMaxPriceValue = (maxValue.cents.toDouble() / 100).roundToInt()
            if (updateCurrentMaxValue) maxPriceValue = initMaxPriceValue
        }
    }

    /**
     * Keeps a moved maximum. Example: if the range ends at 50 and the chosen maximum is still 50,
     * a new maximum of 60 moves both to 60; a chosen 40 stays 40.
     */
    internal fun updatePriceRange(minValue: Price?, maxValue: Price?) {
        initPrices(minValue, maxValue, maxPriceValue == initMaxPriceValue)
    }

    fun updatePrice(maxValue: Int) {
        this.maxPriceValue = maxValue
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterPriceRaw> = object : Parcelable.Creator<FilterPriceRaw> {
            override fun createFromParcel(source: Parcel): FilterPriceRaw = FilterPriceRaw(source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<FilterPriceRaw?> = arrayOfNulls(size)
        }
    }
}
