/*
 * Holds a nullable array of RouteRebateList groups, which stays null until assigned.
 */
package com.ellaro.rosie.rebate.model

import com.ellaro.rosie.rebateCards.RouteRebateList

class RouteRebateListResponseDto {
  var groups: Array<RouteRebateList>? = null
}
