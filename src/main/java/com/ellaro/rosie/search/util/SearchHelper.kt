package com.ellaro.rosie.search.util

import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.shared.applyIoScheduler
import io.reactivex.Single

/**
 * Turns a search given by position ids into the search the results screen takes: both positions
 * are looked up first, so a position the suggester no longer knows fails the search.
 */
class SearchHelper(private val suggestorRepository: SuggestorRepository) {

    fun prepareForSearch(searchModel: SearchModel): Single<SearchFunnelModel> =
        Single.zip(
            suggestorRepository.getPositionById(searchModel.departure).map { it.first() },
            suggestorRepository.getPositionById(searchModel.arrival).map { it.first() }
        ) { departure: PositionDto, arrival: PositionDto ->
            SearchFunnelModel(
                SearchTriggerModel(
                    passengers = searchModel.passengers ?: PassengersDto().apply { setPassengers(1, 0, 0) },
                    departurePosition = departure,
                    arrivalPosition = arrival,
                    departureDate = DateHelper.toIso8601String(searchModel.deptDate),
                    returnDate = searchModel.returnDate?.let { DateHelper.toIso8601String(it) }
                )
            )
        }.applyIoScheduler()
}
