/*
 * A checkbox filter row carrying selection and enabled flags, optional extra text and price, a
 * type code and an optional position, and it travels through Android Parcels. toggleCheckBox flips
 * the selection and pushes it into the SrpFiltersViewModel filters picked by the type code.
 * setSelected reports a change-count row's current state to a ChangesInfoFilter. writeToParcel and
 * CREATOR must handle the eight fields in the same order.
 */
package com.ellaro.rosie.srp.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.PositionDtoV5
import com.ellaro.rosie.model.Price

class FilterCheckBoxRaw(
    override val id: Int,
    override val name: Int,
    var isSelected: Boolean = false,
    var isEnabled: Boolean = true,
    val extraText: String? = null,
    var price: Price? = null,
    val type: Int = 0,
    override val position: PositionDtoV5? = null
) : FilterRow(id, name, position) {

    /**
     * Flips isSelected, then forwards the new value by type. Types 103, 105, 107 and 110 update
     * both the departure and arrival filter of one mode. Types 104, 106, 108 and 111 update only
     * arrival, and 112 updates ferryTypeFilter. Any other type only flips the flag. Returns the
     * new value.
     */
    fun toggleCheckBox(srpFiltersViewModel: SrpFiltersViewModel): Boolean {
        isSelected = !isSelected
        // Mirror the new selection into the station filters matching this row's type
        when (type) {
            // Types 103 to 111 need a non-null position: the !! throws a NullPointerException
            // otherwise, and isSelected has already flipped by then.
            103 -> {
                srpFiltersViewModel.trainDeparture.setSelected(this.position!!, isSelected)
                srpFiltersViewModel.trainArrival.setSelected(this.position!!, isSelected)
            }
            104 -> {
                srpFiltersViewModel.trainArrival.setSelected(this.position!!, isSelected)
            }
            105 -> {
                srpFiltersViewModel.busDeparture.setSelected(this.position!!, isSelected)
                srpFiltersViewModel.busArrival.setSelected(this.position!!, isSelected)
            }
            106 -> {
                srpFiltersViewModel.busArrival.setSelected(this.position!!, isSelected)
            }
            107 -> {
                srpFiltersViewModel.flightDeparture.setSelected(this.position!!, isSelected)
                srpFiltersViewModel.flightArrival.setSelected(this.position!!, isSelected)
            }
            108 -> {
                srpFiltersViewModel.flightArrival.setSelected(this.position!!, isSelected)
            }
            110 -> {
                srpFiltersViewModel.ferryDeparture.setSelected(this.position!!, isSelected)
                srpFiltersViewModel.ferryArrival.setSelected(this.position!!, isSelected)
            }
            111 -> {
                srpFiltersViewModel.ferryArrival.setSelected(this.position!!, isSelected)
            }
            112 -> {
                srpFiltersViewModel.ferryTypeFilter.updateSelection(isSelected)
            }
            else -> {
                // no-op
            }
        }
        return isSelected
    }

    /**
     * Does nothing unless type is 0, and never changes isSelected; it passes the current value on.
     * Example: a row named R.string.one_change reports count 1, R.string.more_then_two_changes
     * reports 2, and any other name reports 0.
     */
    fun setSelected(changesInfoFilter: SrpFiltersViewModel.ChangesInfoFilter) {
        if (type == 0) {
            // The row's label tells how many changes it stands for
            val changesNumber = when (name) {
                R.string.one_change -> 1
                R.string.more_then_two_changes -> 2
                else -> 0
            }
            changesInfoFilter.updateChangesSelectionStatus(changesNumber, isSelected)
        }
    }

    override fun describeContents() = 0

    /**
     * This write order is the read order in CREATOR; each boolean travels as 1 or 0, and a null
     * extraText, price or position is written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(name)
        writeInt((if (isSelected) 1 else 0)!!)
        writeInt((if (isEnabled) 1 else 0)!!)
        writeString(extraText)
        writeParcelable(price, flags)
        writeInt(type)
        writeParcelable(position, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterCheckBoxRaw> = object : Parcelable.Creator<FilterCheckBoxRaw> {
            // Any non-zero int read for either flag restores it as true.
            override fun createFromParcel(source: Parcel): FilterCheckBoxRaw = FilterCheckBoxRaw(
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                source.readParcelable<Price>(FilterCheckBoxRaw::class.java.classLoader),
                source.readInt(),
                source.readParcelable<PositionDtoV5>(FilterCheckBoxRaw::class.java.classLoader)
            )
            override fun newArray(size: Int): Array<FilterCheckBoxRaw?> = arrayOfNulls(size)
        }
    }
}
