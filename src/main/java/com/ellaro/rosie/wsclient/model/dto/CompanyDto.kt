/*
 * Extends the company summary with an id and key; data-class equality compares only these two.
 */
package com.ellaro.rosie.wsclient.model.dto

data class CompanyDto(
  var id: Long = 0,
  var key: String? = null
) : CompanySummaryDto()
