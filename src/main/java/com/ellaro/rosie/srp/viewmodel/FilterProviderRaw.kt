/*
 * A provider filter row keyed by company name, with an optional price. setSelected records the
 * choice, clears the provider code on SrpFiltersViewModel and reports the company's new state to
 * providerInfoFilter. isEnabled is not parcelled, so a restored row starts with it false.
 */
package com.ellaro.rosie.srp.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.Price

class FilterProviderRaw(
    override val id: Int,
    val companyName: String,
    val price: Price?,
    isSelected: Boolean
) : FilterRow(id) {

    var isEnabled: Boolean = false

    var isSelected: Boolean = isSelected
        private set

    /**
     * Inside with(model), this is the view model, so the row's own flag needs
     * this@FilterProviderRaw. setProviderCode(null) runs before the company status update.
     */
    fun setSelected(selected: Boolean, model: SrpFiltersViewModel): Unit = with(model) {
        this@FilterProviderRaw.isSelected = selected
        setProviderCode(null)
        this.providerInfoFilter.updateCompanySelectionStatus(companyName, this@FilterProviderRaw.isSelected)
    }

    override fun describeContents() = 0

    /**
     * Field order must match the reads in CREATOR; selection travels as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(companyName)
        writeParcelable(price, flags)
        writeInt((if (isSelected) 1 else 0)!!)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterProviderRaw> = object : Parcelable.Creator<FilterProviderRaw> {
            override fun createFromParcel(source: Parcel): FilterProviderRaw = FilterProviderRaw(
                source.readInt(),
                source.readString()!!,
                source.readParcelable<Price>(FilterProviderRaw::class.java.classLoader),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<FilterProviderRaw?> = arrayOfNulls(size)
        }
    }
}
