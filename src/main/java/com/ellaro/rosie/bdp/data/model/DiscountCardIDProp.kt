/*
 * Carries a card id and provider id through Android parcels, writing and reading the two strings
 * in the same order.
 */
package com.ellaro.rosie.bdp.data.model

import android.os.Parcel
import android.os.Parcelable

data class DiscountCardIDProp(
	var id: String = "",
	var providerId: String = ""
) : Parcelable {
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(providerId)
	}
	
	class Creator : Parcelable.Creator<DiscountCardIDProp> {
		/**
		 * Reads the strings back in the order writeToParcel wrote them, and a null read throws at
		 * !!.
		 */
		override fun createFromParcel(parcel: Parcel): DiscountCardIDProp = with(parcel) {
			DiscountCardIDProp(
				readString()!!,
				readString()!!
			)
		}
		
		override fun newArray(size: Int): Array<DiscountCardIDProp?> = arrayOfNulls(size)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DiscountCardIDProp> = Creator()
	}
}
