package com.ellaro.rosie.rebate

import com.ellaro.rosie.rebate.model.RouteRebateListResponseDto
import com.ellaro.rosie.rebate.model.search.SearchOptions
import com.ellaro.rosie.rebate.service.RebateWebService
import io.reactivex.Single

class DiscountCardsRemoteDataSource(private val rebateService: RebateWebService) {

  fun fetchRebatesForRoute(searchQueryDto: SearchOptions): Single<RouteRebateListResponseDto?> {
    // A null or blank departure date skips the network call and emits an error, so subscribers must
    // handle an error response.
    return if (searchQueryDto.departureDate.isNullOrBlank())
      Single.error(IllegalArgumentException("Departure date is null or blank"))
    else
      rebateService.getRebateForRoute(searchQueryDto).cache()
  }

}
