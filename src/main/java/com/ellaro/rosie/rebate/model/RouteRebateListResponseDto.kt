package com.ellaro.rosie.rebate.model

class RouteRebateListResponseDto {
  /**
   * Null when the response carries no groups, which is distinct from an empty array.
   */
  var groups: Array<RouteRebateList>? = null
}
