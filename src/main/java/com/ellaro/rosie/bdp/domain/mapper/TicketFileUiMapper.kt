/*
 * Maps a TicketFileDto into a TicketFileUiModel, translating the two ID fields whose
 * capitalisation differs and leaving other parameters to name matching in the base argFor.
 */
package com.ellaro.rosie.bdp.domain.mapper

import com.ellaro.rosie.bdp.ui.model.TicketFileUiModel
import com.ellaro.rosie.tickets.data.model.TicketFileDto
import kotlin.reflect.KParameter

object TicketFileUiMapper : BaseReflectionMapper<TicketFileDto, TicketFileUiModel>(
    TicketFileDto::class,
    TicketFileUiModel::class,
) {
    // We are overriding custom fields here instead
    override fun argFor(
        parameter: KParameter,
        ticketFileDto: TicketFileDto,
    ): Any? {
        // Null URL or file type becomes an empty string, so these parameters always receive a
        // non-null value and the base null and default handling never applies to them.
        return when (parameter.name) {
            "ticketFileId" -> ticketFileDto.ticketFileID
            "ticketId" -> ticketFileDto.ticketID
            "fileURL" -> ticketFileDto.fileURL ?: ""
            "fileType" -> ticketFileDto.fileType ?: ""
            else -> super.argFor(parameter, ticketFileDto)
        }
    }
}
