/*
 * Holds a company's logo URL and names, left open so CompanyDto can extend it.
 */
package com.ellaro.rosie.wsclient.model.dto

open class CompanySummaryDto(
    var logoUrl: String? = null,
    var primaryName: String? = null,
    var secondaryName: String? = null
)
