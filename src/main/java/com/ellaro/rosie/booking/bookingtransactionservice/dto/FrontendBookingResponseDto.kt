/*
 * Holds a booking response read by Gson, where @SerializedName ties each property to its JSON key,
 * including totalPrice read from "totalPriceInPaymentCurrency". Every property is nullable, so the
 * helper methods walk nested optional data with safe calls. Where a list is involved, they use
 * only its first passenger or entry. Missing data becomes null, false or an empty string,
 * depending on the helper.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.ellaro.rosie.tickets.data.model.TicketType
import com.google.gson.annotations.SerializedName

data class FrontendBookingResponseDto(
		@SerializedName("journeyInfo")
    val journeyInfo: JourneyInfo? = null,
		@SerializedName("searchOptions")
    val searchOptions: SearchOptions? = null,
		@SerializedName("locale")
    val locale: String? = null,
		@SerializedName("confirmationEmail")
    val confirmationEmail: String? = null,
		@SerializedName("failureInfo")
    val failureInfo: FailureInfo? = null,
		@SerializedName("termsAndConditions")
    val termsAndConditions: List<TermsAndConditionsItem>? = null,
		@SerializedName("experimentDetails")
    val experimentDetails: List<ExperimentDetailsItem>? = null,
		@SerializedName("contractualPartnershipLogo")
    val contractualPartnershipLogo: String? = null,
		@SerializedName("additionalComponents")
    val additionalComponents: AdditionalComponents? = null,
		@SerializedName("bookingSessionId")
    val bookingSessionId: String? = null,
		@SerializedName("contractualPartnershipText")
    val contractualPartnershipText: String? = null,
		@SerializedName("status")
    val status: String? = null,
		@SerializedName("passengers")
    val passengers: ArrayList<PassengerDto>? = null,
		@SerializedName("priceBreakdown")
    val priceBreakdown: ArrayList<PriceDto>? = null,
		@SerializedName("voucher")
    val voucher: VoucherDto? = null,
		@SerializedName("totalPriceInPaymentCurrency")
    val totalPrice: PriceBreakDownDto? = null,
		@SerializedName("userPreviousSuccessfulBookings")
    val userPreviousSuccessfulBookings: Int? = 0
) {

    /**
     * Scans priceBreakdown in order and takes the first entry whose type is exactly
     * "VOUCHER_DISCOUNT". If there is no such entry, or that entry has a null price, the result is
     * null.
     */
    fun getVoucherPrice(): String? {
        return priceBreakdown?.firstOrNull { it.type == "VOUCHER_DISCOUNT" }?.price?.lowestUnitValue
    }

    fun getVoucherCode(): String? = voucher?.code

    /**
     * Reads only the first passenger and that passenger's first countryOfResidence entry, so later
     * passengers or entries are ignored.
     */
    fun countryOfResidence(): String? =
            passengers?.firstOrNull()?.components?.countryOfResidence?.firstOrNull()?.countryCode

    /**
     * Comparing with true turns a null allowed flag, or any missing parent, into false.
     */
    fun isNewsletterEnabled(): Boolean =
            additionalComponents?.promotionalEmails?.allowed == true

    /**
     * Unlike the other getters, this one never returns null: any missing link in the chain gives
     * an empty string.
     */
    fun email(): String = passengers?.firstOrNull()?.components?.email?.firstOrNull()?.address ?: ""

    // Picks the preferred ticket type; no types at all means an air ticket
    private fun getTicketTypeByPriority(ticketTypes: List<String>?): TicketType {
        return when {
            // Tested first, so the contains checks below only run on a non-null, non-empty list.
            ticketTypes.isNullOrEmpty() -> TicketType.AIR_TICKET
            // Order sets priority: a list holding both "ELLARO_APP" and "MOBILE" yields
            // ELLARO_APP; anything unmatched falls to PRINT.
            ticketTypes.contains("ELLARO_APP") -> TicketType.ELLARO_APP
            ticketTypes.contains("MOBILE") -> TicketType.MOBILE
            ticketTypes.contains("VOUCHER") -> TicketType.VOUCHER
            else -> TicketType.PRINT
        }
    }
}
