/*
 * Passes the uuid, a nullable locale, both positions, the start date and an optional end date on
 * to SearchPageModel. It keeps only the passenger count and an optional bonus card id, privately,
 * in this class.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.wsclient.model.dto.PositionDto

import java.util.Locale

class SearchPageViewModel(uuid: String,
                          locale: Locale?,
                          positionFrom: PositionDto,
                          positionTo: PositionDto,
                          dateFrom: String,
                          dateTo: String?,
                          private val numberOfPassengers: Int,
                          private val bonusCardId: String?)
    : com.ellaro.rosie.tracking.model.SearchPageModel(uuid, locale, positionFrom, positionTo, dateFrom, dateTo)
