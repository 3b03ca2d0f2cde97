/*
 * Groups split fares under one class title. displayPrice and minimumFarePrice stay open for
 * callers to change, and minimumFarePrice starts out as the class price.
 */
package com.ellaro.rosie.model.viewmodel

import com.ellaro.rosie.model.Price
import java.io.Serializable

class SplitClassItem(
		val title: String?,
		val price: Price,
		val description: String?,
		val seatReservationSupported: Boolean,
		private val fareTypeName: String?,
		val offerStoreID: String?
) : Serializable {
	var displayPrice: Price? = null
	var minimumFarePrice = price
	private val listFareTypes: MutableList<SplitFareItem> = mutableListOf()

	/**
	 * Returns the internal list itself, typed read-only, not a copy.
	 */
	fun getListFareTypes(): List<SplitFareItem> {
		return listFareTypes
	}
}
