package com.ellaro.rosie.bdp.domain.mapper

import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import hirondelle.date4j.BetterDateTime
import java.text.ParseException
import timber.log.Timber

/**
 * Returns true if the mTicket is still valid taking into consideration only its [MTicketDetails.validUntil]
 */
internal fun MTicketDto.isMTicketValid(): Boolean {
    // A ticket with no details is treated as invalid.
    return mTicketDetailsDto?.let {
        try {
            // A validUntil that cannot be parsed is logged and the ticket counts as invalid.
            val validUntil = DateUtils.convertToBetterDateTime(it.validUntil)

            // The bound is inclusive: a ticket whose validUntil equals the current London time is
            // still valid.
            return BetterDateTime.nowInLondon().lteq(validUntil)
        } catch (parsingException: ParseException) {
            Timber.e(parsingException)
            false
        }
    } ?: false
}
