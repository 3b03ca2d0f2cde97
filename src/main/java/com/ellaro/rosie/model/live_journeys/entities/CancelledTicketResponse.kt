/*
 * Holds one cancelled-ticket entry with value equality over all eleven constructor properties.
 * equals, hashCode and toString each read that same field set, so a field added to the constructor
 * must go into all three to keep equal objects hashing alike.
 */
package com.ellaro.rosie.model.live_journeys.entities

import com.ellaro.rosie.model.live_journeys.MoreOptions

class CancelledTicketResponse(
	var index: Int,
	var provider: String,
	var locale: String,
	val isFree: Boolean,
	val price: Long?,
	val currency: String?,
	val header: String?,
	val isCollapsible: Boolean,
	val sectionText: String?,
	val moreOptions: ArrayList<MoreOptions>?,
	val links: ArrayList<MoreOptions>?
) {
	/**
	 * Lists are compared with !=, so two instances whose separate ArrayList objects hold equal
	 * elements in the same order still count as equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CancelledTicketResponse) return false

		if (index != other.index) return false
		if (provider != other.provider) return false
		if (locale != other.locale) return false
		if (isFree != other.isFree) return false
		if (price != other.price) return false
		if (currency != other.currency) return false
		if (header != other.header) return false
		if (isCollapsible != other.isCollapsible) return false
		if (sectionText != other.sectionText) return false
		if (moreOptions != other.moreOptions) return false
		if (links != other.links) return false

		return true
	}

	override fun hashCode(): Int {
		// Seeds with index itself, then folds each later field in by multiplying by 31; null
		// fields and false flags add 0, true flags add 1.
		var result = index
		result = 31 * result + provider.hashCode()
		result = 31 * result + locale.hashCode()
		result = 31 * result + (if (isFree) 1 else 0)
		result = 31 * result + (price?.hashCode() ?: 0)
		result = 31 * result + (currency?.hashCode() ?: 0)
		result = 31 * result + (header?.hashCode() ?: 0)
		result = 31 * result + (if (isCollapsible) 1 else 0)
		result = 31 * result + (sectionText?.hashCode() ?: 0)
		result = 31 * result + (moreOptions?.hashCode() ?: 0)
		result = 31 * result + (links?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "CancelledTicketResponse(index=$index, provider=$provider, locale=$locale, isFree=$isFree, price=$price, currency=$currency, header=$header, isCollapsible=$isCollapsible, sectionText=$sectionText, moreOptions=$moreOptions, links=$links)"
	}
}
