/*
 * Holds what an offer cell shows and later needs for booking, and tracks the seat-reservation
 * choice made for it. The four seat values change only through setSeatPreferences after
 * construction. isSeatPreferences then decides whether that choice counts, and both
 * getSeatPreferencesKeys and getDeeplinkUrl read that flag, so the deeplink carries reservation
 * options only when it is false.
 */
package com.ellaro.rosie.model.viewmodel

import android.text.TextUtils
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.model.internal.PositionSummary
import com.ellaro.rosie.model.OfferCellType
import java.io.Serializable

/**
 * Custom view model for offer cell.
 */
class OfferCellViewModel(private val ticketsLeft: Int, private val type: OfferCellType, val price: Price, val fareName: String, val fareId: String,
						 val splitFareName: ArrayList<String>, val splitClassName: ArrayList<String>, val relatedTransportMode: TransportMode,
						 val departurePosition: PositionSummary, val arrivalPosition: PositionSummary, private val isBeforeFlight: Boolean?,
						 val bookingUrl: String, private val deeplinkUrl: String, val isMobileFriendly: Boolean, var offerID: String,
						 var offerIndexOutOF: String?,
						 val journeyType: Int, val providerIdentifier: String, val providerName: String?, val providerCode: String?,
						 private val companyName: String?, val ticketInfo: ArrayList<LinkedHashMap<String, String>>?,
						 val fareDetails: ArrayList<LinkedHashMap<String, String>>, val segments: ArrayList<String>,
						 private val position: Int, val isOutbound: Boolean, private val duration: Int,
						 val isEllaRoBooking: Boolean, private val isMobileTicketSupported: Boolean,
						 private val isDomestic: Boolean, var offerValueIndex: Int,
						 val isSeatReservationSupported: Boolean, isSeatReservationSelected: Boolean,
						 seatPreferencesKeys: String, seatReservationPrice: Int,
						 private val isBookable: Boolean, val offerStoreId: String?,
						 private val status: String?, selectedSeatPreferences: HashMap<String, String>?,
						 val fareTypeDisplayName : String?): Serializable {

	/**
	 * Private setters leave setSeatPreferences as the only writer after construction, and it
	 * replaces all four seat values together.
	 */
	var isSeatReservationSelected: Boolean = isSeatReservationSelected
		private set

	var seatReservationPrice: Int = seatReservationPrice
		private set

	var selectedSeatPreferences: HashMap<String, String>? = selectedSeatPreferences
		private set

	internal var seatPreferencesKeys: String = ""
		private set

	/**
	 * Inside init the name refers to the constructor parameter, so this copies the passed keys
	 * over the empty default.
	 */
	init {
		this.seatPreferencesKeys = seatPreferencesKeys
	}

	fun getType() = type

	/**
	 * Example: price 250 with keys "a,b" gives "250,a,b"; the price always comes first.
	 */
	fun getSeatPreferencesKeys() = if (isSeatPreferences) "" else seatReservationPrice.toString()  + "," + seatPreferencesKeys

	/**
	 * && binds tighter than ||, so this is true when reservation is unsupported, when it is
	 * unselected but priced above 0, or when no keys are set. An unselected offer with price 0 and
	 * some keys still yields false.
	 */
	val isSeatPreferences
		get() = !isSeatReservationSupported || !isSeatReservationSelected && seatReservationPrice > 0 || seatPreferencesKeys == ""

	fun segmentedString(): String {
		return TextUtils.join(", ", segments)
	}

	/**
	 * This method is used to set the offer cell's selected seat preferences values,
	 * seat reservation value and status (selected or not).
	 */
	fun setSeatPreferences(selectedList: HashMap<String, String>, seatReservationPrice: Int, seatPreferencesKeys: String, isSeatReservationSelected: Boolean) {
		this.seatPreferencesKeys = seatPreferencesKeys
		this.selectedSeatPreferences = selectedList
		this.seatReservationPrice = seatReservationPrice
		this.isSeatReservationSelected = isSeatReservationSelected
	}

	/**
	 * Returns deeplink url of the offer using seat reservation
	 * options when the seat reservation option was selected.
	 * @return deeplinkUrl
	 */
	fun getDeeplinkUrl() = if (isSeatPreferences) deeplinkUrl else "$deeplinkUrl&seatReservationOptions=${getSeatPreferencesKeys()}"
}
