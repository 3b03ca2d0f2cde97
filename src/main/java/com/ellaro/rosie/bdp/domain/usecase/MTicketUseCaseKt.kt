/*
 * Checks whether an m-ticket's validity window contains the current London time; MTicketUseCase
 * uses this check when it classifies Downloaded and Activated tickets.
 */
@file:JvmName("MTicketUseCaseKt")

package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import hirondelle.date4j.BetterDateTime
import java.text.ParseException
import timber.log.Timber

internal fun isMTicketValid(mTicketDto: MTicketDto): Boolean {
    val detailsDto = mTicketDto.mTicketDetailsDto
    // Stays false when details are missing or a date fails to parse; parse errors are logged
    // rather than thrown.
    var isValid = false
    if (detailsDto != null) {
        try {
            val from = DateUtils.convertToBetterDateTime(detailsDto.validFrom)
            val until = DateUtils.convertToBetterDateTime(detailsDto.validUntil)
            val now = BetterDateTime.nowInLondon()
            // Both bounds are inclusive, so a ticket is still valid at exactly its validUntil
            // instant.
            isValid = now.gteq(from) && now.lteq(until)
        } catch (e: ParseException) {
            Timber.e(e)
        }
    }
    return isValid
}
