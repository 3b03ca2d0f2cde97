/*
 * Holds one bookable offer as a Serializable value whose properties can be read from outside but
 * only assigned inside the class. equals and hashCode cover the same eighteen fields, including
 * the private deeplink, so two offers built from the same data compare equal and hash alike.
 * toString lists those fields too. A field added later has to go into all three methods to keep
 * them in step.
 */
package com.ellaro.rosie.model.internal

import java.io.Serializable

/**
 * Represents a bookable offer for an itinerary.
 */
class OfferV5 : Serializable {

    /**
     * Private and without a getter, yet it takes part in equality, hashing and toString, so two
     * offers that differ only here are unequal.
     */
    private var deeplink: String? = null

    var transferPageUrl: String? = null
        private set

    var deeplinkUrl: String? = null
        private set

    var fareTypeDisplayName: String? = null
        private set

    var fareTypeName: String? = null
        private set

    /**
     * Defaults to 0 rather than null, so an offer whose price was never set compares equal to one
     * priced at 0.
     */
    var price: Long = 0
        private set

    var provider: String? = null
        private set

    var segments: ArrayList<String>? = null
        private set

    var ticketInfo: TicketInfoDto? = null
        private set

    var fareDetails: FareDetailsDtoV5? = null
        private set

    var ticketConfig: TicketConfigDtoV5? = null
        private set

    var isMobileFriendly: Boolean = false
        private set

    var isMobileTicketSupported: Boolean = false
        private set

    var isEllaRoBooking: Boolean = false
        private set

    /**
     * Nullable, so an unknown count (null) and a count of 0 compare unequal in equals, though both
     * add 0 to the hash.
     */
    var ticketsLeft: Int? = null
        private set

    var isBookable: Boolean = false
        private set

    var offerStoreId: String? = null
        private set

    var status: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The whole && chain sits in the else branch, so it runs only when other is an OfferV5.
        // Nullable fields compare with ==, which treats two nulls as equal, and segments compares
        // element by element in order.
        return if (other !is OfferV5) false else deeplink == other.deeplink
                && transferPageUrl == other.transferPageUrl
                && deeplinkUrl == other.deeplinkUrl
                && fareTypeDisplayName == other.fareTypeDisplayName
                && fareTypeName == other.fareTypeName
                && price == other.price
                && provider == other.provider
                && segments == other.segments
                && ticketInfo == other.ticketInfo
                && fareDetails == other.fareDetails
                && ticketConfig == other.ticketConfig
                && isMobileFriendly == other.isMobileFriendly
                && isMobileTicketSupported == other.isMobileTicketSupported
                && isEllaRoBooking == other.isEllaRoBooking
                && ticketsLeft == other.ticketsLeft
                && isBookable == other.isBookable
                && offerStoreId == other.offerStoreId
                && status == other.status
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and adds the next field's hash, so field
        // order matters, and a null field adds 0.
        var result = if (deeplink != null) deeplink!!.hashCode() else 0
        result = 31 * result + if (transferPageUrl != null) transferPageUrl!!.hashCode() else 0
        result = 31 * result + if (deeplinkUrl != null) deeplinkUrl!!.hashCode() else 0
        result = 31 * result + if (fareTypeDisplayName != null) fareTypeDisplayName!!.hashCode() else 0
        result = 31 * result + if (fareTypeName != null) fareTypeName!!.hashCode() else 0
        // Folds the 64-bit price into 32 bits by xoring its high half onto its low half: price
        // 4294967296 gives 4294967296 xor 1, which truncates to 1.
        result = 31 * result + (price xor price.ushr(32)).toInt()
        result = 31 * result + if (provider != null) provider!!.hashCode() else 0
        result = 31 * result + if (segments != null) segments!!.hashCode() else 0
        result = 31 * result + if (ticketInfo != null) ticketInfo!!.hashCode() else 0
        result = 31 * result + if (fareDetails != null) fareDetails!!.hashCode() else 0
        result = 31 * result + if (ticketConfig != null) ticketConfig!!.hashCode() else 0
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + if (isMobileFriendly) 1 else 0
        result = 31 * result + if (isMobileTicketSupported) 1 else 0
        result = 31 * result + if (isEllaRoBooking) 1 else 0
        result = 31 * result + if (ticketsLeft != null) ticketsLeft!!.hashCode() else 0
        result = 31 * result + if (isBookable) 1 else 0
        result = 31 * result + if (offerStoreId != null) offerStoreId!!.hashCode() else 0
        result = 31 * result + if (status != null) status!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "OfferV5(deeplink=$deeplink, transferPageUrl=$transferPageUrl, deeplinkUrl=$deeplinkUrl, fareTypeDisplayName=$fareTypeDisplayName, fareTypeName=$fareTypeName, price=$price, provider=$provider, segments=$segments, ticketInfo=$ticketInfo, fareDetails=$fareDetails, ticketConfig=$ticketConfig, isMobileFriendly=$isMobileFriendly, isMobileTicketSupported=$isMobileTicketSupported, isEllaRoBooking=$isEllaRoBooking, ticketsLeft=$ticketsLeft, isBookable=$isBookable, offerStoreId=$offerStoreId, status=$status)"
    }
}
