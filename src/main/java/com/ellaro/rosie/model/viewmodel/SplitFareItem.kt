/*
 * Links one split fare back to its source offer and its order.
 */
package com.ellaro.rosie.model.viewmodel

import com.ellaro.rosie.model.Price
import java.io.Serializable

class SplitFareItem(
		val title: String,
		val price: Price,
		var displayPrice: Price?,
		val description: String,
		private val info: String, /*Not in use*/
		val originalOffer: OfferCellViewModel,
		val originalOrder: Int
) : Serializable {

	/**
	 * Adds the offer's seat reservation price only while it is selected: 1000 cents plus a
	 * selected 300 gives 1300, and unselected gives 1000.
	 */
	fun getPriceWithSeatReservation() =
			Price(price.isEstimated, price.cents + if (originalOffer.isSeatReservationSelected) originalOffer.seatReservationPrice else 0, price.currency)
}
